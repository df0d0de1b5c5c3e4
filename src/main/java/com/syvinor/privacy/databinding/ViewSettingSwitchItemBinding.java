/*
 * Declares the binding for layout view_setting_switch_item: a switch and a text view plus a
 * MutableLiveData model variable. Passing one observable slot to the base class lets the subclass
 * watch the model. Each inflate overload ends in ViewDataBinding.inflateInternal with this layout
 * id, and both bind overloads wrap a view that already exists. Overloads that take no component
 * use DataBindingUtil.getDefaultComponent().
 */
package com.syvinor.privacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.syvinor.privacy.R;

public abstract class ViewSettingSwitchItemBinding extends ViewDataBinding {
  @NonNull
  public final SwitchCompat switchView;

  @NonNull
  public final AppCompatTextView textView;

  /**
   * Holds whatever the last setModel call stored. getModel returns it, and it may be null.
   */
  public MutableLiveData mModel;

  public ViewSettingSwitchItemBinding(Object _bindingComponent, View _root,
      SwitchCompat switchView, AppCompatTextView textView) {
    // The 1 reserves observable slot 0, which the subclass's onFieldChange treats as the model.
    super(_bindingComponent, _root, 1);
    this.switchView = switchView;
    this.textView = textView;
  }

  /**
   * The concrete subclass decides whether setting the model also registers observation and
   * requests a rebind.
   */
  public abstract void setModel(@Nullable MutableLiveData Model);

  @Nullable
  public MutableLiveData getModel() {
    return mModel;
  }

  @NonNull
  public static ViewSettingSwitchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSettingSwitchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on the library building the binding class that is generated for this layout
    // id.
    return (ViewSettingSwitchItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_setting_switch_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewSettingSwitchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSettingSwitchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must add the returned root
    // itself.
    return (ViewSettingSwitchItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_setting_switch_item, null, false, component);
  }

  public static ViewSettingSwitchItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSettingSwitchItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated from this layout. The cast fails if the view came
    // from a different layout.
    return (ViewSettingSwitchItemBinding)ViewDataBinding.bind(component, view, R.layout.view_setting_switch_item);
  }
}
