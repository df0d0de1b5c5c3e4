package com.syvinor.privacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syvinor.privacy.R;
import com.syvinor.privacy.framework.lock.LockViewable;

/**
 * Binding for fragment_lock. It has no view fields, only the presenter variable. The tracked
 * observable count comes from the subclass, so each implementation decides how many slots it
 * registers.
 */
public abstract class FragmentLockBinding extends ViewDataBinding {
  /**
   * Assign this through setPresenter. A direct write does not mark the binding dirty.
   */
  @Bindable
  public LockViewable mPresenter;

  public FragmentLockBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, root, attachToRoot, component)
   */
  @Deprecated
  @NonNull
  public static FragmentLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLockBinding>inflateInternal(inflater, R.layout.fragment_lock, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_lock, null, false, component)
   */
  @Deprecated
  @NonNull
  public static FragmentLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLockBinding>inflateInternal(inflater, R.layout.fragment_lock, null, false, component);
  }

  /**
   * Uses the default component. The view is expected to be the root of a fragment_lock layout.
   */
  public static FragmentLockBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentLockBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLockBinding)bind(component, view, R.layout.fragment_lock);
  }

  /**
   * Inflates without a parent and without attaching, through the default component.
   */
  @NonNull
  public static FragmentLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null presenter is accepted.
   */
  public abstract void setPresenter(@Nullable LockViewable presenter);

  @Nullable
  public LockViewable getPresenter() {
    return mPresenter;
  }
}
