/*
 * Declares the list and toolbar of the target-selection bottom dialog and a view model slot. Its
 * static factories inflate or bind R.layout.dialog_bottom_swtich_select_target through
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. The concrete binding implements
 * setViewModel.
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
import com.syvinor.privacy.ui.main.switching.add.SwitchingAddViewModel;

public abstract class DialogBottomSwtichSelectTargetBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    /**
     * Holds the view model set through setViewModel; null until one is set.
     */
    @Bindable public SwitchingAddViewModel mViewModel;
    public DialogBottomSwtichSelectTargetBinding(Object _bindingComponent, View _root
        , androidx.recyclerview.widget.RecyclerView recyclerView, androidx.appcompat.widget.Toolbar toolbar) {
        // Zero observed local fields: this binding registers no LiveData or observable for change
        // callbacks.
        super(_bindingComponent, _root, 0);
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
    public abstract void setViewModel(@Nullable SwitchingAddViewModel viewModel);
    @Nullable
    public SwitchingAddViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static DialogBottomSwtichSelectTargetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // The shorter overloads pass a null component on to the four-argument overload.
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    public static DialogBottomSwtichSelectTargetBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }
    @NonNull
    @Deprecated
    public static DialogBottomSwtichSelectTargetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and does not attach.
        return inflate(inflater, null, false, component);
    }
    @NonNull
    @Deprecated
    public static DialogBottomSwtichSelectTargetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogBottomSwtichSelectTargetBinding>inflateInternal(inflater, R.layout.dialog_bottom_swtich_select_target, root, attachToRoot, component);
    }
    @NonNull
    public static DialogBottomSwtichSelectTargetBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }
    @Deprecated
    @NonNull
    public static DialogBottomSwtichSelectTargetBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of this layout; the layout id selects which binding is returned.
        return (DialogBottomSwtichSelectTargetBinding)bind(component, view, R.layout.dialog_bottom_swtich_select_target);
    }
}
