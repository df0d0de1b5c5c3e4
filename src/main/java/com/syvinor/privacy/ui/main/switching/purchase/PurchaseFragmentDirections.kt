/*
 * Supplies the argument-free navigation action from the purchase screen to the paid screen, held
 * in a class that cannot be instantiated.
 */
package com.syvinor.privacy.ui.main.switching.purchase

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.syvinor.privacy.R

class PurchaseFragmentDirections private constructor() {
    companion object {
        fun actionSwitchingPaid(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_switching_paid)
        }
    }
}
