/*
 * Declares the bound root view and the view model slot for the screen-selection bottom dialog,
 * along with static factories that inflate or bind its layout. Each factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.dialog_bottom_swtich_select_screen, and that layout id decides which concrete binding
 * comes back. setViewModel is left to the subclass.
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

public abstract class DialogBottomSwtichSelectScreenBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat linearLayout;
    /**
     * Written by the subclass's setViewModel and read back through getViewModel; null until a view
     * model is set.
     */
    @Bindable public SwitchingAddViewModel mViewModel;
    // one observed field: viewModel.screenType
    public DialogBottomSwtichSelectScreenBinding(Object _bindingComponent, View _root
        , androidx.appcompat.widget.LinearLayoutCompat linearLayout) {
        super(_bindingComponent, _root, 1);
        this.linearLayout = linearLayout;
    }
    public abstract void setViewModel(@Nullable SwitchingAddViewModel viewModel);
    @Nullable
    public SwitchingAddViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static DialogBottomSwtichSelectScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // Passes a null component, so the four-argument overload does the inflation.
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    public static DialogBottomSwtichSelectScreenBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }
    @NonNull
    @Deprecated
    public static DialogBottomSwtichSelectScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Always inflates without a parent and without attaching.
        return inflate(inflater, null, false, component);
    }
    @NonNull
    @Deprecated
    public static DialogBottomSwtichSelectScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogBottomSwtichSelectScreenBinding>inflateInternal(inflater, R.layout.dialog_bottom_swtich_select_screen, root, attachToRoot, component);
    }
    @NonNull
    public static DialogBottomSwtichSelectScreenBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }
    @Deprecated
    @NonNull
    public static DialogBottomSwtichSelectScreenBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of a dialog_bottom_swtich_select_screen layout, because that
        // layout id chooses the binding that is returned and cast.
        return (DialogBottomSwtichSelectScreenBinding)bind(component, view, R.layout.dialog_bottom_swtich_select_screen);
    }
}
