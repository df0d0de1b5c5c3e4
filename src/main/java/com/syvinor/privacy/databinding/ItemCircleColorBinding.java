/*
 * Exposes the colour circle item's ShapedBackgroundIconView and holds three bindable values: a
 * nullable Integer checked, a SwtichingProfileColor and a SwitchingAddViewModel. Every static
 * inflate and bind overload reaches R.layout.item_circle_color through the deprecated versions.
 * The short forms supply DataBindingUtil's default component. The setters are abstract, so the
 * subclass decides which changes trigger a rebind.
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

import com.ralvenix.framework.custom.view.ShapedBackgroundIconView;
import com.ralvenix.notification_switch.type.SwtichingProfileColor;
import com.syvinor.privacy.R;
import com.syvinor.privacy.ui.main.switching.add.SwitchingAddViewModel;

public abstract class ItemCircleColorBinding extends ViewDataBinding {
  @NonNull
  public final ShapedBackgroundIconView imageView;

  /**
   * Boxed, so it can be null before it is set; the subclass's binding pass uses its value as a
   * view visibility.
   */
  @Bindable
  public Integer mChecked;

  /**
   * The colour drawn into imageView; null until setColor is called.
   */
  @Bindable
  public SwtichingProfileColor mColor;

  /**
   * Stored for the layout; getViewModel returns it unchanged.
   */
  @Bindable
  public SwitchingAddViewModel mViewModel;

  public ItemCircleColorBinding(Object _bindingComponent, View _root,
      ShapedBackgroundIconView imageView) {
    // 0 local fields, so no observable field is tracked.
    super(_bindingComponent, _root, 0);
    this.imageView = imageView;
  }

  public abstract void setChecked(@Nullable Integer checked);

  @Nullable
  public Integer getChecked() {
    return mChecked;
  }

  public abstract void setColor(@Nullable SwtichingProfileColor color);

  @Nullable
  public SwtichingProfileColor getColor() {
    return mColor;
  }

  public abstract void setViewModel(@Nullable SwitchingAddViewModel viewModel);

  @Nullable
  public SwitchingAddViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemCircleColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Hands the default component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCircleColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCircleColorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCircleColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the root only lends layout parameters.
    return ViewDataBinding.<ItemCircleColorBinding>inflateInternal(inflater, R.layout.item_circle_color, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemCircleColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent.
    return ViewDataBinding.<ItemCircleColorBinding>inflateInternal(inflater, R.layout.item_circle_color, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemCircleColorBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view of this layout.
    return (ItemCircleColorBinding)bind(component, view, R.layout.item_circle_color);
  }
}
