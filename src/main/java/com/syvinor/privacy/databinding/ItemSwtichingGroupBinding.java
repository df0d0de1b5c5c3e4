/*
 * Declares the binding for the item_swtiching_group layout. It exposes the four views the layout
 * marks for binding, and it holds a SwitchingGroupModel and a SwitchingGroupViewModel as bindable
 * variables. Every static inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.item_swtiching_group. The concrete subclass supplies the
 * setters, which store these variables and schedule a rebind.
 */
package com.syvinor.privacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvenix.framework.custom.view.ShapedBackgroundIconView;
import com.syvinor.privacy.R;
import com.syvinor.privacy.ui.main.switching.group.SwitchingGroupViewModel;
import com.syvinor.privacy.ui.main.switching.group.model.SwitchingGroupModel;

public abstract class ItemSwtichingGroupBinding extends ViewDataBinding {
  @NonNull
  public final ShapedBackgroundIconView imageViewAppIcon;

  @NonNull
  public final ShapedBackgroundIconView imageViewSwtiching;

  @NonNull
  public final ShapedBackgroundIconView imageViewTarget;

  @NonNull
  public final LinearLayoutCompat linearLayout;

  /**
   * Holds the bindable model. The concrete setModel stores it here and schedules a view refresh,
   * and getModel returns it. It is null until a model is set.
   */
  @Bindable
  public SwitchingGroupModel mModel;

  /**
   * Holds the view model, which is read only when a click is handled. It is null until
   * setViewModel is called.
   */
  @Bindable
  public SwitchingGroupViewModel mViewModel;

  public ItemSwtichingGroupBinding(Object _bindingComponent, View _root,
      ShapedBackgroundIconView imageViewAppIcon, ShapedBackgroundIconView imageViewSwtiching,
      ShapedBackgroundIconView imageViewTarget, LinearLayoutCompat linearLayout) {
    // The 0 tells ViewDataBinding that this binding watches no observable fields. Changes inside
    // the model therefore reach the views only when a variable is set again or the bindings are
    // invalidated.
    super(_bindingComponent, _root, 0);
    this.imageViewAppIcon = imageViewAppIcon;
    this.imageViewSwtiching = imageViewSwtiching;
    this.imageViewTarget = imageViewTarget;
    this.linearLayout = linearLayout;
  }

  public abstract void setModel(@Nullable SwitchingGroupModel model);

  @Nullable
  public SwitchingGroupModel getModel() {
    return mModel;
  }

  public abstract void setViewModel(@Nullable SwitchingGroupViewModel viewModel);

  @Nullable
  public SwitchingGroupViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemSwtichingGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ItemSwtichingGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the new view is added to root. With false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ItemSwtichingGroupBinding>inflateInternal(inflater, R.layout.item_swtiching_group, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSwtichingGroupBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Inflates with no parent and without attaching, so the caller must add binding.getRoot() to a
    // container itself.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ItemSwtichingGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSwtichingGroupBinding>inflateInternal(inflater, R.layout.item_swtiching_group, null, false, component);
  }

  public static ItemSwtichingGroupBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ItemSwtichingGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated. The cast holds only for a view inflated from
    // item_swtiching_group, because the layout id decides which binding class is created.
    return (ItemSwtichingGroupBinding)bind(component, view, R.layout.item_swtiching_group);
  }
}
