/*
 * Declares the views and variables of the image-message dialog row, plus static factories for the
 * item_dialog_target_message_image layout. Each overload without a component calls
 * DataBindingUtil.getDefaultComponent(), ignores the result and delegates with a null component.
 * The deprecated overloads then call ViewDataBinding to inflate or map the layout and cast to this
 * type. The concrete subclass implements setModel and setPresenter, which fill mModel and
 * mPresenter for the getters.
 */
package com.syvinor.privacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvenix.framework.custom.view.ShapedBackgroundIconView;
import com.syvinor.privacy.R;
import com.syvinor.privacy.ui.dialog.presenter.MessageDialogPresenter;
import com.syvinor.privacy.ui.main.message.detail.model.MessageDetailModel;

public abstract class ItemDialogTargetMessageImageBinding extends ViewDataBinding {
  /**
   * Receives an image whose source the subclass takes from the model's text field.
   */
  public final AppCompatImageView imageView;

  /**
   * Looked up by id instead of a tag; executeBindings does not write to it.
   */
  public final ShapedBackgroundIconView imageViewTarget;

  public final LinearLayoutCompat linearLayout;

  public final AppCompatTextView textViewTitle;

  /**
   * Written by setModel; executeBindings reads text, title and time from it and passes it whole to
   * the icon loaders.
   */
  public MessageDetailModel mModel;

  public MessageDialogPresenter mPresenter;

  public ItemDialogTargetMessageImageBinding(Object _bindingComponent, View _root,
      AppCompatImageView imageView, ShapedBackgroundIconView imageViewTarget,
      LinearLayoutCompat linearLayout, AppCompatTextView textViewTitle) {
    // Local field count 0: nothing observable is tracked, so field changes never trigger a rebind.
    super(_bindingComponent, _root, 0);
    this.imageView = imageView;
    this.imageViewTarget = imageViewTarget;
    this.linearLayout = linearLayout;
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
  public static ItemDialogTargetMessageImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ItemDialogTargetMessageImageBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ItemDialogTargetMessageImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates under the given parent, honoring the attach flag, and returns the
    // binding typed by the explicit argument.
    return ViewDataBinding.<ItemDialogTargetMessageImageBinding>inflateInternal(inflater, R.layout.item_dialog_target_message_image, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemDialogTargetMessageImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching: the caller must place the returned root view itself.
    return ViewDataBinding.<ItemDialogTargetMessageImageBinding>inflateInternal(inflater, R.layout.item_dialog_target_message_image, null, false, component);
  }

  public static ItemDialogTargetMessageImageBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ItemDialogTargetMessageImageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view is the root of item_dialog_target_message_image, the layout id
    // passed along.
    return (ItemDialogTargetMessageImageBinding)bind(component, view, R.layout.item_dialog_target_message_image);
  }
}
