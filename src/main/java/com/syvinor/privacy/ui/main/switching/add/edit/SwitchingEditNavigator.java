/*
 * Extends SwitchingAddNavigator, so an edit host must implement every call the add screen uses.
 * Apart from showDeleteConfirmDialog, each member here redeclares an inherited one without
 * changing its signature.
 */
package com.syvinor.privacy.ui.main.switching.add.edit;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.syvinor.privacy.ui.main.switching.add.SwitchingAddNavigator;

import java.lang.ref.WeakReference;

import kotlin.reflect.KClass;

public interface SwitchingEditNavigator extends SwitchingAddNavigator{

    @Override
    void showToast(final int messageRes);

    @Override
    void showToast(final CharSequence message);

    /**
     * The single member this contract adds beyond SwitchingAddNavigator.
     */
    void showDeleteConfirmDialog();

    @Override
    void showSelectMessageProfileDialog();

    @Override
    void showStartTimePickerDialog();

    @Override
    void showEndTimePickerDialog();

    @Override
    void showSelectTargetDialog();

    @Override
    void showSelectScreenDialog();

    @Override
    void showGuidePage();

    @Override
    void popUpPage();

    @Override
    void dialogDismiss();

    @Override
    Bitmap takeProfileImage();
}
