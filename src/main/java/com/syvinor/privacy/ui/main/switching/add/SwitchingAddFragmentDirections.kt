/*
 * Provides the navigation directions for the add-switching screen, one argument-free action to the
 * guide page.
 */
package com.syvinor.privacy.ui.main.switching.add

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.syvinor.privacy.R

abstract class SwitchingAddFragmentDirections {
  public companion object {
    /**
     * ActionOnlyNavDirections carries only the action id, with an empty arguments bundle.
     */
    public fun actionSwitchingAddGuide(): NavDirections =
        ActionOnlyNavDirections(R.id.action_switching_add_guide)
  }
}
