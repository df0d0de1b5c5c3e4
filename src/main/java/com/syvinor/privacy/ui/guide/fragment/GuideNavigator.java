/*
 * Contract for the guide fragment's host: Navigable's two toast overloads plus a call that
 * finishes the hosting activity, with no other navigation declared.
 */
package com.syvinor.privacy.ui.guide.fragment;

import android.os.Bundle;

import com.ralvenix.framework.navigation.Navigable;

import java.lang.ref.WeakReference;

import kotlin.reflect.KClass;

public interface GuideNavigator extends Navigable {

    @Override
    void showToast(final int messageRes);

    @Override
    void showToast(final CharSequence message);

    void finishActivity();
}
