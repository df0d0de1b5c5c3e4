/*
 * Contract for the message detail screen's host. Besides Navigable's toast overloads, it covers
 * offering or launching another app, previewing a message's image, and handing back the host as a
 * MainActivity.
 */
package com.syvinor.privacy.ui.main.message.detail;

import android.os.Bundle;

import com.ralvenix.framework.navigation.Navigable;
import com.syvinor.privacy.ui.main.MainActivity;
import com.syvinor.privacy.ui.main.message.detail.model.MessageDetailModel;

import java.lang.ref.WeakReference;

import kotlin.reflect.KClass;

public interface MessageDetailNavigator extends Navigable {

    @Override
    void showToast(final int messageRes);

    @Override
    void showToast(final CharSequence message);

    void showStartAnotherAppOption();

    void startAnotherApp();

    void showImagePreview(MessageDetailModel message);

    /**
     * Implementers must be able to return themselves, or their host, typed as MainActivity.
     */
    MainActivity convertActivity();
}
