/*
 * Contract for the lock input host: Navigable's two toast overloads plus showNextPage, which
 * LockConfirmNavigator inherits and redeclares.
 */
package com.syvinor.privacy.ui.main.setting.lock.input;

import android.os.Bundle;

import com.ralvenix.framework.navigation.Navigable;

import java.lang.ref.WeakReference;

import kotlin.reflect.KClass;

public interface LockInputNavigator extends Navigable {

    @Override
    void showToast(final int messageRes);

    @Override
    void showToast(final CharSequence message);

    void showNextPage();
}
