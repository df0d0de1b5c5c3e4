/*
 * Contract for the reply dialog's host. It keeps Navigable's toast overloads and adds calls to
 * close the dialog and to hide or focus the soft keyboard.
 */
package com.syvinor.privacy.ui.dialog.reply;

import android.os.Bundle;

import com.ralvenix.framework.navigation.Navigable;

import java.lang.ref.WeakReference;

import kotlin.reflect.KClass;

public interface ReplyMessageNavigator extends Navigable {

    @Override
    void showToast(final int messageRes);

    @Override
    void showToast(final CharSequence message);

    void close();

    void hideKeyboard();

    void requestFocusKeyboard();
}
