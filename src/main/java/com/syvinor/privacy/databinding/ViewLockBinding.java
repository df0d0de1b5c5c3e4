/*
 * Declares the binding for the view_lock layout, exposing its linear layout, password indicator
 * and text view, and a LockViewable presenter variable. The static inflate and bind overloads
 * create or attach the concrete subclass. The subclass passes the presenter on to the indicator
 * and the pincode view rather than observing any LiveData.
 */
package com.syvinor.privacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syvinor.privacy.R;
import com.syvinor.privacy.framework.lock.LockViewable;
import com.syvinor.privacy.framework.view.customview.lock.PasswordIndicator;

public abstract class ViewLockBinding extends ViewDataBinding {

  public final LinearLayoutCompat linearLayout;

  /**
   * The custom indicator view; the subclass hands it the presenter through its own setPresenter.
   */
  public final PasswordIndicator passwordIndicator;

  public final AppCompatTextView textView;

  /**
   * Latest presenter given to setPresenter; getPresenter returns it and it may be null.
   */
  public LockViewable mPresenter;

  public ViewLockBinding(Object _bindingComponent, View _root,
      LinearLayoutCompat linearLayout, PasswordIndicator passwordIndicator,
      AppCompatTextView textView) {
    // Zero observable slots: this layout registers no LiveData, so its views update only when the
    // presenter is set or on a full rebind.
    super(_bindingComponent, _root, 0);
    this.linearLayout = linearLayout;
    this.passwordIndicator = passwordIndicator;
    this.textView = textView;
  }

  public abstract void setPresenter(LockViewable presenter);

  public LockViewable getPresenter() {
    return mPresenter;
  }

  public static ViewLockBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Each short overload forwards to the component-taking version with a null component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static ViewLockBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  public static ViewLockBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ViewLockBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // Inflates R.layout.view_lock, and the cast to ViewLockBinding depends on that layout.
    return ViewDataBinding.<ViewLockBinding>inflateInternal(inflater, R.layout.view_lock, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ViewLockBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates without a parent, so the caller must attach the returned root view.
    return ViewDataBinding.<ViewLockBinding>inflateInternal(inflater, R.layout.view_lock, null, false, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ViewLockBinding bind(View view, Object component) {
    // The view must be the root of view_lock for the cast to hold.
    return (ViewLockBinding)bind(component, view, R.layout.view_lock);
  }
}
