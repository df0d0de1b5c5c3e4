/*
 * Declares the typed binding for the view_input_chat layout with the same shape as the dialog
 * binding: an edit text, a LinearLayoutCompat container and one ReplyPresenter variable. Its
 * inflate and bind factories go through ViewDataBinding using that layout id and cast the result.
 * The overloads without a component argument hand null to the ones that take it.
 */
package com.syvinor.privacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syvinor.privacy.R;
import com.syvinor.privacy.framework.reply.ReplyPresenter;

public abstract class ViewInputChatBinding extends ViewDataBinding {
  @NonNull
  public static ViewInputChatBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // attachToRoot true adds the inflated view to root; false uses root only for layout params, as
    // LayoutInflater does.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ViewInputChatBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object component) {
    return ViewDataBinding.<ViewInputChatBinding>inflateInternal(inflater, R.layout.view_input_chat, root, attachToRoot, component);
  }

  @NonNull
  public static ViewInputChatBinding inflate(@NonNull final LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ViewInputChatBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    return ViewDataBinding.<ViewInputChatBinding>inflateInternal(inflater, R.layout.view_input_chat, null, false, component);
  }

  public static ViewInputChatBinding bind(@NonNull final View view) {
    DataBindingUtil.getDefaultComponent();
    // Binds a view already inflated from view_input_chat, passing a null component.
    return bind(view, null);
  }

  @Deprecated
  public static ViewInputChatBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    return (ViewInputChatBinding)bind(component, view, R.layout.view_input_chat);
  }

  /**
   * Stays null until a subclass's setPresenter stores one; getPresenter returns it as is.
   */
  public ReplyPresenter mPresenter;

  @NonNull
  public final AppCompatEditText editText;

  @NonNull
  public final LinearLayoutCompat linearLayout;

  public ViewInputChatBinding(@Nullable final Object bindingComponent,
      @NonNull final View root, final AppCompatEditText editText,
      final LinearLayoutCompat linearLayout) {
    // Reserves four observable-field slots for a subclass to register LiveData in.
    super(bindingComponent, root, 4);
    this.editText = editText;
    this.linearLayout = linearLayout;
  }

  @Nullable
  public ReplyPresenter getPresenter() {
    return mPresenter;
  }

  public abstract void setPresenter(@Nullable final ReplyPresenter presenter);
}
