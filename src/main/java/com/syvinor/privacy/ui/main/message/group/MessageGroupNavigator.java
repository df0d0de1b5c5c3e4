/*
 * Contract for the message group list's host. It keeps Navigable's toast overloads, exposes the
 * host as a MainActivity, and covers dialogs, the hidden-group and detail pages, and per-item
 * delete, hide and bottom options.
 */
package com.syvinor.privacy.ui.main.message.group;

import android.os.Bundle;
import android.view.View;

import com.ralvenix.framework.navigation.Navigable;
import com.syvinor.privacy.ui.main.MainActivity;
import com.syvinor.privacy.ui.main.message.group.model.MessageGroupModel;

import java.lang.ref.WeakReference;

import kotlin.reflect.KClass;

public interface MessageGroupNavigator extends Navigable {

    @Override
    void showToast(final int messageRes);

    @Override
    void showToast(final CharSequence message);

    MainActivity convertActivity();

    void showSelectTargetDialog();

    void showStoragePermissionDialog();

    void showGroupHiddenPage();

    void showDetailPage(MessageGroupModel item);

    void showDeleteOption(MessageGroupModel item);

    void showHideOption(MessageGroupModel item);

    /**
     * Unlike the other per-item actions, this one also receives the view and returns a boolean,
     * which is the shape a long-click handler must have.
     */
    boolean showBottomOption(View view, MessageGroupModel item);

    void checkGdpr();
}
