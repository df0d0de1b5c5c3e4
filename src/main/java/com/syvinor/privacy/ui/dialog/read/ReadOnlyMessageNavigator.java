/*
 * Contract between the read-only message dialog and its host. It redeclares Navigable's two toast
 * overloads and adds dismissal, resizing, and hand-offs to the reply dialog or the splash
 * activity.
 */
package com.syvinor.privacy.ui.dialog.read;

import android.os.Bundle;

import com.ralvenix.framework.navigation.Navigable;

import java.lang.ref.WeakReference;

import kotlin.reflect.KClass;

public interface ReadOnlyMessageNavigator extends Navigable {

    @Override
    void showToast(final int messageRes);

    @Override
    void showToast(final CharSequence message);

    void close();

    void sizeToggle();

    void showReplyMessageDialog();

    void openSplashActivity();
}
