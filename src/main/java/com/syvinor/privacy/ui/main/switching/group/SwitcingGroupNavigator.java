package com.syvinor.privacy.ui.main.switching.group;

import android.os.Bundle;

import com.ralvenix.framework.navigation.Navigable;
import com.syvinor.privacy.ui.main.switching.group.model.SwitchingGroupModel;

import java.lang.ref.WeakReference;

import kotlin.reflect.KClass;

/**
 * Re-declares the two toast methods without change; the methods after them are the actions
 * this switching-group screen asks its host to perform.
 */
public interface SwitcingGroupNavigator extends Navigable {
    @Override
    void showToast(CharSequence msg);

    @Override
    void showToast(int strId);

    void showPurchasePage();

    void showActiviationOptionDialog();

    void showActivationStatusDialog();

    void showAddPage();

    void showEditPage(SwitchingGroupModel model);

    void showRewardAd();

    void refreshUi();

    void showGuidePage();
}
