/*
 * Holds typed references to the PIN keypad views: ten digit text views, a clear image button, and
 * a LockViewable presenter slot. The static inflate and bind methods create an instance for
 * R.layout.view_pin_code, or attach one to a view already inflated from it, through the
 * ViewDataBinding base class. ViewPinCodeBindingImpl supplies setPresenter and routes the key
 * clicks to the presenter.
 */
package com.syvinor.privacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syvinor.privacy.R;
import com.syvinor.privacy.framework.lock.LockViewable;

@SuppressWarnings("unchecked")
public abstract class ViewPinCodeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView textView0;

  @NonNull
  public final AppCompatTextView textView1;

  @NonNull
  public final AppCompatTextView textView2;

  @NonNull
  public final AppCompatTextView textView3;

  @NonNull
  public final AppCompatTextView textView4;

  @NonNull
  public final AppCompatTextView textView5;

  @NonNull
  public final AppCompatTextView textView6;

  @NonNull
  public final AppCompatTextView textView7;

  @NonNull
  public final AppCompatTextView textView8;

  @NonNull
  public final AppCompatTextView textView9;

  @NonNull
  public final AppCompatImageButton textViewClear;

  /**
   * Only setPresenter in ViewPinCodeBindingImpl writes this field. Clicks read it at the moment
   * they fire, so it may be null until a presenter is set.
   */
  public LockViewable mPresenter;

  /**
   * Receives views that the subclass has already picked out of the layout. Each one is stored as
   * given, so the view fields stay fixed for the life of the binding.
   */
  public ViewPinCodeBinding(Object _bindingComponent, View _root,
      AppCompatTextView textView0, AppCompatTextView textView1, AppCompatTextView textView2,
      AppCompatTextView textView3, AppCompatTextView textView4, AppCompatTextView textView5,
      AppCompatTextView textView6, AppCompatTextView textView7, AppCompatTextView textView8,
      AppCompatTextView textView9, AppCompatImageButton textViewClear) {
    // The zero tells the base class that this binding observes no fields, so it sets up no field
    // listeners.
    super(_bindingComponent, _root, 0);
    this.textView0 = textView0;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.textViewClear = textViewClear;
  }

  /**
   * Abstract so that the implementation can also mark the binding dirty and request a rebind
   * whenever the presenter changes.
   */
  public abstract void setPresenter(@Nullable LockViewable presenter);

  @Nullable
  public LockViewable getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ViewPinCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Forwards with a null component and leaves the choice of binding component to the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ViewPinCodeBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Delegates with no parent, so the inflated root is not attached to any container.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ViewPinCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here: it inflates R.layout.view_pin_code and returns the binding
    // the base class created for it.
    return ViewDataBinding.<ViewPinCodeBinding>inflateInternal(inflater, R.layout.view_pin_code, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewPinCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewPinCodeBinding>inflateInternal(inflater, R.layout.view_pin_code, null, false, component);
  }

  public static ViewPinCodeBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ViewPinCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view that is already inflated. The cast holds only if the view came from
    // R.layout.view_pin_code.
    return (ViewPinCodeBinding)bind(component, view, R.layout.view_pin_code);
  }
}
