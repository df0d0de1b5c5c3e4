/*
 * Holds typed references to the premium item views: a MaterialButton, a label text view, a
 * description text view and the LinearLayoutCompat root. The binding exposes no variables. The
 * static inflate and bind methods create an instance for R.layout.view_premium_item, or attach one
 * to an existing view, through the ViewDataBinding base class. ViewPremiumItemBindingImpl supplies
 * the located views.
 */
package com.syvinor.privacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.syvinor.privacy.R;

@SuppressWarnings("unchecked")
public abstract class ViewPremiumItemBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton button;

  @NonNull
  public final LinearLayoutCompat linearLayout;

  @NonNull
  public final AppCompatTextView textViewDescription;

  @NonNull
  public final AppCompatTextView textViewLabel;

  /**
   * Each view is stored as passed in by the subclass. Every field is final, so the references stay
   * fixed for the life of the binding.
   */
  public ViewPremiumItemBinding(Object _bindingComponent, View _root,
      MaterialButton button, LinearLayoutCompat linearLayout,
      AppCompatTextView textViewDescription, AppCompatTextView textViewLabel) {
    // Zero means the base class observes no fields for this layout.
    super(_bindingComponent, _root, 0);
    this.button = button;
    this.linearLayout = linearLayout;
    this.textViewDescription = textViewDescription;
    this.textViewLabel = textViewLabel;
  }

  @NonNull
  public static ViewPremiumItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Passes a null component and lets the four-argument overload handle it.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ViewPremiumItemBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Inflates with no parent, so the root is not attached to any container.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ViewPremiumItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here, inflating R.layout.view_premium_item and returning the
    // binding the base class created.
    return ViewDataBinding.<ViewPremiumItemBinding>inflateInternal(inflater, R.layout.view_premium_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewPremiumItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewPremiumItemBinding>inflateInternal(inflater, R.layout.view_premium_item, null, false, component);
  }

  public static ViewPremiumItemBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ViewPremiumItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to an already inflated view. The cast holds only if the view came from
    // R.layout.view_premium_item.
    return (ViewPremiumItemBinding)bind(component, view, R.layout.view_premium_item);
  }
}
