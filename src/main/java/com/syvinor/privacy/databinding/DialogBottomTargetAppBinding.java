/*
 * Declares the progress bar, list and toolbar of the target-app bottom dialog, along with a
 * SelectTargetable presenter slot. Its static factories inflate or bind
 * R.layout.dialog_bottom_target_app through ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind. The concrete subclass implements setPresenter.
 */
package com.syvinor.privacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syvinor.privacy.R;
import com.syvinor.privacy.ui.main.message.group.target.SelectTargetable;

public abstract class DialogBottomTargetAppBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    /**
     * Presenter stored by setPresenter and returned by getPresenter; null until one is set.
     */
    @Bindable public SelectTargetable mPresenter;
    public DialogBottomTargetAppBinding(Object _bindingComponent, View _root
        , ProgressBar progressBar, androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.appcompat.widget.Toolbar toolbar) {
        // No observed local fields, so no change callbacks are registered.
        super(_bindingComponent, _root, 0);
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
    public abstract void setPresenter(@Nullable SelectTargetable presenter);
    @Nullable
    public SelectTargetable getPresenter() {
        return mPresenter;
    }
    @NonNull
    public static DialogBottomTargetAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // Passes a null component to the four-argument overload, which does the inflation.
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    public static DialogBottomTargetAppBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }
    @NonNull
    @Deprecated
    public static DialogBottomTargetAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflated without a parent and not attached.
        return inflate(inflater, null, false, component);
    }
    @NonNull
    @Deprecated
    public static DialogBottomTargetAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogBottomTargetAppBinding>inflateInternal(inflater, R.layout.dialog_bottom_target_app, root, attachToRoot, component);
    }
    @NonNull
    public static DialogBottomTargetAppBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }
    @Deprecated
    @NonNull
    public static DialogBottomTargetAppBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of dialog_bottom_target_app; that layout id decides the returned
        // binding type.
        return (DialogBottomTargetAppBinding)bind(component, view, R.layout.dialog_bottom_target_app);
    }
}
