/*
 * Declares the typed binding for the layout_main_test_setting layout. Every inflate and bind
 * factory ends in ViewDataBinding's inflateInternal or bind with that layout id and casts the
 * result to this type. The binding carries one SettingViewModel variable, read through
 * getViewModel and written through the abstract setViewModel that the concrete subclass
 * implements.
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
import com.syvinor.privacy.ui.main.setting.SettingViewModel;

public abstract class LayoutMainTestSettingBinding extends ViewDataBinding {
  @NonNull
  public static LayoutMainTestSettingBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    // The default binding component is handed on to the binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates into root and attaches the result only when attachToRoot is true; the component is
   * passed on untouched.
   */
  @NonNull
  @Deprecated
  public static LayoutMainTestSettingBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object component) {
    return ViewDataBinding.<LayoutMainTestSettingBinding>inflateInternal(inflater, R.layout.layout_main_test_setting, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMainTestSettingBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a null parent and attachToRoot false, the new root view is never attached and gets no
   * layout params from a container.
   */
  @NonNull
  @Deprecated
  public static LayoutMainTestSettingBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    return ViewDataBinding.<LayoutMainTestSettingBinding>inflateInternal(inflater, R.layout.layout_main_test_setting, null, false, component);
  }

  public static LayoutMainTestSettingBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMainTestSettingBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    return (LayoutMainTestSettingBinding)bind(component, view, R.layout.layout_main_test_setting);
  }

  /**
   * Stays null until the subclass's setViewModel stores a model; while it is null the subclass
   * shows the container with visibility 0 and ignores clicks.
   */
  @Nullable
  public SettingViewModel mViewModel;

  public LayoutMainTestSettingBinding(@NonNull final View root,
      @Nullable final Object bindingComponent, final int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  @Nullable
  public SettingViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable final SettingViewModel viewModel);
}
