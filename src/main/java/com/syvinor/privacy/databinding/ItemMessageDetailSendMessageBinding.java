/*
 * Declares the typed binding for a sent-message row, which holds the outer layout and the message
 * text view along with the model and view model bound against. The static helpers inflate or bind
 * the send-message layout through the library, which creates the concrete subclass from the
 * resource id. The overloads without a component use the library's default component, and
 * subclasses implement setModel and setViewModel.
 */
package com.syvinor.privacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syvinor.privacy.R;
import com.syvinor.privacy.ui.main.message.detail.MessageDetailViewModel;
import com.syvinor.privacy.ui.main.message.detail.model.MessageDetailModel;

public abstract class ItemMessageDetailSendMessageBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat linearLayout;

  @NonNull
  public final AppCompatTextView textViewMessage;

  /**
   * Holds the last model set, which getModel returns; how it is stored is left to the subclass's
   * setModel.
   */
  @Bindable
  public MessageDetailModel mModel;

  @Bindable
  public MessageDetailViewModel mViewModel;

  /**
   * Only two views are passed up, cast by the subclass from the mapped array, and zero observable
   * fields are tracked.
   */
  public ItemMessageDetailSendMessageBinding(Object _bindingComponent, View _root,
      LinearLayoutCompat linearLayout, AppCompatTextView textViewMessage) {
    super(_bindingComponent, _root, 0);
    this.linearLayout = linearLayout;
    this.textViewMessage = textViewMessage;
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

  /**
   * Passing attachToRoot false returns the row without adding it to root, as list adapters need.
   */
  @NonNull
  public static ItemMessageDetailSendMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMessageDetailSendMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  @NonNull
  public static ItemMessageDetailSendMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemMessageDetailSendMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The send-message layout resource id tells the library which implementation to build.
    return ViewDataBinding.<ItemMessageDetailSendMessageBinding>inflateInternal(inflater, R.layout.item_message_detail_send_message, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemMessageDetailSendMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMessageDetailSendMessageBinding>inflateInternal(inflater, R.layout.item_message_detail_send_message, null, false, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemMessageDetailSendMessageBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemMessageDetailSendMessageBinding)bind(component, view, R.layout.item_message_detail_send_message);
  }
}
