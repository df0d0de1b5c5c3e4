/*
 * Declares the binding type for the dialog_bottom_message_group_option layout. It holds five image
 * views for delete, hide, mute, read-all and star, plus a MessageGroupModel variable and a
 * MessageGroupViewModel variable whose setters the subclass supplies. The static methods either
 * inflate the layout or attach the binding to a view already inflated from it, all through
 * ViewDataBinding with a null component.
 */
package com.syvinor.privacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syvinor.privacy.R;
import com.syvinor.privacy.ui.main.message.group.MessageGroupViewModel;
import com.syvinor.privacy.ui.main.message.group.model.MessageGroupModel;

public abstract class DialogBottomMessageGroupOptionBinding extends ViewDataBinding {

/**
 * All five views are assigned once in the constructor from the subclass's mapped slots.
 */
@NonNull
public final AppCompatImageView imageViewDelete;
@NonNull
public final AppCompatImageView imageViewHide;
@NonNull
public final AppCompatImageView imageViewMute;
@NonNull
public final AppCompatImageView imageViewReadAll;
@NonNull
public final AppCompatImageView imageViewStar;

public DialogBottomMessageGroupOptionBinding(Object _bindingComponent, View _root, AppCompatImageView imageViewDelete, AppCompatImageView imageViewHide, AppCompatImageView imageViewMute, AppCompatImageView imageViewReadAll, AppCompatImageView imageViewStar) {
    // With zero local fields, neither variable is observed for changes, so updates come only
    // through the setters.
    super(_bindingComponent, _root, 0);
    this.imageViewDelete = imageViewDelete;
    this.imageViewHide = imageViewHide;
    this.imageViewMute = imageViewMute;
    this.imageViewReadAll = imageViewReadAll;
    this.imageViewStar = imageViewStar;
}

/**
 * The subclass stores the model and schedules a rebind that redraws the mute, star and hide icons.
 */
public abstract void setModel(@Nullable MessageGroupModel Model);

/**
 * The subclass only stores the view model; no view reads it during a rebind.
 */
public abstract void setViewModel(@Nullable MessageGroupViewModel ViewModel);

public static @NonNull DialogBottomMessageGroupOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Each short overload passes a null component to its deprecated counterpart.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
}
public static @NonNull DialogBottomMessageGroupOptionBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
}
public static @NonNull DialogBottomMessageGroupOptionBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
}
@Deprecated
public static @NonNull DialogBottomMessageGroupOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates dialog_bottom_message_group_option and attaches it to root only when attachToRoot
    // is true.
    return (DialogBottomMessageGroupOptionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_bottom_message_group_option, root, attachToRoot, component);
}
@Deprecated
public static @NonNull DialogBottomMessageGroupOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (DialogBottomMessageGroupOptionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_bottom_message_group_option, null, false, component);
}
@Deprecated
public static @NonNull DialogBottomMessageGroupOptionBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to an existing view inflated from the same layout.
    return (DialogBottomMessageGroupOptionBinding) ViewDataBinding.bind(component, view, R.layout.dialog_bottom_message_group_option);
}
  public @Nullable MessageGroupModel getModel() {
        return mModel;
  }

  public @Nullable MessageGroupViewModel getViewModel() {
        return mViewModel;
  }

  /**
   * Both fields stay null until the setters run; getModel and getViewModel return them as stored.
   */
  public @Nullable MessageGroupModel mModel;
  public @Nullable MessageGroupViewModel mViewModel;

}
