package com.syvinor.privacy.framework.fragment;

import android.os.Bundle;

import com.ralvenix.framework.navigation.Navigable;

import java.lang.ref.WeakReference;

import kotlin.reflect.KClass;

/**
 * Navigator for the web fragment. getWeakContext returns a raw WeakReference, so callers must cast
 * what get() returns, and get() gives null once the referent has been collected.
 */
public interface WebNavigator extends Navigable {

    WeakReference getWeakContext();

    @Override
    void showToast(final int messageRes);

    @Override
    void showToast(final CharSequence message);

    @Override
    void startActivity(KClass<?> kClass, String requestKey, Integer position, Bundle extras);
}
