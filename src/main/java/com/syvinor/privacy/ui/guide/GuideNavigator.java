package com.syvinor.privacy.ui.guide;

import android.os.Bundle;

import com.ralvenix.framework.navigation.Navigable;

import java.lang.ref.WeakReference;

import kotlin.reflect.KClass;

/**
 * Navigator for the guide screen. It declares only the shared context, toast and activity calls.
 */
public interface GuideNavigator extends Navigable {

    WeakReference getWeakContext();

    @Override
    void showToast(final int messageRes);

    @Override
    void showToast(final CharSequence message);

    @Override
    void startActivity(KClass<?> kClass, String requestKey, Integer position, Bundle extras);
}
