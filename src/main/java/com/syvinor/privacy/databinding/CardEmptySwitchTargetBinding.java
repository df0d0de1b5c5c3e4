/*
 * Declares the binding type for the card_empty_switch_target layout. It holds the
 * SwitchingAddViewModel the card shows and offers static ways to inflate the layout or wrap a view
 * already inflated from it. The concrete subclass supplies setViewModel and the update logic.
 */
package com.syvinor.privacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syvinor.privacy.R;
import com.syvinor.privacy.ui.main.switching.add.SwitchingAddViewModel;

public abstract class CardEmptySwitchTargetBinding extends ViewDataBinding {

public abstract void setViewModel(@Nullable SwitchingAddViewModel ViewModel);

public static @NonNull CardEmptySwitchTargetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The short overloads all end in the deprecated ones with a null binding component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
}
public static @NonNull CardEmptySwitchTargetBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
}
public static @NonNull CardEmptySwitchTargetBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
}
@Deprecated
public static @NonNull CardEmptySwitchTargetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates card_empty_switch_target and casts the binding made for it; attachToRoot decides
    // whether the view is added to root.
    return (CardEmptySwitchTargetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.card_empty_switch_target, root, attachToRoot, component);
}
@Deprecated
public static @NonNull CardEmptySwitchTargetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (CardEmptySwitchTargetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.card_empty_switch_target, null, false, component);
}
@Deprecated
public static @NonNull CardEmptySwitchTargetBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from card_empty_switch_target rather than inflating a new one.
    return (CardEmptySwitchTargetBinding) ViewDataBinding.bind(component, view, R.layout.card_empty_switch_target);
}

  public CardEmptySwitchTargetBinding(View _root, Object _bindingComponent, int _localFieldCount) {
    // _localFieldCount is how many observable fields the subclass tracks; the card binding passes
    // 1 for its LiveData.
    super(_bindingComponent, _root, _localFieldCount);
  }
  public @Nullable SwitchingAddViewModel getViewModel() {
        return mViewModel;
  }

  /**
   * Written by the subclass's setViewModel and read back by getViewModel and executeBindings; it
   * stays null until a view model is set.
   */
  public @Nullable SwitchingAddViewModel mViewModel;

}
