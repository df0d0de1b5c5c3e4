/*
 * Declares the typed binding for the dialog_bottom_switch_activation_option layout. It exposes
 * that layout's MaterialButton and AppCompatTextView, plus a SwitchingGroupViewModel slot whose
 * setter the concrete subclass supplies. Static inflate overloads create the views from the layout
 * resource and return their binding, while bind wraps a view that is already inflated. Each
 * overload lacking a component argument fetches the default component, ignores it and forwards
 * null to its counterpart.
 */
package com.syvinor.privacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.syvinor.privacy.R;
import com.syvinor.privacy.ui.main.switching.group.SwitchingGroupViewModel;

public abstract class DialogBottomSwitchActivationOptionBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton button;

  @NonNull
  public final AppCompatTextView textView;

  /**
   * Read through getViewModel; the subclass's setViewModel is the only writer in the shown code.
   */
  @Bindable
  public SwitchingGroupViewModel mViewModel;

  public DialogBottomSwitchActivationOptionBinding(Object _bindingComponent, View _root,
      MaterialButton button, AppCompatTextView textView) {
    // A local field count of 0 means no observable fields are registered for change callbacks.
    super(_bindingComponent, _root, 0);
    this.button = button;
    this.textView = textView;
  }

  public abstract void setViewModel(@Nullable SwitchingGroupViewModel viewModel);

  @Nullable
  public SwitchingGroupViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogBottomSwitchActivationOptionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static DialogBottomSwitchActivationOptionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflation goes through ViewDataBinding.inflateInternal with this layout's id; the result is
    // returned typed as this binding.
    return ViewDataBinding.<DialogBottomSwitchActivationOptionBinding>inflateInternal(inflater, R.layout.dialog_bottom_switch_activation_option, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBottomSwitchActivationOptionBinding inflate(
      @NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static DialogBottomSwitchActivationOptionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false for attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<DialogBottomSwitchActivationOptionBinding>inflateInternal(inflater, R.layout.dialog_bottom_switch_activation_option, null, false, component);
  }

  public static DialogBottomSwitchActivationOptionBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static DialogBottomSwitchActivationOptionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The lookup is keyed on this layout's resource id before the cast narrows it to this class.
    return (DialogBottomSwitchActivationOptionBinding)bind(component, view, R.layout.dialog_bottom_switch_activation_option);
  }
}
