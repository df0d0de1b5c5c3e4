/*
 * Re-declares Navigable's two showToast overloads and adds openMainActivity, which here takes no
 * Intent, unlike the fragment SplashNavigator's version.
 */
package com.syvinor.privacy.ui.splash.lock;

import android.os.Bundle;

import com.ralvenix.framework.navigation.Navigable;

import java.lang.ref.WeakReference;

import kotlin.reflect.KClass;

public interface LockNavigator extends Navigable {
    @Override
    void showToast(CharSequence msg);

    @Override
    void showToast(int strId);

    void openMainActivity();
}
