/*
 * Declares the binding for the switching-add layout. It holds three ShapedBackgroundIconView
 * fields captured at construction and a SwitchingAddViewModel slot whose setter subclasses
 * implement. The static inflate and bind factories create or attach a binding. The non-deprecated
 * overloads forward to the deprecated ones with DataBindingUtil's default component. Those call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_main_swtiching_add.
 */
package com.syvinor.privacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvenix.framework.custom.view.ShapedBackgroundIconView;
import com.syvinor.privacy.R;
import com.syvinor.privacy.ui.main.switching.add.SwitchingAddViewModel;

public abstract class FragmentMainSwtichingAddBinding extends ViewDataBinding {
  @NonNull
  public final ShapedBackgroundIconView imageViewAppIcon;

  @NonNull
  public final ShapedBackgroundIconView imageViewSwtiching;

  @NonNull
  public final ShapedBackgroundIconView imageViewTarget;

  /**
   * Returned as is by getViewModel, and stays null until a subclass's setViewModel stores a model.
   */
  public SwitchingAddViewModel mViewModel;

  public FragmentMainSwtichingAddBinding(Object _bindingComponent, View _root,
      ShapedBackgroundIconView imageViewAppIcon,
      ShapedBackgroundIconView imageViewSwtiching, ShapedBackgroundIconView imageViewTarget) {
    // The third argument tells the ViewDataBinding base class how many observable local-field
    // slots to allocate.
    super(_bindingComponent, _root, 12);
    this.imageViewAppIcon = imageViewAppIcon;
    this.imageViewSwtiching = imageViewSwtiching;
    this.imageViewTarget = imageViewTarget;
  }

  public abstract void setViewModel(@Nullable SwitchingAddViewModel viewModel);

  @Nullable
  public SwitchingAddViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMainSwtichingAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Both non-deprecated inflate overloads pass the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMainSwtichingAddBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the inflated view is returned unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMainSwtichingAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return ViewDataBinding.<FragmentMainSwtichingAddBinding>inflateInternal(inflater, R.layout.fragment_main_swtiching_add, root, attachToRoot, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static FragmentMainSwtichingAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // Passes a null parent and attachToRoot false, so the layout inflates without parent layout
    // params and is not added anywhere.
    return ViewDataBinding.<FragmentMainSwtichingAddBinding>inflateInternal(inflater, R.layout.fragment_main_swtiching_add, null, false, _bindingComponent);
  }

  /**
   * The view must be the root of this layout, because the result is cast to this binding type.
   */
  public static FragmentMainSwtichingAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMainSwtichingAddBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // The cast fails if the view was inflated from a layout whose binding is not this class.
    return (FragmentMainSwtichingAddBinding) ViewDataBinding.bind(_bindingComponent, view, R.layout.fragment_main_swtiching_add);
  }
}
