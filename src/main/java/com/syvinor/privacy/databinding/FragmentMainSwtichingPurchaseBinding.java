/*
 * Base binding for the fragment_main_swtiching_purchase layout. It holds the four PremiumItemView
 * plan entries and a PurchaseViewModel, and it offers static inflate and bind entry points. Each
 * undeprecated overload forwards to its deprecated twin with
 * DataBindingUtil.getDefaultComponent(), and the twin ends in ViewDataBinding's inflateInternal or
 * bind for this layout id. The concrete subclass supplies setViewModel.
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
import com.syvinor.privacy.framework.view.customview.premium.PremiumItemView;
import com.syvinor.privacy.ui.main.switching.purchase.PurchaseViewModel;

public abstract class FragmentMainSwtichingPurchaseBinding extends ViewDataBinding {
  @NonNull
  public final PremiumItemView premium3months;

  @NonNull
  public final PremiumItemView premiumMonth;

  @NonNull
  public final PremiumItemView premiumTry;

  @NonNull
  public final PremiumItemView premiumYear;

  @Bindable
  protected PurchaseViewModel mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots the subclass registers. The
   * views arrive already found in the layout.
   */
  protected FragmentMainSwtichingPurchaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PremiumItemView premium3months, PremiumItemView premiumMonth, PremiumItemView premiumTry,
      PremiumItemView premiumYear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.premium3months = premium3months;
    this.premiumMonth = premiumMonth;
    this.premiumTry = premiumTry;
    this.premiumYear = premiumYear;
  }

  public abstract void setViewModel(@Nullable PurchaseViewModel viewModel);

  @Nullable
  public PurchaseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMainSwtichingPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component. root and attachToRoot have the meaning they have for
    // LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainSwtichingPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMainSwtichingPurchaseBinding>inflateInternal(inflater, R.layout.fragment_main_swtiching_purchase, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMainSwtichingPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainSwtichingPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the returned root view
    // itself.
    return ViewDataBinding.<FragmentMainSwtichingPurchaseBinding>inflateInternal(inflater, R.layout.fragment_main_swtiching_purchase, null, false, component);
  }

  public static FragmentMainSwtichingPurchaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMainSwtichingPurchaseBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout in a binding, looked up by the layout's id.
    return (FragmentMainSwtichingPurchaseBinding)bind(component, view, R.layout.fragment_main_swtiching_purchase);
  }
}
