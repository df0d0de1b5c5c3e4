/*
 * Base binding for fragment_sample. It carries a SampleViewModel variable and static factories
 * that inflate or bind that layout, while the concrete subclass supplies setViewModel and the
 * rebinding work. Unlike the activity binding it exposes no view references. The subclass passes
 * the local field count to the constructor, and every inflate overload ends in inflateInternal
 * with R.layout.fragment_sample.
 */
package com.ralvenix.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvenix.framework.R;
import com.ralvenix.framework.ui.fragment.SampleViewModel;

/**
 * {@link FragmentSampleBindingImpl}
 */
public abstract class FragmentSampleBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setViewModel and returned unchanged by getViewModel.
   */
  public SampleViewModel mViewModel;

  @Bindable
  public SampleViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable SampleViewModel viewModel);

  @NonNull
  public static FragmentSampleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root gives layout params, and the view joins root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSampleBinding>inflateInternal(inflater, R.layout.fragment_sample, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentSampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must add the root view to a container.
    return ViewDataBinding.<FragmentSampleBinding>inflateInternal(inflater, R.layout.fragment_sample, null, false, component);
  }

  @NonNull
  public static FragmentSampleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSampleBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSampleBinding)bind(component, view, R.layout.fragment_sample);
  }

  /**
   * _localFieldCount tells the parent how many observable fields to watch;
   * FragmentSampleBindingImpl passes 0.
   */
  public FragmentSampleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
