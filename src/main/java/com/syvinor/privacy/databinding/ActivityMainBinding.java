/*
 * Declares the typed binding for the activity_main layout. It exposes the toolbar, app bar,
 * navigation host, bottom navigation, ad area, barrier and wrapper layout as final view fields,
 * plus the included lock layout as a nested FragmentLockBinding. The constructor fills these
 * fields once, using views the concrete subclass pulls from the inflated tree. Static factories
 * inflate the layout or bind an existing view; the plain overloads pass a null component to the
 * deprecated ones. The subclass implements setViewModel for the bindable MainViewModel.
 */
package com.syvinor.privacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.syvinor.privacy.ui.main.MainViewModel;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adViewArea;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final LinearLayoutCompat linearLayout;

  /**
   * A binding object for the included lock layout, not a view; the lock layout's own views are
   * reached through it.
   */
  @NonNull
  public final FragmentLockBinding lockView;

  @NonNull
  public final FragmentContainerView navigationHostFragment;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Returned unchanged by getViewModel; null until a model is set.
   */
  @Bindable
  public MainViewModel mViewModel;

  public ActivityMainBinding(Object _bindingComponent, View _root,
      FrameLayout adViewArea, AppBarLayout appbar, Barrier barrier,
      BottomNavigationView bottomNavigationView, LinearLayoutCompat linearLayout,
      FragmentLockBinding lockView, FragmentContainerView navigationHostFragment,
      Toolbar toolbar) {
    // Two local field slots are reserved for the objects the subclass observes: the included lock
    // binding and the view model's adView LiveData.
    super(_bindingComponent, _root, 2);
    this.adViewArea = adViewArea;
    this.appbar = appbar;
    this.barrier = barrier;
    this.bottomNavigationView = bottomNavigationView;
    this.linearLayout = linearLayout;
    this.lockView = lockView;
    this.navigationHostFragment = navigationHostFragment;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  @Nullable
  public MainViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Inflation goes ahead with a null component; the fetched default is not used.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Resolves to the two-argument overload: no parent and no attach.
    return inflate(inflater, null);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_main and returns the binding built for it; the tree is attached to root
    // only when attachToRoot is true.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, com.syvinor.privacy.R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, com.syvinor.privacy.R.layout.activity_main, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails if the binding found for this view is of another type.
    return (ActivityMainBinding)bind(component, view, com.syvinor.privacy.R.layout.activity_main);
  }
}
