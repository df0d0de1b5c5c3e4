/*
 * Adds no action to Navigable; it only re-declares the showToast overloads, taking a CharSequence
 * or an int.
 */
package com.syvinor.privacy.ui.main.switching.purchase.paid;

import android.os.Bundle;

import com.ralvenix.framework.navigation.Navigable;

import java.lang.ref.WeakReference;

import kotlin.reflect.KClass;

public interface PaidNavigator extends Navigable {
    @Override
    void showToast(CharSequence msg);

    @Override
    void showToast(int strId);
}
