/*
 * Declares the typed binding for the dialog_bottom_swtich_app_icon layout. It exposes a left and a
 * right AppCompatTextView, plus a SettingViewModel slot whose setter the concrete subclass
 * provides. The inflate overloads create the layout from its resource and return its binding,
 * while bind attaches a binding to an existing view of that layout. The overloads without a
 * component argument drop the default component and forward null.
 */
package com.syvinor.privacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syvinor.privacy.R;
import com.syvinor.privacy.ui.main.setting.SettingViewModel;

public abstract class DialogBottomSwtichAppIconBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView textViewLeft;

  @NonNull
  public final AppCompatTextView textViewRight;

  /**
   * Returned by getViewModel and assigned only by the subclass's setViewModel in the shown code;
   * may be null.
   */
  @Bindable
  public SettingViewModel mViewModel;

  public DialogBottomSwtichAppIconBinding(Object _bindingComponent, View _root,
      AppCompatTextView textViewLeft, AppCompatTextView textViewRight) {
    // With a local field count of 0, no observable fields get listener slots.
    super(_bindingComponent, _root, 0);
    this.textViewLeft = textViewLeft;
    this.textViewRight = textViewRight;
  }

  public abstract void setViewModel(@Nullable SettingViewModel viewModel);

  @Nullable
  public SettingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogBottomSwtichAppIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The fetched default component is not used; the deprecated overload receives null.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static DialogBottomSwtichAppIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Resolves the layout by its resource id through inflateInternal and returns the binding as
    // this type.
    return ViewDataBinding.<DialogBottomSwtichAppIconBinding>inflateInternal(inflater, R.layout.dialog_bottom_swtich_app_icon, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBottomSwtichAppIconBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static DialogBottomSwtichAppIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the caller must attach the returned root view.
    return ViewDataBinding.<DialogBottomSwtichAppIconBinding>inflateInternal(inflater, R.layout.dialog_bottom_swtich_app_icon, null, false, component);
  }

  public static DialogBottomSwtichAppIconBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static DialogBottomSwtichAppIconBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding by this layout's id before narrowing it to this class.
    return (DialogBottomSwtichAppIconBinding)bind(component, view, R.layout.dialog_bottom_swtich_app_icon);
  }
}
