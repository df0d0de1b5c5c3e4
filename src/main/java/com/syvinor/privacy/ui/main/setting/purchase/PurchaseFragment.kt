/*
 * In the settings flow, the shared purchase screen's paid-page step is redirected to a
 * settings-specific navigation action.
 */
package com.syvinor.privacy.ui.main.setting.purchase

class PurchaseFragment : com.syvinor.privacy.ui.main.switching.purchase.PurchaseFragment() {
    override fun showPaidPage() {
        // Navigates by the settings graph's action id rather than the switching flow's.
        showPage(PurchaseFragmentDirections.actionSettingPurchase())
    }
}
