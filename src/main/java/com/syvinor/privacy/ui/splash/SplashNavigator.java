/*
 * Re-declares only Navigable's two showToast overloads; the same-named SplashNavigator in the
 * fragment package adds the routing actions.
 */
package com.syvinor.privacy.ui.splash;

import android.os.Bundle;

import com.ralvenix.framework.navigation.Navigable;

import java.lang.ref.WeakReference;

import kotlin.reflect.KClass;

public interface SplashNavigator extends Navigable {
    @Override
    void showToast(CharSequence msg);

    @Override
    void showToast(int strId);
}
