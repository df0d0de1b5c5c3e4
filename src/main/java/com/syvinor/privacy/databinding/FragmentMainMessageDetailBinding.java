/*
 * Abstract binding for the fragment_main_message_detail layout, exposing its divider line, its
 * LinearLayoutCompat and its RecyclerView, and holding a MessageDetailViewModel. The inflate and
 * bind overloads without a component argument pass DataBindingUtil.getDefaultComponent() to the
 * overloads that take one. Those overloads call inflateInternal or ViewDataBinding.bind with this
 * layout's id. How setViewModel updates the views is left to the concrete subclass.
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

import com.syvinor.privacy.ui.main.message.detail.MessageDetailViewModel;

public abstract class FragmentMainMessageDetailBinding extends ViewDataBinding {
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayoutCompat linearLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Written by the subclass's setViewModel and returned by getViewModel; null until a view model
   * is set.
   */
  public MessageDetailViewModel mViewModel;

  public FragmentMainMessageDetailBinding(Object _bindingComponent, View _root,
      View line, LinearLayoutCompat linearLayout, RecyclerView recyclerView) {
    // The 0 is the number of observable local fields, so this layout watches no LiveData or
    // observable fields of its own.
    super(_bindingComponent, _root, 0);
    this.line = line;
    this.linearLayout = linearLayout;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable MessageDetailViewModel viewModel);

  @Nullable
  public MessageDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMainMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root; root may be null, and then
    // nothing is attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMainMessageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMainMessageDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the two-argument variant, both keyed by the same layout
    // id.
    return ViewDataBinding.<FragmentMainMessageDetailBinding>inflateInternal(inflater, com.syvinor.privacy.R.layout.fragment_main_message_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentMainMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the inflated view is left detached and gets no layout params
    // from a parent.
    return ViewDataBinding.<FragmentMainMessageDetailBinding>inflateInternal(inflater, com.syvinor.privacy.R.layout.fragment_main_message_detail, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentMainMessageDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding for the given layout id, so the cast narrows
    // it to this type.
    return (FragmentMainMessageDetailBinding)bind(component, view, com.syvinor.privacy.R.layout.fragment_main_message_detail);
  }
}
