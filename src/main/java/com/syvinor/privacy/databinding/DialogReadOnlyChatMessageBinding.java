/*
 * Binds the dialog_read_only_chat_message layout, exposing six of its views and holding a
 * ReadOnlyMessageViewModel. The factories all go through ViewDataBinding with
 * R.layout.dialog_read_only_chat_message and cast the library's result. The subclass fills the
 * view fields from fixed slots of its bindings array. It also decides how a new view model is
 * applied, while getViewModel returns the stored field.
 */
package com.syvinor.privacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.syvinor.privacy.R;
import com.syvinor.privacy.framework.view.customview.advertisement.FloatingDialogAdvertisementLayout;
import com.syvinor.privacy.ui.dialog.read.ReadOnlyMessageViewModel;

public abstract class DialogReadOnlyChatMessageBinding extends ViewDataBinding {
  @NonNull
  public final FloatingDialogAdvertisementLayout advertisementLayout;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final FloatingActionButton floatingButton;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final LinearLayoutCompat linearLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Null until setViewModel stores a model.
   */
  public ReadOnlyMessageViewModel mViewModel;

  public DialogReadOnlyChatMessageBinding(Object _bindingComponent, View _root,
      FloatingDialogAdvertisementLayout advertisementLayout, CardView cardView,
      FloatingActionButton floatingButton, AppCompatImageView imageView,
      LinearLayoutCompat linearLayout, RecyclerView recyclerView) {
    // No local fields, so no observable object is watched.
    super(_bindingComponent, _root, 0);
    this.advertisementLayout = advertisementLayout;
    this.cardView = cardView;
    this.floatingButton = floatingButton;
    this.imageView = imageView;
    this.linearLayout = linearLayout;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable ReadOnlyMessageViewModel viewModel);

  @Nullable
  public ReadOnlyMessageViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogReadOnlyChatMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The component lookup's result is discarded, and the next overload receives null.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static DialogReadOnlyChatMessageBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Delegates to the (LayoutInflater, Object) overload, which uses no parent and does not
    // attach.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static DialogReadOnlyChatMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Correct only while the layout id maps to a DialogReadOnlyChatMessageBinding subclass.
    return (DialogReadOnlyChatMessageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_read_only_chat_message, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogReadOnlyChatMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DialogReadOnlyChatMessageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_read_only_chat_message, null, false, component);
  }

  public static DialogReadOnlyChatMessageBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // Binds an already inflated view of this layout, with null as the component.
    return bind(view, null);
  }

  @Deprecated
  public static DialogReadOnlyChatMessageBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogReadOnlyChatMessageBinding) ViewDataBinding.bind(component, view, R.layout.dialog_read_only_chat_message);
  }
}
