/*
 * Declares the typed handle to the dialog_reply_chat_message layout. It exposes the advertisement
 * area, the up and down image views, three linear layouts, the list, and a bindable
 * ReplyMessageViewModel. Every inflate and bind overload ends in ViewDataBinding.inflateInternal
 * or bind with that layout id; the shorter overloads fill in DataBindingUtil's default component.
 * A concrete subclass supplies setViewModel and carries out the view updates.
 */
package com.syvinor.privacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syvinor.privacy.R;
import com.syvinor.privacy.framework.view.customview.advertisement.FloatingDialogAdvertisementLayout;
import com.syvinor.privacy.ui.dialog.reply.ReplyMessageViewModel;

public abstract class DialogReplyChatMessageBinding extends ViewDataBinding {
  @NonNull
  public final FloatingDialogAdvertisementLayout advertisementLayout;

  @NonNull
  public final AppCompatImageView imageViewDown;

  @NonNull
  public final AppCompatImageView imageViewUp;

  @NonNull
  public final LinearLayoutCompat linearLayout;

  @NonNull
  public final LinearLayoutCompat linearLayoutBottom;

  @NonNull
  public final LinearLayoutCompat linearLayoutContainer;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Only the subclass's setViewModel writes this field, and it also schedules a rebind;
   * getViewModel simply returns it.
   */
  @Bindable
  public ReplyMessageViewModel mViewModel;

  public DialogReplyChatMessageBinding(Object _bindingComponent, View _root,
      FloatingDialogAdvertisementLayout advertisementLayout, AppCompatImageView imageViewDown,
      AppCompatImageView imageViewUp, LinearLayoutCompat linearLayout,
      LinearLayoutCompat linearLayoutBottom, LinearLayoutCompat linearLayoutContainer,
      RecyclerView recyclerView) {
    // The 3 is the number of observable slots this binding can watch at once, matching the three
    // LiveData values the subclass registers in slots 0, 1 and 2.
    super(_bindingComponent, _root, 3);
    this.advertisementLayout = advertisementLayout;
    this.imageViewDown = imageViewDown;
    this.imageViewUp = imageViewUp;
    this.linearLayout = linearLayout;
    this.linearLayoutBottom = linearLayoutBottom;
    this.linearLayoutContainer = linearLayoutContainer;
    this.recyclerView = recyclerView;
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, root, attachToRoot, component)
   */
  @Deprecated
  @NonNull
  public static DialogReplyChatMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate variants that take a ViewGroup end here, and the inflated layout is added to
    // root only when attachToRoot is true.
    return ViewDataBinding.<DialogReplyChatMessageBinding>inflateInternal(inflater, R.layout.dialog_reply_chat_message, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_reply_chat_message, null, false, component)
   */
  @Deprecated
  @NonNull
  public static DialogReplyChatMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogReplyChatMessageBinding>inflateInternal(inflater, R.layout.dialog_reply_chat_message, null, false, component);
  }

  /**
   * Wraps a view that already holds this layout instead of inflating a new one, using the default
   * component.
   */
  public static DialogReplyChatMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static DialogReplyChatMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must come from dialog_reply_chat_message.
    return (DialogReplyChatMessageBinding)bind(component, view, R.layout.dialog_reply_chat_message);
  }

  @NonNull
  public static DialogReplyChatMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogReplyChatMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Abstract so the concrete binding can store the model, set its own dirty bit and request a
   * rebind.
   */
  public abstract void setViewModel(@Nullable ReplyMessageViewModel viewModel);

  @Nullable
  public ReplyMessageViewModel getViewModel() {
    // Returns whatever setViewModel last stored, which is null before the first call.
    return mViewModel;
  }
}
