/*
 * Declares the typed binding for the dialog_bottom_select_color layout. It exposes the
 * RecyclerView found in that layout and a SwitchingAddViewModel slot, and leaves setViewModel to
 * the concrete subclass. Callers get an instance in one of two ways: an inflate overload inflates
 * the layout resource and returns its binding, while bind attaches a binding to a view already
 * inflated from that layout. The overloads without a component argument forward to the ones with
 * one, passing null.
 */
package com.syvinor.privacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syvinor.privacy.R;
import com.syvinor.privacy.ui.main.switching.add.SwitchingAddViewModel;

public abstract class DialogBottomSelectColorBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Backing field for getViewModel; in the shown code only the subclass's setViewModel assigns it.
   */
  @Bindable
  public SwitchingAddViewModel mViewModel;

  public DialogBottomSelectColorBinding(Object _bindingComponent, View _root,
      RecyclerView recyclerView) {
    // The 0 is the local field count, so this binding reserves no slots for observable fields it
    // would listen to.
    super(_bindingComponent, _root, 0);
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable SwitchingAddViewModel viewModel);

  @Nullable
  public SwitchingAddViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogBottomSelectColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The returned default component is discarded; the four-argument overload is called with a
    // null component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static DialogBottomSelectColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil and casts the resulting binding
    // to this type; attachToRoot and root behave as in LayoutInflater.inflate.
    return ViewDataBinding.<DialogBottomSelectColorBinding>inflateInternal(inflater, R.layout.dialog_bottom_select_color, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBottomSelectColorBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static DialogBottomSelectColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogBottomSelectColorBinding>inflateInternal(inflater, R.layout.dialog_bottom_select_color, null, false, component);
  }

  public static DialogBottomSelectColorBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static DialogBottomSelectColorBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by this layout's resource id and narrows it to this abstract type.
    return (DialogBottomSelectColorBinding)bind(component, view, R.layout.dialog_bottom_select_color);
  }
}
