/*
 * Base binding for the item_dialog_message_date row. It holds the model and presenter slots and
 * the static factories that inflate or wrap that layout, but it exposes no view fields. Each
 * factory ends in the data binding library, which creates the concrete binding for the layout id.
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
import com.syvinor.privacy.ui.dialog.presenter.MessageDialogPresenter;
import com.syvinor.privacy.ui.main.message.detail.model.MessageDetailModel;

/**
 * Binding for R.layout.item_dialog_message_date. No views are exposed as fields, only the model
 * and presenter variables.
 */
public abstract class ItemDialogMessageDateBinding extends ViewDataBinding {

  /**
   * Backing field for getModel. Assigning it directly bypasses the dirty marking that setModel
   * does.
   */
  @Bindable
  public MessageDetailModel mModel;

  @Bindable
  public MessageDialogPresenter mPresenter;

  /**
   * Takes the root before the component, the reverse of the sibling bindings, and forwards
   * whatever observable field count the caller gives. The concrete class passes 0.
   */
  public ItemDialogMessageDateBinding(View _root, Object _bindingComponent, int _localFieldCount
  ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The concrete class stores the model and schedules a refresh of the date text.
   */
  public abstract void setModel(@Nullable MessageDetailModel model);

  @Nullable
  public MessageDetailModel getModel() {
    return mModel;
  }

  public abstract void setPresenter(@Nullable MessageDialogPresenter presenter);

  @Nullable
  public MessageDialogPresenter getPresenter() {
    return mPresenter;
  }

  /**
   * When attachToRoot is true, the row is added to root. When it is false, root only supplies
   * layout parameters. Delegates with a null component.
   */
  @NonNull
  public static ItemDialogMessageDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * Hands the caller's component to inflateInternal with this layout id.
   */
  @Deprecated
  @NonNull
  public static ItemDialogMessageDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDialogMessageDateBinding>inflateInternal(inflater, R.layout.item_dialog_message_date, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no container layout parameters apply yet.
   */
  @NonNull
  public static ItemDialogMessageDateBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ItemDialogMessageDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDialogMessageDateBinding>inflateInternal(inflater, R.layout.item_dialog_message_date, null, false, component);
  }

  /**
   * Wraps an existing view inflated from item_dialog_message_date rather than inflating a new one.
   */
  public static ItemDialogMessageDateBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ItemDialogMessageDateBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemDialogMessageDateBinding)bind(component, view, R.layout.item_dialog_message_date);
  }
}
