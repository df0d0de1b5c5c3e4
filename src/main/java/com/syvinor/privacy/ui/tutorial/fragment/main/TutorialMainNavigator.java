/*
 * Adds nothing to Navigable beyond re-declaring its two showToast overloads, one taking a
 * CharSequence and one an int.
 */
package com.syvinor.privacy.ui.tutorial.fragment.main;

import android.os.Bundle;

import com.ralvenix.framework.navigation.Navigable;

import java.lang.ref.WeakReference;

import kotlin.reflect.KClass;

public interface TutorialMainNavigator extends Navigable {
    @Override
    void showToast(CharSequence msg);

    @Override
    void showToast(int strId);
}
