/*
 * Declares a date row in a message detail list that holds a MessageDetailModel and a
 * MessageDetailViewModel but exposes no view fields. The static factories follow the same path as
 * the other bindings. Overloads without a component call DataBindingUtil.getDefaultComponent(),
 * drop the result and delegate with a null component to overloads that call ViewDataBinding for
 * the item_message_detail_date layout. A subclass implements the two setters and fills the fields
 * the getters return.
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
import com.syvinor.privacy.ui.main.message.detail.MessageDetailViewModel;
import com.syvinor.privacy.ui.main.message.detail.model.MessageDetailModel;

public abstract class ItemMessageDetailDateBinding extends ViewDataBinding {
  /**
   * Filled by the subclass's setModel; getModel returns it as stored, null until set.
   */
  public MessageDetailModel mModel;

  /**
   * Filled by the subclass's setViewModel; getViewModel returns it as stored.
   */
  public MessageDetailViewModel mViewModel;

  /**
   * Argument order differs from the sibling bindings: the root comes before the component, and the
   * subclass supplies the local field count instead of it being fixed at 0.
   */
  public ItemMessageDetailDateBinding(View _root, Object _bindingComponent, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModel(@Nullable MessageDetailModel model);

  @Nullable
  public MessageDetailModel getModel() {
    return mModel;
  }

  public abstract void setViewModel(@Nullable MessageDetailViewModel viewModel);

  @Nullable
  public MessageDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemMessageDetailDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ItemMessageDetailDateBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ItemMessageDetailDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_message_detail_date under the given parent with the attach flag, typed by the
    // explicit argument.
    return ViewDataBinding.<ItemMessageDetailDateBinding>inflateInternal(inflater, R.layout.item_message_detail_date, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemMessageDetailDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMessageDetailDateBinding>inflateInternal(inflater, R.layout.item_message_detail_date, null, false, component);
  }

  public static ItemMessageDetailDateBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ItemMessageDetailDateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of item_message_detail_date.
    return (ItemMessageDetailDateBinding)bind(component, view, R.layout.item_message_detail_date);
  }
}
