/*
 * Abstract binding for the fragment_main_message_group layout, exposing its RecyclerView and
 * holding a MessageGroupViewModel. The inflate and bind overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent() to the overloads that take one. Those overloads go
 * through inflateInternal or ViewDataBinding.bind with this layout's id. The concrete subclass
 * observes the view model's visibility values.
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

import com.syvinor.privacy.ui.main.message.group.MessageGroupViewModel;

public abstract class FragmentMainMessageGroupBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Set by the subclass's setViewModel and returned by getViewModel; null until assigned.
   */
  public MessageGroupViewModel mViewModel;

  public FragmentMainMessageGroupBinding(Object _bindingComponent, View _root,
      RecyclerView recyclerView) {
    // The 2 reserves two observable local-field slots, which the subclass uses for its two
    // visibility LiveData values (slots 0 and 1).
    super(_bindingComponent, _root, 2);
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable MessageGroupViewModel viewModel);

  @Nullable
  public MessageGroupViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMainMessageGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated view is added to root; a null root leaves it
    // detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMainMessageGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMainMessageGroupBinding bind(@NonNull View view) {
    // Wraps an existing view of this layout rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainMessageGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMainMessageGroupBinding>inflateInternal(inflater, com.syvinor.privacy.R.layout.fragment_main_message_group, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentMainMessageGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean no attachment and no parent layout params.
    return ViewDataBinding.<FragmentMainMessageGroupBinding>inflateInternal(inflater, com.syvinor.privacy.R.layout.fragment_main_message_group, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentMainMessageGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, so the cast narrows it to this type.
    return (FragmentMainMessageGroupBinding)bind(component, view, com.syvinor.privacy.R.layout.fragment_main_message_group);
  }
}
