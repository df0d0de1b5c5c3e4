/*
 * Re-declares only Navigable's showToast overloads; the same-named interface in
 * tutorial.fragment.base adds showGdprDialog and openMainActivity.
 */
package com.syvinor.privacy.ui.tutorial;

import android.os.Bundle;

import com.ralvenix.framework.navigation.Navigable;

import java.lang.ref.WeakReference;

import kotlin.reflect.KClass;

public interface TutorialNavigator extends Navigable {
    @Override
    void showToast(CharSequence msg);

    @Override
    void showToast(int strId);
}
