/*
 * Declares the binding for the view_password_indicator layout, exposing four dot buttons, their
 * linear layout and a LockViewable presenter variable. The static inflate and bind overloads
 * create or attach the concrete subclass for that layout. The constructor's parameters take the
 * four dots first and the layout last, which the subclass's casts follow.
 */
package com.syvinor.privacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.syvinor.privacy.R;
import com.syvinor.privacy.framework.lock.LockViewable;

public abstract class ViewPasswordIndicatorBinding extends ViewDataBinding {

  public final FloatingActionButton floatingButtonDot1;

  public final FloatingActionButton floatingButtonDot2;

  public final FloatingActionButton floatingButtonDot3;

  public final FloatingActionButton floatingButtonDot4;

  public final LinearLayoutCompat linearLayout;

  /**
   * Latest presenter given to setPresenter; getPresenter returns it and it may be null.
   */
  public LockViewable mPresenter;

  public ViewPasswordIndicatorBinding(Object _bindingComponent, View _root,
      FloatingActionButton floatingButtonDot1, FloatingActionButton floatingButtonDot2,
      FloatingActionButton floatingButtonDot3, FloatingActionButton floatingButtonDot4,
      LinearLayoutCompat linearLayout) {
    // Zero observable slots: no LiveData in this layout drives a view.
    super(_bindingComponent, _root, 0);
    this.floatingButtonDot1 = floatingButtonDot1;
    this.floatingButtonDot2 = floatingButtonDot2;
    this.floatingButtonDot3 = floatingButtonDot3;
    this.floatingButtonDot4 = floatingButtonDot4;
    this.linearLayout = linearLayout;
  }

  public abstract void setPresenter(LockViewable presenter);

  public LockViewable getPresenter() {
    return mPresenter;
  }

  public static ViewPasswordIndicatorBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Each short overload forwards to the component-taking version with a null component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static ViewPasswordIndicatorBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  public static ViewPasswordIndicatorBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ViewPasswordIndicatorBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates R.layout.view_password_indicator, and the cast to ViewPasswordIndicatorBinding
    // depends on that layout.
    return ViewDataBinding.<ViewPasswordIndicatorBinding>inflateInternal(inflater, R.layout.view_password_indicator, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ViewPasswordIndicatorBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates without a parent, so the caller attaches the returned root view.
    return ViewDataBinding.<ViewPasswordIndicatorBinding>inflateInternal(inflater, R.layout.view_password_indicator, null, false, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ViewPasswordIndicatorBinding bind(View view, Object component) {
    // The view must be the root of view_password_indicator for the cast to hold.
    return (ViewPasswordIndicatorBinding)bind(component, view, R.layout.view_password_indicator);
  }
}
