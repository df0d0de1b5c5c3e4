/*
 * Typed binding for the fragment_main_swtiching_paid layout. It exposes a LinearLayoutCompat, a
 * description text view and a label text view, plus the PaidViewModel variable that a subclass
 * sets. Callers use the public inflate and bind overloads, which supply DataBindingUtil's default
 * component. These pass on to the deprecated forms, which call ViewDataBinding with this layout's
 * resource id.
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

import com.syvinor.privacy.R;
import com.syvinor.privacy.ui.main.switching.purchase.paid.PaidViewModel;

public abstract class FragmentMainSwtichingPaidBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat linearLayout;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView textViewDescription;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView textViewLabel;
  @Bindable
  public PaidViewModel mViewModel;

  public FragmentMainSwtichingPaidBinding(Object _bindingComponent, View _root,
      androidx.appcompat.widget.LinearLayoutCompat linearLayout,
      androidx.appcompat.widget.AppCompatTextView textViewDescription,
      androidx.appcompat.widget.AppCompatTextView textViewLabel) {
    // Reserves three observer slots, numbered 0 to 2, in which a subclass can register observed
    // values.
    super(_bindingComponent, _root, 3);
    this.linearLayout = linearLayout;
    this.textViewDescription = textViewDescription;
    this.textViewLabel = textViewLabel;
  }

  /**
   * A subclass stores the model here; getViewModel returns it afterwards and returns null before
   * any call.
   */
  public abstract void setViewModel(@Nullable PaidViewModel viewModel);

  @Nullable
  public PaidViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMainSwtichingPaidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil's default component is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMainSwtichingPaidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMainSwtichingPaidBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainSwtichingPaidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated views are added to root; when false, root only
    // supplies layout parameters.
    return ViewDataBinding.<FragmentMainSwtichingPaidBinding>inflateInternal(inflater, R.layout.fragment_main_swtiching_paid, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentMainSwtichingPaidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the result is not attached, so the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.<FragmentMainSwtichingPaidBinding>inflateInternal(inflater, R.layout.fragment_main_swtiching_paid, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentMainSwtichingPaidBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMainSwtichingPaidBinding)bind(component, view, R.layout.fragment_main_swtiching_paid);
  }
}
