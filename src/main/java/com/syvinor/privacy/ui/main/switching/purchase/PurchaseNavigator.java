package com.syvinor.privacy.ui.main.switching.purchase;

import android.os.Bundle;

import com.ralvenix.framework.navigation.Navigable;

import java.lang.ref.WeakReference;

import kotlin.reflect.KClass;

/**
 * Adds only showPaidPage; the toast methods are re-declared here without change.
 */
public interface PurchaseNavigator extends Navigable {
    @Override
    void showToast(CharSequence msg);

    @Override
    void showToast(int strId);

    void showPaidPage();
}
