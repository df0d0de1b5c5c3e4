/*
 * Declares the typed binding for the view_dialog_input_chat layout, exposing its edit text and
 * LinearLayoutCompat container as final fields plus one ReplyPresenter variable. The inflate and
 * bind factories go through ViewDataBinding with that layout id and cast the result, and
 * ViewDialogInputChatBindingImpl supplies the views and implements setPresenter.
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

public abstract class ViewDialogInputChatBinding extends ViewDataBinding {
  @NonNull
  public static ViewDialogInputChatBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    // Uses the default binding component; root and attachToRoot keep their LayoutInflater meaning.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewDialogInputChatBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object component) {
    return ViewDataBinding.<ViewDialogInputChatBinding>inflateInternal(inflater, R.layout.view_dialog_input_chat, root, attachToRoot, component);
  }

  @NonNull
  public static ViewDialogInputChatBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewDialogInputChatBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    return ViewDataBinding.<ViewDialogInputChatBinding>inflateInternal(inflater, R.layout.view_dialog_input_chat, null, false, component);
  }

  public static ViewDialogInputChatBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewDialogInputChatBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    return (ViewDialogInputChatBinding)bind(component, view, R.layout.view_dialog_input_chat);
  }

  /**
   * Written by setPresenter in the subclass, where every binding expression, click helper and the
   * inverse text listener checks it for null before use.
   */
  public ReplyPresenter mPresenter;

  @NonNull
  public final AppCompatEditText editText;

  @NonNull
  public final LinearLayoutCompat linearLayout;

  public ViewDialogInputChatBinding(@Nullable final Object bindingComponent,
      @NonNull final View root, final AppCompatEditText editText,
      final LinearLayoutCompat linearLayout) {
    // Reserves four observable-field slots; the subclass registers the presenter's
    // inputMessageVisible, sendEnabled, text and clearVisible LiveData in slots 0 to 3.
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
