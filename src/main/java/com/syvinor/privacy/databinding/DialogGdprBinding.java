/*
 * Binds the dialog_gdpr layout, exposing its root LinearLayoutCompat and a RecyclerView and
 * holding a GdprViewModel for the concrete subclass. The static inflate and bind methods all
 * resolve through ViewDataBinding with R.layout.dialog_gdpr and cast the library's result to this
 * type. The subclass's setViewModel stores the model and schedules a rebind, and getViewModel
 * returns the stored field.
 */
package com.syvinor.privacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syvinor.privacy.R;
import com.syvinor.privacy.ui.tutorial.dialog.GdprViewModel;

public abstract class DialogGdprBinding extends ViewDataBinding {
  /**
   * The layout's root view, taken from slot 0 of the subclass's bindings array.
   */
  @NonNull
  public final LinearLayoutCompat linearLayout;

  /**
   * Slot 4, located by id only, so the binding attaches no listener and no data to it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Null until setViewModel stores a model, and it can be reset to null later.
   */
  public GdprViewModel mViewModel;

  public DialogGdprBinding(Object _bindingComponent, View _root,
      LinearLayoutCompat linearLayout, RecyclerView recyclerView) {
    super(_bindingComponent, _root, 0);
    this.linearLayout = linearLayout;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable GdprViewModel viewModel);

  @Nullable
  public GdprViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogGdprBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The fetched component is discarded, and null is passed on as the component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static DialogGdprBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Calls the (LayoutInflater, Object) overload, so the view has no parent and is not attached.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static DialogGdprBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Valid only while R.layout.dialog_gdpr maps to a DialogGdprBinding subclass in the library's
    // mapper.
    return (DialogGdprBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_gdpr, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogGdprBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DialogGdprBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_gdpr, null, false, component);
  }

  public static DialogGdprBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // Binds an already inflated dialog_gdpr view with a null component.
    return bind(view, null);
  }

  @Deprecated
  public static DialogGdprBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogGdprBinding) ViewDataBinding.bind(component, view, R.layout.dialog_gdpr);
  }
}
