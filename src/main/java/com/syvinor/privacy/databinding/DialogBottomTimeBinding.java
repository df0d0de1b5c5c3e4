/*
 * Binds the dialog_bottom_time layout, exposes its TimePicker and holds a SwitchingAddViewModel
 * for the concrete subclass. Each static factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.dialog_bottom_time. The library returns the concrete subclass
 * for that layout, and the casts rely on it. The subclass decides what setViewModel does with the
 * model, and getViewModel returns whatever it stored.
 */
package com.syvinor.privacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syvinor.privacy.R;
import com.syvinor.privacy.ui.main.switching.add.SwitchingAddViewModel;

public abstract class DialogBottomTimeBinding extends ViewDataBinding {
  @NonNull
  public final TimePicker timePicker;

  /**
   * Null until the subclass's setViewModel stores a model.
   */
  public SwitchingAddViewModel mViewModel;

  public DialogBottomTimeBinding(Object _bindingComponent, View _root, TimePicker timePicker) {
    // Zero local fields, so this binding observes no observable objects.
    super(_bindingComponent, _root, 0);
    this.timePicker = timePicker;
  }

  public abstract void setViewModel(@Nullable SwitchingAddViewModel viewModel);

  @Nullable
  public SwitchingAddViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogBottomTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is fetched but the result is discarded, and the overload below
    // receives null as the component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static DialogBottomTimeBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Resolves to the (LayoutInflater, Object) overload with a null component, so the view is
    // inflated with no parent and is not attached.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static DialogBottomTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only while this layout id maps to a DialogBottomTimeBinding subclass.
    return (DialogBottomTimeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_bottom_time, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogBottomTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DialogBottomTimeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_bottom_time, null, false, component);
  }

  /**
   * Wraps a view already inflated from dialog_bottom_time instead of inflating a new one.
   */
  public static DialogBottomTimeBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static DialogBottomTimeBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogBottomTimeBinding) ViewDataBinding.bind(component, view, R.layout.dialog_bottom_time);
  }
}
