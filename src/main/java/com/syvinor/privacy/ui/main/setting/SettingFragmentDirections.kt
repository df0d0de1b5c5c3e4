/*
 * Navigation helpers for the settings screen. Each companion function wraps one action id in an
 * ActionOnlyNavDirections, so none of these destinations receive arguments.
 */
package com.syvinor.privacy.ui.main.setting

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.syvinor.privacy.R

/**
 * The class is abstract and cannot be instantiated; callers use the companion functions.
 */
abstract class SettingFragmentDirections {
    companion object {
      /**
       * Each call builds a new instance, and the action id must exist in the host's navigation
       * graph.
       */
      fun actionPasswordInput(): NavDirections  = ActionOnlyNavDirections(R.id.action_password_input)

      fun actionSettingFaq(): NavDirections  = ActionOnlyNavDirections(R.id.action_setting_faq)

      fun actionSettingPolicyPrivacy(): NavDirections  = ActionOnlyNavDirections(R.id.action_setting_policy_privacy)

      fun actionSettingPurchase(): NavDirections  = ActionOnlyNavDirections(R.id.action_setting_purchase)

      fun actionSettingTerms(): NavDirections  = ActionOnlyNavDirections(R.id.action_setting_terms)
    }
}
