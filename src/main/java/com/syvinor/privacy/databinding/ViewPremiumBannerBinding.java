/*
 * Holds typed references to the premium banner views: a logo image, a text image, a text view and
 * the LinearLayoutCompat root. The binding exposes no variables. The static inflate and bind
 * methods create an instance for R.layout.view_premium_banner, or attach one to an existing view,
 * through the ViewDataBinding base class. ViewPremiumBannerBindingImpl locates the views and
 * stores them through the constructor.
 */
package com.syvinor.privacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syvinor.privacy.R;

@SuppressWarnings("unchecked")
public abstract class ViewPremiumBannerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imageViewLogo;

  @NonNull
  public final AppCompatImageView imageViewText;

  @NonNull
  public final LinearLayoutCompat linearLayout;

  @NonNull
  public final AppCompatTextView textView;

  /**
   * Stores the views exactly as the subclass located them. Every field is final, so the references
   * never change after construction.
   */
  public ViewPremiumBannerBinding(Object _bindingComponent, View _root,
      AppCompatImageView imageViewLogo, AppCompatImageView imageViewText,
      LinearLayoutCompat linearLayout, AppCompatTextView textView) {
    // Zero means the base class observes no fields for this layout.
    super(_bindingComponent, _root, 0);
    this.imageViewLogo = imageViewLogo;
    this.imageViewText = imageViewText;
    this.linearLayout = linearLayout;
    this.textView = textView;
  }

  @NonNull
  public static ViewPremiumBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Passes a null component, leaving the choice to the four-argument overload.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ViewPremiumBannerBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Inflates with no parent, so the root is not attached anywhere.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ViewPremiumBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here, inflating R.layout.view_premium_banner and returning the
    // binding the base class built.
    return ViewDataBinding.<ViewPremiumBannerBinding>inflateInternal(inflater, R.layout.view_premium_banner, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewPremiumBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewPremiumBannerBinding>inflateInternal(inflater, R.layout.view_premium_banner, null, false, component);
  }

  public static ViewPremiumBannerBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ViewPremiumBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to an already inflated view. The cast holds only if the view came from
    // R.layout.view_premium_banner.
    return (ViewPremiumBannerBinding)bind(component, view, R.layout.view_premium_banner);
  }
}
