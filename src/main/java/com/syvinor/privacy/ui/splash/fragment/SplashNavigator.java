package com.syvinor.privacy.ui.splash.fragment;

import android.content.Intent;
import android.os.Bundle;

import com.ralvenix.framework.navigation.Navigable;

import java.lang.ref.WeakReference;

import kotlin.reflect.KClass;

/**
 * Shares its simple name with com.syvinor.privacy.ui.splash.SplashNavigator; only this one declares
 * the three routing actions.
 */
public interface SplashNavigator extends Navigable {
    @Override
    void showToast(CharSequence msg);

    @Override
    void showToast(int strId);

    void openTutorialActivity();

    void openMainActivity(Intent intent);

    void showLockPage();
}
