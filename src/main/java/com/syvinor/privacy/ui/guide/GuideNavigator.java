package com.syvinor.privacy.ui.guide;

import android.os.Bundle;

import com.ralvenix.framework.navigation.Navigable;

import java.lang.ref.WeakReference;

import kotlin.reflect.KClass;

/**
 * Navigator for the guide screen. It declares only the shared toast calls.
 */
public interface GuideNavigator extends Navigable {

    @Override
    void showToast(final int messageRes);

    @Override
    void showToast(final CharSequence message);
}
