/*
 * Declares what a lock dialog's host must provide: the two toast overloads redeclared from
 * Navigable, plus a call that opens the read-only dialog.
 */
package com.syvinor.privacy.ui.dialog.lock;

import android.os.Bundle;

import com.ralvenix.framework.navigation.Navigable;

import java.lang.ref.WeakReference;

import kotlin.reflect.KClass;

public interface LockNavigator extends Navigable {

    @Override
    void showToast(final int messageRes);

    @Override
    void showToast(final CharSequence message);

    void showReadOnlyDialog();
}
