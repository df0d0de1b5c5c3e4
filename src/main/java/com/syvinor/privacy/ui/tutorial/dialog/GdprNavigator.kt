/*
 * Callbacks the view model uses to drive the dialog that implements them.
 */
package com.syvinor.privacy.ui.tutorial.dialog

import com.ralvenix.framework.navigation.Navigable

interface GdprNavigator: Navigable {

    fun dismissDialog()

    fun showWebPage(link: String)

    fun showPrivacyPage()

    fun excute()
}
