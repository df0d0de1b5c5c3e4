/*
 * Declares the binding for the view_input_chat_disabled layout, exposing its linear layout and a
 * ReplyPresenter variable. The static inflate and bind overloads create or attach the concrete
 * subclass for that layout. The subclass implements setPresenter to store the presenter and
 * schedule a rebind.
 */
package com.syvinor.privacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syvinor.privacy.R;
import com.syvinor.privacy.framework.reply.ReplyPresenter;

public abstract class ViewInputChatDisabledBinding extends ViewDataBinding {

  public final LinearLayoutCompat linearLayout;

  /**
   * Holds the most recent presenter passed to setPresenter; getPresenter returns it, and it may be
   * null.
   */
  public ReplyPresenter mPresenter;

  public ViewInputChatDisabledBinding(Object _bindingComponent, View _root,
      LinearLayoutCompat linearLayout) {
    // The third argument, 1, is the number of observable slots; the subclass uses slot 0 for
    // inputMessageDisabledVisible.
    super(_bindingComponent, _root, 1);
    this.linearLayout = linearLayout;
  }

  public abstract void setPresenter(ReplyPresenter presenter);

  public ReplyPresenter getPresenter() {
    return mPresenter;
  }

  public static ViewInputChatDisabledBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Each short overload forwards to the component-taking version with a null component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static ViewInputChatDisabledBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  public static ViewInputChatDisabledBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ViewInputChatDisabledBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // root and attachToRoot keep their LayoutInflater meaning; with attachToRoot false the
    // inflated view is not added to root.
    return ViewDataBinding.<ViewInputChatDisabledBinding>inflateInternal(inflater, R.layout.view_input_chat_disabled, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ViewInputChatDisabledBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ViewInputChatDisabledBinding>inflateInternal(inflater, R.layout.view_input_chat_disabled, null, false, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ViewInputChatDisabledBinding bind(View view, Object component) {
    // The view must be the root of view_input_chat_disabled for the cast to this type to hold.
    return (ViewInputChatDisabledBinding)bind(component, view, R.layout.view_input_chat_disabled);
  }
}
