/*
 * Holds typed references to the toolbar and bottom navigation view of the activity_sample layout,
 * together with a SampleViewModel variable, and offers static factories that inflate or bind that
 * layout. Every inflate overload ends in inflateInternal with R.layout.activity_sample. The bind
 * overloads cast the result of the parent's bind. The concrete subclass supplies setViewModel and
 * the rebinding logic.
 */
package com.ralvenix.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvenix.framework.R;
import com.ralvenix.framework.ui.activity.SampleViewModel;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * {@link ActivitySampleBindingImpl}
 */
public abstract class ActivitySampleBinding extends ViewDataBinding {
  /**
   * Shared with the subclass, which writes it in setViewModel; getViewModel reads it back as
   * stored.
   */
  public SampleViewModel mViewModel;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final Toolbar toolbar;

  public ActivitySampleBinding(Object _bindingComponent, View _root,
      BottomNavigationView bottomNavigationView, Toolbar toolbar) {
    // Zero local fields are passed, so no observable field is watched for change callbacks.
    super(_bindingComponent, _root, 0);
    this.bottomNavigationView = bottomNavigationView;
    this.toolbar = toolbar;
  }

  @Bindable
  public SampleViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable SampleViewModel viewModel);

  @NonNull
  public static ActivitySampleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component. root supplies layout params, and the view is
    // added to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySampleBinding>inflateInternal(inflater, R.layout.activity_sample, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no root the inflated view has no parent and no parent-derived layout params, so the
    // caller must add it to a container.
    return ViewDataBinding.<ActivitySampleBinding>inflateInternal(inflater, R.layout.activity_sample, null, false, component);
  }

  @NonNull
  public static ActivitySampleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySampleBinding bind(@NonNull View view, @Nullable Object component) {
    // Meant for a view already inflated from activity_sample; the result of the parent's bind is
    // cast to this type.
    return (ActivitySampleBinding)bind(component, view, R.layout.activity_sample);
  }
}
