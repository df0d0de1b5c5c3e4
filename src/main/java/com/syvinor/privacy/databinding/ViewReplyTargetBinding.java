/*
 * Holds a typed reference to the profile icon view of the reply target layout, plus two variable
 * slots: a raw LiveData model and a ReplyMessageViewModel. The setters are abstract and left to an
 * implementing class, while the getters return the stored values. The static inflate and bind
 * methods create an instance for R.layout.view_reply_target, or attach one to an existing view,
 * through the ViewDataBinding base class.
 */
package com.syvinor.privacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.ralvenix.framework.custom.view.ShapedBackgroundIconView;
import com.syvinor.privacy.R;
import com.syvinor.privacy.ui.dialog.reply.ReplyMessageViewModel;

@SuppressWarnings("unchecked")
public abstract class ViewReplyTargetBinding extends ViewDataBinding {
  @NonNull
  public final ShapedBackgroundIconView imageViewProfile;

  /**
   * Declared as a raw LiveData, so its element type is not checked here. The field is null until
   * setModel stores a value.
   */
  public LiveData mModel;

  /**
   * Null until setViewModel stores a value, and getViewModel returns it as is.
   */
  public ReplyMessageViewModel mViewModel;

  /**
   * Stores the single located view. The field is final, so it stays fixed for the life of the
   * binding.
   */
  public ViewReplyTargetBinding(Object _bindingComponent, View _root,
      ShapedBackgroundIconView imageViewProfile) {
    // Reserves one observed-field slot in the base class, whereas the other bindings in this
    // package pass zero.
    super(_bindingComponent, _root, 1);
    this.imageViewProfile = imageViewProfile;
  }

  /**
   * Abstract so that an implementation can store the model and mark the binding for a rebind.
   */
  public abstract void setModel(@Nullable LiveData model);

  @Nullable
  public LiveData getModel() {
    return mModel;
  }

  /**
   * Abstract like setModel. getViewModel only reads the stored field.
   */
  public abstract void setViewModel(@Nullable ReplyMessageViewModel viewModel);

  @Nullable
  public ReplyMessageViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewReplyTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Passes a null component on to the four-argument overload.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ViewReplyTargetBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ViewReplyTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here, inflating R.layout.view_reply_target and returning the
    // binding the base class built.
    return ViewDataBinding.<ViewReplyTargetBinding>inflateInternal(inflater, R.layout.view_reply_target, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewReplyTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewReplyTargetBinding>inflateInternal(inflater, R.layout.view_reply_target, null, false, component);
  }

  public static ViewReplyTargetBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ViewReplyTargetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from R.layout.view_reply_target.
    return (ViewReplyTargetBinding)bind(component, view, R.layout.view_reply_target);
  }
}
