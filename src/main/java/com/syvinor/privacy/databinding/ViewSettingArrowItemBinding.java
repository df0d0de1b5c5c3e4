/*
 * Declares the binding for layout view_setting_arrow_item: an image view and a text view with no
 * bound variables. Each inflate overload ends in ViewDataBinding.inflateInternal with this layout
 * id, and both bind overloads wrap a view that already exists. The variants that take no component
 * pass DataBindingUtil.getDefaultComponent(). The concrete subclass that the library creates does
 * the view mapping.
 */
package com.syvinor.privacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syvinor.privacy.R;

public abstract class ViewSettingArrowItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatTextView textView;

  public ViewSettingArrowItemBinding(Object _bindingComponent, View _root,
      AppCompatImageView imageView, AppCompatTextView textView) {
    // 0 is the number of observable fields this layout watches, since it binds no variables.
    super(_bindingComponent, _root, 0);
    this.imageView = imageView;
    this.textView = textView;
  }

  @NonNull
  public static ViewSettingArrowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so the result matches the component-taking overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSettingArrowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on the library building the binding class that is generated for this layout
    // id.
    return (ViewSettingArrowItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_setting_arrow_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewSettingArrowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSettingArrowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must add the returned root to
    // a hierarchy.
    return (ViewSettingArrowItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_setting_arrow_item, null, false, component);
  }

  public static ViewSettingArrowItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSettingArrowItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated from this layout. The cast fails if the view came
    // from a different layout.
    return (ViewSettingArrowItemBinding)ViewDataBinding.bind(component, view, R.layout.view_setting_arrow_item);
  }
}
