/*
 * Declares the typed binding for the fragment_main_swtiching_group layout. It holds the inflated
 * RecyclerView and the SwitchingGroupViewModel variable, and leaves setViewModel and the binding
 * logic to a concrete subclass. Each public inflate and bind overload adds DataBindingUtil's
 * default component and forwards to a deprecated counterpart. Those counterparts call
 * ViewDataBinding's inflateInternal or bind with this layout's resource id, so every entry point
 * builds the same view tree.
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
import androidx.recyclerview.widget.RecyclerView;

import com.syvinor.privacy.R;
import com.syvinor.privacy.ui.main.switching.group.SwitchingGroupViewModel;

public abstract class FragmentMainSwtichingGroupBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;
  @Bindable
  public SwitchingGroupViewModel mViewModel;

  public FragmentMainSwtichingGroupBinding(Object _bindingComponent, View _root,
      RecyclerView recyclerView) {
    // The 4 reserves observer slots 0 to 3, which FragmentMainSwtichingGroupBindingImpl fills with
    // the four LiveData visibility values of the view model.
    super(_bindingComponent, _root, 4);
    this.recyclerView = recyclerView;
  }

  /**
   * FragmentMainSwtichingGroupBindingImpl stores the model, marks every visibility value dirty and
   * requests a rebind.
   */
  public abstract void setViewModel(@Nullable SwitchingGroupViewModel viewModel);

  @Nullable
  public SwitchingGroupViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMainSwtichingGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil's default component is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMainSwtichingGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMainSwtichingGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainSwtichingGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated views are added to root; when false, root only
    // supplies layout parameters.
    return ViewDataBinding.<FragmentMainSwtichingGroupBinding>inflateInternal(inflater, R.layout.fragment_main_swtiching_group, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentMainSwtichingGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no parent layout parameters and is not attached, so
    // the caller must add it to a container itself.
    return ViewDataBinding.<FragmentMainSwtichingGroupBinding>inflateInternal(inflater, R.layout.fragment_main_swtiching_group, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentMainSwtichingGroupBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMainSwtichingGroupBinding)bind(component, view, R.layout.fragment_main_swtiching_group);
  }
}
