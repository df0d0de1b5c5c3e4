/*
 * Declares the binding for the item_target_app layout. It exposes the row container and holds a
 * checked flag, a TargetAppModel and a SelectTargetable presenter as bindable variables. Every
 * static inflate and bind overload passes R.layout.item_target_app to ViewDataBinding, and the
 * concrete subclass decides which variables actually update the views.
 */
package com.syvinor.privacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syvinor.privacy.R;
import com.syvinor.privacy.ui.main.message.group.target.SelectTargetable;
import com.syvinor.privacy.ui.main.setting.dialog.target.model.TargetAppModel;

public abstract class ItemTargetAppBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat linearLayout;

  /**
   * This is a boxed flag, so it can be null as well as true or false. setChecked stores it.
   */
  @Bindable
  public Boolean mChecked;

  @Bindable
  public TargetAppModel mModel;

  @Bindable
  public SelectTargetable mPresenter;

  public ItemTargetAppBinding(Object _bindingComponent, View _root,
      LinearLayoutCompat linearLayout) {
    // The 0 means no observable fields are tracked, so the views follow the model only when
    // variables are set or the bindings are invalidated.
    super(_bindingComponent, _root, 0);
    this.linearLayout = linearLayout;
  }

  public abstract void setChecked(@Nullable Boolean checked);

  @Nullable
  public Boolean getChecked() {
    return mChecked;
  }

  public abstract void setModel(@Nullable TargetAppModel model);

  @Nullable
  public TargetAppModel getModel() {
    return mModel;
  }

  public abstract void setPresenter(@Nullable SelectTargetable presenter);

  @Nullable
  public SelectTargetable getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ItemTargetAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ItemTargetAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the new view is added to root. With false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ItemTargetAppBinding>inflateInternal(inflater, R.layout.item_target_app, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTargetAppBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Inflates with no parent, so the caller must add binding.getRoot() to a container itself.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ItemTargetAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTargetAppBinding>inflateInternal(inflater, R.layout.item_target_app, null, false, component);
  }

  public static ItemTargetAppBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ItemTargetAppBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_target_app, because that layout id picks
    // the binding class.
    return (ItemTargetAppBinding)bind(component, view, R.layout.item_target_app);
  }
}
