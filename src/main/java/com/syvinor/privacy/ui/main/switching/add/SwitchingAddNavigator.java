/*
 * Contract for the host of the screen that adds a switching entry. It covers Navigable's toast
 * overloads, dialogs for choosing a profile, start and end times, a target and a screen, a guide
 * page, leaving the page or dialog, and supplying a profile image.
 */
package com.syvinor.privacy.ui.main.switching.add;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.ralvenix.framework.navigation.Navigable;

import java.lang.ref.WeakReference;

import kotlin.reflect.KClass;

public interface SwitchingAddNavigator extends Navigable {

    @Override
    void showToast(final int messageRes);

    @Override
    void showToast(final CharSequence message);

    void showSelectMessageProfileDialog();

    void showStartTimePickerDialog();

    void showEndTimePickerDialog();

    void showSelectTargetDialog();

    void showSelectScreenDialog();

    void showGuidePage();

    void popUpPage();

    void dialogDismiss();

    /**
     * This is the only member that returns data: the host hands a Bitmap back to the caller.
     */
    Bitmap takeProfileImage();
}
