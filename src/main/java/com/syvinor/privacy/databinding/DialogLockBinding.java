/*
 * Binds the dialog_lock layout and holds only a LockViewModel, with no view fields of its own.
 * Instances come from the static inflate and bind methods, which pass R.layout.dialog_lock to
 * ViewDataBinding and cast the result to this type. setViewModel is left to the subclass, and
 * getViewModel returns the stored field.
 */
package com.syvinor.privacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syvinor.privacy.R;
import com.syvinor.privacy.ui.dialog.lock.LockViewModel;

public abstract class DialogLockBinding extends ViewDataBinding {
  /**
   * Null until the subclass's setViewModel assigns it.
   */
  public LockViewModel mViewModel;

  /**
   * Unlike the other bindings here, this constructor takes the root before the component. Both are
   * forwarded to the base constructor in its own order, together with the local field count.
   */
  public DialogLockBinding(View _root, Object _bindingComponent, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable LockViewModel viewModel);

  @Nullable
  public LockViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is read and discarded, and null is forwarded.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static DialogLockBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Ends in the (LayoutInflater, Object) overload, so there is no parent and no attachment.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static DialogLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast depends on the library mapping R.layout.dialog_lock to a DialogLockBinding
    // subclass.
    return (DialogLockBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_lock, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DialogLockBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_lock, null, false, component);
  }

  public static DialogLockBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // Binds an existing dialog_lock view with a null component.
    return bind(view, null);
  }

  @Deprecated
  public static DialogLockBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogLockBinding) ViewDataBinding.bind(component, view, R.layout.dialog_lock);
  }
}
