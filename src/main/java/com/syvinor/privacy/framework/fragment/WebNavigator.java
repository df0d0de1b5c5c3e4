package com.syvinor.privacy.framework.fragment;

import android.os.Bundle;

import com.ralvenix.framework.navigation.Navigable;

import java.lang.ref.WeakReference;

import kotlin.reflect.KClass;

/**
 * Navigator for the web fragment. It declares only the shared toast calls.
 */
public interface WebNavigator extends Navigable {

    @Override
    void showToast(final int messageRes);

    @Override
    void showToast(final CharSequence message);
}
