/*
 * Declares the typed handle for the tutorial layout: a ViewPager2, five ShapedBackgroundIconView
 * fields and a TutorialMainViewModel variable. Every static factory ends in one of two library
 * calls with R.layout.fragment_tutorial_main: inflateInternal for the inflate forms, or the base
 * class bind for the bind forms. The library then returns the concrete subclass registered for
 * that layout. The shorter overloads fill in DataBindingUtil's default component, and the
 * overloads that take a component are marked deprecated.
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
import androidx.viewpager2.widget.ViewPager2;

import com.ralvenix.framework.custom.view.ShapedBackgroundIconView;
import com.syvinor.privacy.R;
import com.syvinor.privacy.ui.tutorial.fragment.main.TutorialMainViewModel;

public abstract class FragmentTutorialMainBinding extends ViewDataBinding {
  @NonNull
  public final ShapedBackgroundIconView imageViewDot1;

  @NonNull
  public final ShapedBackgroundIconView imageViewDot2;

  @NonNull
  public final ShapedBackgroundIconView imageViewDot3;

  @NonNull
  public final ShapedBackgroundIconView imageViewDot4;

  @NonNull
  public final ShapedBackgroundIconView imageViewDot5;

  @NonNull
  public final ViewPager2 viewPager;

  @Bindable
  protected TutorialMainViewModel mViewModel;

  protected FragmentTutorialMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapedBackgroundIconView imageViewDot1, ShapedBackgroundIconView imageViewDot2,
      ShapedBackgroundIconView imageViewDot3, ShapedBackgroundIconView imageViewDot4,
      ShapedBackgroundIconView imageViewDot5, ViewPager2 viewPager) {
    // _localFieldCount sizes the base class's table of observed fields; the concrete subclass
    // passes 0 because it observes none.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewDot1 = imageViewDot1;
    this.imageViewDot2 = imageViewDot2;
    this.imageViewDot3 = imageViewDot3;
    this.imageViewDot4 = imageViewDot4;
    this.imageViewDot5 = imageViewDot5;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(@Nullable TutorialMainViewModel viewModel);

  @Nullable
  public TutorialMainViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentTutorialMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTutorialMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its binding; with attachToRoot false, root only supplies
    // layout parameters and the view is not added to it.
    return ViewDataBinding.<FragmentTutorialMainBinding>inflateInternal(inflater, R.layout.fragment_tutorial_main, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTutorialMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTutorialMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the view is created detached and without parent layout
    // parameters.
    return ViewDataBinding.<FragmentTutorialMainBinding>inflateInternal(inflater, R.layout.fragment_tutorial_main, null, false, component);
  }

  public static FragmentTutorialMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTutorialMainBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a fragment_tutorial_main layout for the library to produce a
    // binding of this type.
    return (FragmentTutorialMainBinding)bind(component, view, R.layout.fragment_tutorial_main);
  }
}
