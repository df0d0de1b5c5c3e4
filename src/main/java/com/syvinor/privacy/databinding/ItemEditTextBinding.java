/*
 * Declares a text input row with a TextInputLayout and its TextInputEditText, and factories for
 * the item_edit_text layout. Overloads without a component call
 * DataBindingUtil.getDefaultComponent(), drop the result and delegate with a null component to the
 * deprecated overloads, which call ViewDataBinding to inflate or map the layout. No variables are
 * declared, so the binding only exposes the two views.
 */
package com.syvinor.privacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.syvinor.privacy.R;

public abstract class ItemEditTextBinding extends ViewDataBinding {
  /**
   * In the subclass this view is found by id, while the layout is found by its binding tag.
   */
  public final TextInputEditText editText;

  public final TextInputLayout textInputLayout;

  public ItemEditTextBinding(Object _bindingComponent, View _root,
      TextInputEditText editText, TextInputLayout textInputLayout) {
    // Local field count 0, as nothing observable is bound in this layout.
    super(_bindingComponent, _root, 0);
    this.editText = editText;
    this.textInputLayout = textInputLayout;
  }

  @NonNull
  public static ItemEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ItemEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ItemEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_edit_text under the given parent with the attach flag and returns it typed by
    // the explicit argument.
    return ViewDataBinding.<ItemEditTextBinding>inflateInternal(inflater, R.layout.item_edit_text, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemEditTextBinding>inflateInternal(inflater, R.layout.item_edit_text, null, false, component);
  }

  public static ItemEditTextBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ItemEditTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of item_edit_text.
    return (ItemEditTextBinding)bind(component, view, R.layout.item_edit_text);
  }
}
