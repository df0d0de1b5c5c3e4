/*
 * Declares the typed handle for a selectable target row: a LinearLayoutCompat root and three
 * bindable variables, a Boolean checked state, a MessageGroupModel and a SwitchingAddViewModel.
 * The abstract setters leave flagging and rebinding to the concrete subclass, and the getters
 * return the protected fields. The static inflate and bind methods resolve
 * R.layout.item_switch_target and fill in DataBindingUtil's default component when none is given.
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

import com.syvinor.privacy.R;
import com.syvinor.privacy.ui.main.message.group.model.MessageGroupModel;
import com.syvinor.privacy.ui.main.switching.add.SwitchingAddViewModel;

public abstract class ItemSwitchTargetBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat linearLayout;

  /**
   * Boxed Boolean so it can be null; the subclass unboxes null as false, which leaves the check
   * image hidden.
   */
  @Bindable
  protected Boolean mChecked;

  @Bindable
  protected MessageGroupModel mModel;

  @Bindable
  protected SwitchingAddViewModel mViewModel;

  protected ItemSwitchTargetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat linearLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    // linearLayout is the row root, taken from slot 0 of the subclass's mapped array.
    this.linearLayout = linearLayout;
  }

  public abstract void setChecked(@Nullable Boolean checked);

  @Nullable
  public Boolean getChecked() {
    return mChecked;
  }

  public abstract void setModel(@Nullable MessageGroupModel model);

  @Nullable
  public MessageGroupModel getModel() {
    return mModel;
  }

  public abstract void setViewModel(@Nullable SwitchingAddViewModel viewModel);

  @Nullable
  public SwitchingAddViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemSwitchTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSwitchTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding for a newly inflated item_switch_target; attachToRoot decides whether
    // the view is added to root.
    return ViewDataBinding.<ItemSwitchTargetBinding>inflateInternal(inflater, R.layout.item_switch_target, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSwitchTargetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSwitchTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSwitchTargetBinding>inflateInternal(inflater, R.layout.item_switch_target, null, false, component);
  }

  public static ItemSwitchTargetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSwitchTargetBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an item_switch_target layout for the cast to match.
    return (ItemSwitchTargetBinding)bind(component, view, R.layout.item_switch_target);
  }
}
