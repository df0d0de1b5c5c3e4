/*
 * Abstract binding for the fragment_main_message_detail_preview_image layout, exposing a PhotoView
 * and a Toolbar and holding an ImagePreviewViewModel. The inflate and bind overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent() to the overloads that take one.
 * Those overloads resolve the view through inflateInternal or ViewDataBinding.bind using this
 * layout's id. How setViewModel affects the views is left to the subclass.
 */
package com.syvinor.privacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.syvinor.privacy.ui.main.message.detail.preview.image.ImagePreviewViewModel;

public abstract class FragmentMainMessageDetailPreviewImageBinding extends ViewDataBinding {
  @NonNull
  public final PhotoView imageView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Set by the subclass's setViewModel and returned by getViewModel; null until assigned.
   */
  public ImagePreviewViewModel mViewModel;

  public FragmentMainMessageDetailPreviewImageBinding(Object _bindingComponent, View _root,
      PhotoView imageView, Toolbar toolbar) {
    // The 0 means this layout registers no observable local fields, so no LiveData change can
    // trigger a rebind here.
    super(_bindingComponent, _root, 0);
    this.imageView = imageView;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable ImagePreviewViewModel viewModel);

  @Nullable
  public ImagePreviewViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMainMessageDetailPreviewImageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated view is added to root; with a null root nothing is
    // attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMainMessageDetailPreviewImageBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the result stays detached until the caller adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMainMessageDetailPreviewImageBinding bind(@NonNull View view) {
    // Wraps an already-inflated view of this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainMessageDetailPreviewImageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // All inflate paths reach inflateInternal with the same layout id, so changing the id here
    // alone would split the overloads.
    return ViewDataBinding.<FragmentMainMessageDetailPreviewImageBinding>inflateInternal(inflater, com.syvinor.privacy.R.layout.fragment_main_message_detail_preview_image, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentMainMessageDetailPreviewImageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false leave the view detached, with no layout params from a parent.
    return ViewDataBinding.<FragmentMainMessageDetailPreviewImageBinding>inflateInternal(inflater, com.syvinor.privacy.R.layout.fragment_main_message_detail_preview_image, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentMainMessageDetailPreviewImageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a general ViewDataBinding for the layout id, so the cast narrows it to
    // this type.
    return (FragmentMainMessageDetailPreviewImageBinding)bind(component, view, com.syvinor.privacy.R.layout.fragment_main_message_detail_preview_image);
  }
}
