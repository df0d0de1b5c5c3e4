/*
 * Declares the typed binding for the dialog_bottom_swtich_message_profile layout. It exposes seven
 * views: a text input layout and its edit text, a floating add button, a ShapedBackgroundIconView
 * for the profile image, a LinearLayoutCompat, a RecyclerView and a Toolbar. It also carries a
 * SwitchingAddViewModel slot whose setter a subclass must implement. Instances come from an
 * inflate overload, which inflates the layout resource, or from bind, which wraps a view already
 * inflated from it. Each overload without a component forwards null to the deprecated overload
 * that takes one.
 */
package com.syvinor.privacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvenix.framework.custom.view.ShapedBackgroundIconView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.syvinor.privacy.R;
import com.syvinor.privacy.ui.main.switching.add.SwitchingAddViewModel;

public abstract class DialogBottomSwtichMessageProfileBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText editText;

  @NonNull
  public final FloatingActionButton floatingButtonAdd;

  @NonNull
  public final ShapedBackgroundIconView imageViewProfile;

  @NonNull
  public final LinearLayoutCompat linearLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Exposed through getViewModel; only a subclass's setViewModel is declared to assign it.
   */
  @Bindable
  public SwitchingAddViewModel mViewModel;

  public DialogBottomSwtichMessageProfileBinding(Object _bindingComponent, View _root,
      TextInputEditText editText, FloatingActionButton floatingButtonAdd,
      ShapedBackgroundIconView imageViewProfile, LinearLayoutCompat linearLayout,
      RecyclerView recyclerView, TextInputLayout textInputLayout, Toolbar toolbar) {
    // Unlike the other dialog bindings here, this one passes 2 as the local field count, so
    // ViewDataBinding reserves two observable-field slots for the subclass to register listeners
    // in.
    super(_bindingComponent, _root, 2);
    this.editText = editText;
    this.floatingButtonAdd = floatingButtonAdd;
    this.imageViewProfile = imageViewProfile;
    // The linear layout is kept as its own field, so code can reach it directly instead of through
    // the root view.
    this.linearLayout = linearLayout;
    this.recyclerView = recyclerView;
    this.textInputLayout = textInputLayout;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable SwitchingAddViewModel viewModel);

  @Nullable
  public SwitchingAddViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogBottomSwtichMessageProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component returned here is not stored; null is what reaches the component-taking
    // overload.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static DialogBottomSwtichMessageProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout by resource id and casts the binding to this type; root
    // and attachToRoot are handled as in LayoutInflater.inflate.
    return ViewDataBinding.<DialogBottomSwtichMessageProfileBinding>inflateInternal(inflater, R.layout.dialog_bottom_swtich_message_profile, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBottomSwtichMessageProfileBinding inflate(
      @NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Delegates with a null component, which leads to inflation with no parent and no attachment.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static DialogBottomSwtichMessageProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the returned root view is not yet in any hierarchy.
    return ViewDataBinding.<DialogBottomSwtichMessageProfileBinding>inflateInternal(inflater, R.layout.dialog_bottom_swtich_message_profile, null, false, component);
  }

  public static DialogBottomSwtichMessageProfileBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static DialogBottomSwtichMessageProfileBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Finds the binding by this layout's resource id and returns it narrowed to this abstract
    // class.
    return (DialogBottomSwtichMessageProfileBinding)bind(component, view, R.layout.dialog_bottom_swtich_message_profile);
  }
}
