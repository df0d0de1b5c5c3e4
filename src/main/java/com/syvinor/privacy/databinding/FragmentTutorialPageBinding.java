/*
 * Exposes the four views of the tutorial page layout (a button, an image and two text views) as
 * final fields, and holds the TutorialViewModel the layout binds to. Every static inflate and bind
 * overload ends in one of the deprecated versions, which use R.layout.fragment_tutorial_page. The
 * shorter forms only add DataBindingUtil's default component. setViewModel is abstract, so the
 * subclass decides how a new model marks the binding for a rebind.
 */
package com.syvinor.privacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.syvinor.privacy.R;
import com.syvinor.privacy.ui.tutorial.fragment.base.TutorialViewModel;

public abstract class FragmentTutorialPageBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton button;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatTextView textViewContent;

  @NonNull
  public final AppCompatTextView textViewTitle;

  /**
   * The subclass's setViewModel writes this field, and getViewModel returns it unchanged, so it
   * stays null until a model is set.
   */
  @Bindable
  public TutorialViewModel mViewModel;

  public FragmentTutorialPageBinding(Object _bindingComponent, View _root,
      MaterialButton button, AppCompatImageView imageView, AppCompatTextView textViewContent,
      AppCompatTextView textViewTitle) {
    // Passing 0 local fields tells ViewDataBinding that no observable field is tracked, so no
    // field-change listener is ever registered.
    super(_bindingComponent, _root, 0);
    this.button = button;
    this.imageView = imageView;
    this.textViewContent = textViewContent;
    this.textViewTitle = textViewTitle;
  }

  public abstract void setViewModel(@Nullable TutorialViewModel viewModel);

  @Nullable
  public TutorialViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentTutorialPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component to the four-argument overload, which does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTutorialPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTutorialPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTutorialPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflater receives root and attachToRoot; when attachToRoot is false, the root only
    // supplies layout parameters and the view is not added to it.
    return ViewDataBinding.<FragmentTutorialPageBinding>inflateInternal(inflater, R.layout.fragment_tutorial_page, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentTutorialPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and false, the inflated view has no parent and gets no layout parameters
    // from one.
    return ViewDataBinding.<FragmentTutorialPageBinding>inflateInternal(inflater, R.layout.fragment_tutorial_page, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentTutorialPageBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return (FragmentTutorialPageBinding)bind(component, view, R.layout.fragment_tutorial_page);
  }
}
