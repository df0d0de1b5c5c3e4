/*
 * Abstract binding for the fragment_main_message_group_hidden layout, exposing its RecyclerView
 * and holding a MessageHiddenViewModel. The inflate and bind overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent() to the overloads that take one. Those
 * overloads call inflateInternal or ViewDataBinding.bind with this layout's id. How setViewModel
 * affects the views is decided by the concrete subclass.
 */
package com.syvinor.privacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syvinor.privacy.ui.main.message.group.hidden.MessageHiddenViewModel;

public abstract class FragmentMainMessageGroupHiddenBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Set by the subclass's setViewModel and returned by getViewModel; null until assigned.
   */
  public MessageHiddenViewModel mViewModel;

  public FragmentMainMessageGroupHiddenBinding(Object _bindingComponent, View _root,
      RecyclerView recyclerView) {
    // The 0 means no observable local fields, so, unlike the group binding, no LiveData slot is
    // reserved here.
    super(_bindingComponent, _root, 0);
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable MessageHiddenViewModel viewModel);

  @Nullable
  public MessageHiddenViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMainMessageGroupHiddenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated view is added to root; a null root leaves it
    // detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMainMessageGroupHiddenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMainMessageGroupHiddenBinding bind(@NonNull View view) {
    // Wraps an already-inflated view of this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainMessageGroupHiddenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload reaches inflateInternal with this same layout id.
    return ViewDataBinding.<FragmentMainMessageGroupHiddenBinding>inflateInternal(inflater, com.syvinor.privacy.R.layout.fragment_main_message_group_hidden, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentMainMessageGroupHiddenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the view detached, without parent layout params.
    return ViewDataBinding.<FragmentMainMessageGroupHiddenBinding>inflateInternal(inflater, com.syvinor.privacy.R.layout.fragment_main_message_group_hidden, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentMainMessageGroupHiddenBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a general ViewDataBinding for the layout id, so the cast narrows it to
    // this type.
    return (FragmentMainMessageGroupHiddenBinding)bind(component, view, com.syvinor.privacy.R.layout.fragment_main_message_group_hidden);
  }
}
