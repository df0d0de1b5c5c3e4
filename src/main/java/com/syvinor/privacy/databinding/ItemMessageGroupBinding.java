/*
 * Declares the typed handle for the message group item: a LinearLayoutCompat root and two bindable
 * variables, a MessageGroupModel and a MessageGroupViewModel. Both setters are abstract so the
 * subclass can flag changes and request rebinds, while the getters read the protected fields
 * directly. Every static factory resolves the layout through R.layout.item_message_group, and the
 * shorter forms fill in DataBindingUtil's default component.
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
import com.syvinor.privacy.ui.main.message.group.MessageGroupViewModel;

public abstract class ItemMessageGroupBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat linearLayout;

  /**
   * Both variables may be null; the subclass copies them into locals before use and treats null as
   * missing data.
   */
  @Bindable
  protected MessageGroupModel mModel;

  @Bindable
  protected MessageGroupViewModel mViewModel;

  protected ItemMessageGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat linearLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLayout = linearLayout;
  }

  public abstract void setModel(@Nullable MessageGroupModel model);

  @Nullable
  public MessageGroupModel getModel() {
    return mModel;
  }

  public abstract void setViewModel(@Nullable MessageGroupViewModel viewModel);

  @Nullable
  public MessageGroupViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemMessageGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMessageGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a parent and attachToRoot false, the view gets the parent's layout parameters without
    // being added to it.
    return ViewDataBinding.<ItemMessageGroupBinding>inflateInternal(inflater, R.layout.item_message_group, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMessageGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMessageGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMessageGroupBinding>inflateInternal(inflater, R.layout.item_message_group, null, false, component);
  }

  public static ItemMessageGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMessageGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of the base bind; view must be the root of an item_message_group layout.
    return (ItemMessageGroupBinding)bind(component, view, R.layout.item_message_group);
  }
}
