package com.syvinor.privacy.ui.tutorial.fragment.base;

import android.os.Bundle;

import com.ralvenix.framework.navigation.Navigable;

import java.lang.ref.WeakReference;

import kotlin.reflect.KClass;

/**
 * Shares its simple name with com.syvinor.privacy.ui.tutorial.TutorialNavigator; only this one adds
 * showGdprDialog and openMainActivity.
 */
public interface TutorialNavigator extends Navigable {
    @Override
    void showToast(CharSequence msg);

    @Override
    void showToast(int strId);

    void showGdprDialog();

    void openMainActivity();
}
