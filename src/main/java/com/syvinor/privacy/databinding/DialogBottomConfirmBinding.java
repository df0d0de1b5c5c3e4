/*
 * Declares the binding type for the dialog_bottom_confirm layout. It exposes three text views, a
 * title and left and right entries, and has no bound variables. Its static methods inflate the
 * layout or wrap a view already inflated from it.
 */
package com.syvinor.privacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syvinor.privacy.R;

public abstract class DialogBottomConfirmBinding extends ViewDataBinding {

/**
 * Each of these views is set once in the constructor from the subclass's mapped slots.
 */
@NonNull
public final AppCompatTextView textViewLeft;
@NonNull
public final AppCompatTextView textViewRight;
@NonNull
public final AppCompatTextView textViewTitle;

public DialogBottomConfirmBinding(Object _bindingComponent, View _root, AppCompatTextView textViewLeft, AppCompatTextView textViewRight, AppCompatTextView textViewTitle) {
    // The local field count is 0 because this layout observes nothing.
    super(_bindingComponent, _root, 0);
    this.textViewLeft = textViewLeft;
    this.textViewRight = textViewRight;
    this.textViewTitle = textViewTitle;
}

public static @NonNull DialogBottomConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with a null binding component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
}
public static @NonNull DialogBottomConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
}
public static @NonNull DialogBottomConfirmBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
}
@Deprecated
public static @NonNull DialogBottomConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root; with root null, as in the
    // two-argument overload, the view is not attached.
    return (DialogBottomConfirmBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_bottom_confirm, root, attachToRoot, component);
}
@Deprecated
public static @NonNull DialogBottomConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (DialogBottomConfirmBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_bottom_confirm, null, false, component);
}
@Deprecated
public static @NonNull DialogBottomConfirmBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from dialog_bottom_confirm instead of inflating again.
    return (DialogBottomConfirmBinding) ViewDataBinding.bind(component, view, R.layout.dialog_bottom_confirm);
}
}
