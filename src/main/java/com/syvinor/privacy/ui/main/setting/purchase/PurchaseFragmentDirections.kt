/*
 * Provides the navigation directions for the settings purchase screen, one argument-free action to
 * the paid page.
 */
package com.syvinor.privacy.ui.main.setting.purchase

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.syvinor.privacy.R

abstract class PurchaseFragmentDirections {
  public companion object {
    /**
     * ActionOnlyNavDirections carries only the action id, with an empty arguments bundle.
     */
    public fun actionSettingPurchase(): NavDirections =
        ActionOnlyNavDirections(R.id.action_setting_purchase)
  }
}
