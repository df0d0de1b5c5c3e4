/*
 * Extends LockInputNavigator rather than Navigable, so a confirm host also satisfies the input
 * contract. It only redeclares the toast overloads and showNextPage, adding no new members.
 */
package com.syvinor.privacy.ui.main.setting.lock.confirm;

import android.os.Bundle;

import com.syvinor.privacy.ui.main.setting.lock.input.LockInputNavigator;

import java.lang.ref.WeakReference;

import kotlin.reflect.KClass;

public interface LockConfirmNavigator extends LockInputNavigator {

    @Override
    void showToast(final int messageRes);

    @Override
    void showToast(final CharSequence message);

    void showNextPage();
}
