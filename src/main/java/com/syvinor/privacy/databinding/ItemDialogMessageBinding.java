/*
 * Declares the typed view handles and the model and presenter slots for the item_dialog_message
 * row, plus static factories that either inflate that layout or wrap a view already inflated from
 * it. Each factory ends in the data binding library, which creates the concrete binding registered
 * for the layout id. The subclass supplies the setters and decides how a new model reaches the
 * views.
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
import com.syvinor.privacy.ui.dialog.presenter.MessageDialogPresenter;
import com.syvinor.privacy.ui.main.message.detail.model.MessageDetailModel;

/**
 * Binding for R.layout.item_dialog_message. It exposes the root row and the title and message
 * views; the model and presenter are set through the abstract setters.
 */
public abstract class ItemDialogMessageBinding extends ViewDataBinding {
  /**
   * Final and set once in the constructor, so it points at the same view for the whole life of the
   * binding.
   */
  @NonNull
  public final LinearLayoutCompat linearLayout;

  /**
   * The concrete constructor fills this from binding slot 4.
   */
  @NonNull
  public final AppCompatTextView textViewMessage;

  /**
   * The concrete constructor fills this from binding slot 3.
   */
  @NonNull
  public final AppCompatTextView textViewTitle;

  /**
   * Backing field for getModel. It is public, so writing it directly skips the dirty marking and
   * rebind that setModel performs.
   */
  @Bindable
  public MessageDetailModel mModel;

  @Bindable
  public MessageDialogPresenter mPresenter;

  /**
   * The 0 tells the base class to track no observable fields, so field-level change callbacks
   * never have anything to report.
   */
  public ItemDialogMessageBinding(Object _bindingComponent, View _root,
      LinearLayoutCompat linearLayout, AppCompatTextView textViewMessage,
      AppCompatTextView textViewTitle) {
    super(_bindingComponent, _root, 0);
    this.linearLayout = linearLayout;
    this.textViewMessage = textViewMessage;
    this.textViewTitle = textViewTitle;
  }

  /**
   * The concrete class decides whether a new model marks the views for refresh.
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
   * When attachToRoot is true, the inflated row is added to root. When it is false, root only
   * supplies layout parameters. Delegates with a null component.
   */
  @NonNull
  public static ItemDialogMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * Passes the caller's component straight to inflateInternal together with this layout id.
   */
  @Deprecated
  @NonNull
  public static ItemDialogMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDialogMessageBinding>inflateInternal(inflater, R.layout.item_dialog_message, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the row has no container layout parameters until it is added to
   * one.
   */
  @NonNull
  public static ItemDialogMessageBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ItemDialogMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDialogMessageBinding>inflateInternal(inflater, R.layout.item_dialog_message, null, false, component);
  }

  /**
   * Wraps an existing view inflated from item_dialog_message instead of inflating a new one.
   */
  public static ItemDialogMessageBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ItemDialogMessageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemDialogMessageBinding)bind(component, view, R.layout.item_dialog_message);
  }
}
