package com.syvinor.privacy.ui.main.message.detail.preview.image;

import android.os.Bundle;

import com.ralvenix.framework.navigation.Navigable;

import java.lang.ref.WeakReference;

import kotlin.reflect.KClass;

/**
 * Navigator for the image preview. It declares only the shared toast calls.
 */
public interface ImagePreviewNavigator extends Navigable {

    @Override
    void showToast(final int messageRes);

    @Override
    void showToast(final CharSequence message);
}
