/*
 * Typed binding for the fragment_main_swtiching_guide layout. It exposes the image view and the
 * two dot icon views by their ids and holds the SwitchingGuideViewModel variable, while
 * setViewModel and the binding logic are left to a subclass. The public inflate and bind overloads
 * add DataBindingUtil's default component and defer to the deprecated forms. Those forms call
 * ViewDataBinding's inflateInternal or bind with this layout's resource id.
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
import com.syvinor.privacy.ui.main.switching.group.guide.SwitchingGuideViewModel;

public abstract class FragmentMainSwtichingGuideBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imageView;
  @NonNull
  public final com.ralvenix.framework.custom.view.ShapedBackgroundIconView imageViewDot1;
  @NonNull
  public final com.ralvenix.framework.custom.view.ShapedBackgroundIconView imageViewDot2;
  @Bindable
  public SwitchingGuideViewModel mViewModel;

  public FragmentMainSwtichingGuideBinding(Object _bindingComponent, View _root,
      androidx.appcompat.widget.AppCompatImageView imageView,
      com.ralvenix.framework.custom.view.ShapedBackgroundIconView imageViewDot1,
      com.ralvenix.framework.custom.view.ShapedBackgroundIconView imageViewDot2) {
    // Zero observer slots: nothing on the view model is observed, which is why
    // FragmentMainSwtichingGuideBindingImpl's onFieldChange always returns false.
    super(_bindingComponent, _root, 0);
    this.imageView = imageView;
    this.imageViewDot1 = imageViewDot1;
    this.imageViewDot2 = imageViewDot2;
  }

  /**
   * FragmentMainSwtichingGuideBindingImpl stores the model and requests a rebind, but no view
   * reads it until the button is clicked.
   */
  public abstract void setViewModel(@Nullable SwitchingGuideViewModel viewModel);

  @Nullable
  public SwitchingGuideViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMainSwtichingGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil's default component is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMainSwtichingGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMainSwtichingGuideBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainSwtichingGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated views are added to root; when false, root only
    // supplies layout parameters.
    return ViewDataBinding.<FragmentMainSwtichingGuideBinding>inflateInternal(inflater, R.layout.fragment_main_swtiching_guide, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentMainSwtichingGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must add the returned root to
    // a container itself.
    return ViewDataBinding.<FragmentMainSwtichingGuideBinding>inflateInternal(inflater, R.layout.fragment_main_swtiching_guide, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentMainSwtichingGuideBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMainSwtichingGuideBinding)bind(component, view, R.layout.fragment_main_swtiching_guide);
  }
}
