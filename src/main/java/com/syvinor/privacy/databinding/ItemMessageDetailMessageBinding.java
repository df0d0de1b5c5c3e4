/*
 * Declares the typed binding for a text message row. It holds the outer layout, the message and
 * title text views, and the model and view model that the layout binds against. Each static helper
 * passes the message layout resource to the library, which builds the concrete subclass; the
 * overloads without a component use the library's default. Subclasses implement setModel and
 * setViewModel so that each change can schedule a rebind.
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

public abstract class ItemMessageDetailMessageBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat linearLayout;

  @NonNull
  public final AppCompatTextView textViewMessage;

  @NonNull
  public final AppCompatTextView textViewTitle;

  /**
   * Holds the last model set; getModel and the subclass's executeBindings read it from here.
   */
  @Bindable
  public MessageDetailModel mModel;

  @Bindable
  public MessageDetailViewModel mViewModel;

  /**
   * The views arrive already cast from the mapped view array, and zero observable fields are
   * tracked.
   */
  public ItemMessageDetailMessageBinding(Object _bindingComponent, View _root,
      LinearLayoutCompat linearLayout, AppCompatTextView textViewMessage, AppCompatTextView textViewTitle) {
    super(_bindingComponent, _root, 0);
    this.linearLayout = linearLayout;
    this.textViewMessage = textViewMessage;
    this.textViewTitle = textViewTitle;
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
   * Passing attachToRoot false returns the row without adding it to root, as when list items are
   * created.
   */
  @NonNull
  public static ItemMessageDetailMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMessageDetailMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  @NonNull
  public static ItemMessageDetailMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemMessageDetailMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource id tells the library which implementation to create.
    return ViewDataBinding.<ItemMessageDetailMessageBinding>inflateInternal(inflater, R.layout.item_message_detail_message, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemMessageDetailMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMessageDetailMessageBinding>inflateInternal(inflater, R.layout.item_message_detail_message, null, false, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemMessageDetailMessageBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemMessageDetailMessageBinding)bind(component, view, R.layout.item_message_detail_message);
  }
}
