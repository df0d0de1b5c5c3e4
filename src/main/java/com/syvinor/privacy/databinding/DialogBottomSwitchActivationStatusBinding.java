/*
 * Declares the typed binding for the dialog_bottom_switch_activation_status layout. It exposes
 * four views from that layout: a MaterialButton, a ProgressBar and two AppCompatTextViews, one of
 * them the time label. It also carries a SwitchingGroupViewModel slot whose setter the concrete
 * subclass implements. Callers obtain it either by inflating the layout through an inflate
 * overload or by wrapping an inflated view with bind. The component-less overloads forward to the
 * deprecated ones with a null component.
 */
package com.syvinor.privacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.syvinor.privacy.R;
import com.syvinor.privacy.ui.main.switching.group.SwitchingGroupViewModel;

public abstract class DialogBottomSwitchActivationStatusBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton button;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView textView;

  @NonNull
  public final AppCompatTextView textViewTime;

  /**
   * Filled by the subclass's setViewModel and returned by getViewModel; it may be null.
   */
  @Bindable
  public SwitchingGroupViewModel mViewModel;

  public DialogBottomSwitchActivationStatusBinding(Object _bindingComponent, View _root,
      MaterialButton button, ProgressBar progressBar, AppCompatTextView textView,
      AppCompatTextView textViewTime) {
    // The 0 passed as local field count leaves the binding with no observable-field listeners.
    super(_bindingComponent, _root, 0);
    this.button = button;
    this.progressBar = progressBar;
    this.textView = textView;
    this.textViewTime = textViewTime;
  }

  public abstract void setViewModel(@Nullable SwitchingGroupViewModel viewModel);

  @Nullable
  public SwitchingGroupViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogBottomSwitchActivationStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component value is not kept; null is passed on to the four-argument overload.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static DialogBottomSwitchActivationStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns its binding cast to this type; the root and
    // attachToRoot arguments follow LayoutInflater.inflate.
    return ViewDataBinding.<DialogBottomSwitchActivationStatusBinding>inflateInternal(inflater, R.layout.dialog_bottom_switch_activation_status, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBottomSwitchActivationStatusBinding inflate(
      @NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static DialogBottomSwitchActivationStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, leaving placement of the root view to the
    // caller.
    return ViewDataBinding.<DialogBottomSwitchActivationStatusBinding>inflateInternal(inflater, R.layout.dialog_bottom_switch_activation_status, null, false, component);
  }

  public static DialogBottomSwitchActivationStatusBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static DialogBottomSwitchActivationStatusBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binding lookup is keyed on this layout's resource id, then cast to this abstract type.
    return (DialogBottomSwitchActivationStatusBinding)bind(component, view, R.layout.dialog_bottom_switch_activation_status);
  }
}
