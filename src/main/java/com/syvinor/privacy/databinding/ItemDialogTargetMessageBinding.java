/*
 * Declares the views and variables of the received-message dialog row, plus static factories that
 * inflate or attach the item_dialog_target_message layout. Each overload without a component calls
 * DataBindingUtil.getDefaultComponent(), drops the result and hands a null component to a
 * deprecated overload. That overload asks ViewDataBinding to inflate or map the layout and returns
 * the typed binding. The concrete subclass implements setModel and setPresenter, which fill mModel
 * and mPresenter for the getters to read back.
 */
package com.syvinor.privacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvenix.framework.custom.view.ShapedBackgroundIconView;
import com.syvinor.privacy.R;
import com.syvinor.privacy.ui.dialog.presenter.MessageDialogPresenter;
import com.syvinor.privacy.ui.main.message.detail.model.MessageDetailModel;

public abstract class ItemDialogTargetMessageBinding extends ViewDataBinding {
  /**
   * Found by its id rather than a binding tag, and no binding expression in the subclass writes to
   * it.
   */
  public final ShapedBackgroundIconView imageViewTarget;

  public final LinearLayoutCompat linearLayout;

  public final AppCompatTextView textViewMessage;

  public final AppCompatTextView textViewTitle;

  /**
   * Written by setModel and read by executeBindings for the title, text, time and the two icon
   * views.
   */
  public MessageDetailModel mModel;

  public MessageDialogPresenter mPresenter;

  public ItemDialogTargetMessageBinding(Object _bindingComponent, View _root,
      ShapedBackgroundIconView imageViewTarget, LinearLayoutCompat linearLayout,
      AppCompatTextView textViewMessage, AppCompatTextView textViewTitle) {
    // A local field count of 0 means no observable fields are tracked, which matches onFieldChange
    // in the subclass always returning false.
    super(_bindingComponent, _root, 0);
    this.imageViewTarget = imageViewTarget;
    this.linearLayout = linearLayout;
    this.textViewMessage = textViewMessage;
    this.textViewTitle = textViewTitle;
  }

  public abstract void setModel(@Nullable MessageDetailModel model);

  @Nullable
  public MessageDetailModel getModel() {
    return mModel;
  }

  public abstract void setPresenter(@Nullable MessageDialogPresenter presenter);

  @Nullable
  public MessageDialogPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ItemDialogTargetMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ItemDialogTargetMessageBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ItemDialogTargetMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under the given parent with the attach flag, and the
    // explicit type argument fixes the returned binding type.
    return ViewDataBinding.<ItemDialogTargetMessageBinding>inflateInternal(inflater, R.layout.item_dialog_target_message, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemDialogTargetMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<ItemDialogTargetMessageBinding>inflateInternal(inflater, R.layout.item_dialog_target_message, null, false, component);
  }

  public static ItemDialogTargetMessageBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ItemDialogTargetMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of item_dialog_target_message, the layout id passed
    // along.
    return (ItemDialogTargetMessageBinding)bind(component, view, R.layout.item_dialog_target_message);
  }
}
