/*
 * Contract for the settings screen's host. It adds to Navigable's toast overloads calls that open
 * dialogs, information pages, purchase, sharing, the tutorial and password entry, plus one that
 * requests the overlay permission.
 */
package com.syvinor.privacy.ui.main.setting;

import android.os.Bundle;

import com.ralvenix.framework.navigation.Navigable;

import java.lang.ref.WeakReference;

import kotlin.reflect.KClass;

public interface SettingNavigator extends Navigable {

    @Override
    void showToast(final int messageRes);

    @Override
    void showToast(final CharSequence message);

    void showTargetAppDialog();

    void showFaqPage();

    void showPrivacyPolicyPage();

    void showTermsPage();

    void showPurchasePage();

    void showReviewConfirmDialog();

    void showShareAnotherApp();

    void showAppIconSwitchingDialog();

    void openTutorialActivity();

    void showGdprDialog();

    void showPassowrdInputPage();

    /**
     * This is the only member with a result; the boolean goes back to the caller, and its meaning
     * is left to the implementation.
     */
    boolean requestOverlayPermission();
}
