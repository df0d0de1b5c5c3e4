package com.syvinor.privacy.ui.main;

import android.os.Bundle;

import com.ralvenix.framework.navigation.Navigable;

import java.lang.ref.WeakReference;

import kotlin.reflect.KClass;

/**
 * Navigator for the main screen. It declares only the shared context, toast and activity calls.
 */
public interface MainNavigator extends Navigable {

    WeakReference getWeakContext();

    @Override
    void showToast(final int messageRes);

    @Override
    void showToast(final CharSequence message);

    @Override
    void startActivity(KClass<?> kClass, String requestKey, Integer position, Bundle extras);
}
