/*
 * Holds the two bindable values of the advertisement info item layout, an AdvertisementInfoModel
 * and a GdprViewModel, and exposes no view fields. Every static inflate and bind overload reaches
 * R.layout.item_advertisement_info through the deprecated versions. The short forms supply
 * DataBindingUtil's default component. Both setters are abstract, so the subclass decides how each
 * change marks the binding dirty.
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

import com.syvinor.privacy.R;
import com.syvinor.privacy.ui.tutorial.dialog.GdprViewModel;
import com.syvinor.privacy.ui.tutorial.dialog.model.AdvertisementInfoModel;

public abstract class ItemAdvertisementInfoBinding extends ViewDataBinding {
  /**
   * Null until setModel is called; getModel returns it unchanged.
   */
  @Bindable
  public AdvertisementInfoModel mModel;

  /**
   * Null until setViewModel is called; getViewModel returns it unchanged.
   */
  @Bindable
  public GdprViewModel mViewModel;

  /**
   * Takes root before component, the reverse of ViewDataBinding's constructor, and swaps them back
   * in the super call.
   */
  public ItemAdvertisementInfoBinding(View _root, Object _bindingComponent, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModel(@Nullable AdvertisementInfoModel model);

  @Nullable
  public AdvertisementInfoModel getModel() {
    return mModel;
  }

  public abstract void setViewModel(@Nullable GdprViewModel viewModel);

  @Nullable
  public GdprViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemAdvertisementInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAdvertisementInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAdvertisementInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAdvertisementInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the root only lends layout parameters.
    return ViewDataBinding.<ItemAdvertisementInfoBinding>inflateInternal(inflater, R.layout.item_advertisement_info, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemAdvertisementInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null root, so the item has no parent yet.
    return ViewDataBinding.<ItemAdvertisementInfoBinding>inflateInternal(inflater, R.layout.item_advertisement_info, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemAdvertisementInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view of this layout instead of inflating one.
    return (ItemAdvertisementInfoBinding)bind(component, view, R.layout.item_advertisement_info);
  }
}
