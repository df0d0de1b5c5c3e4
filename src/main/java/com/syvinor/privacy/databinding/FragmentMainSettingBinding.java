/*
 * Declares the binding type for the fragment_main_setting layout. Every inflate and bind overload
 * ends in a ViewDataBinding call keyed by that layout id and returns this type. It carries the
 * SettingViewModel that a subclass sets and that getViewModel returns.
 */
package com.syvinor.privacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syvinor.privacy.R;
import com.syvinor.privacy.ui.main.setting.SettingViewModel;

public abstract class FragmentMainSettingBinding extends ViewDataBinding {
    @NonNull
    public static FragmentMainSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // Forwards to the four-argument overload with a null component; attachToRoot decides
        // whether the inflated view is added to root.
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    @Deprecated
    public static FragmentMainSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentMainSettingBinding>inflateInternal(inflater, R.layout.fragment_main_setting, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentMainSettingBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return inflate(inflater, null);
    }
    @NonNull
    @Deprecated
    public static FragmentMainSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentMainSettingBinding>inflateInternal(inflater, R.layout.fragment_main_setting, null, false, component);
    }
    public static FragmentMainSettingBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }
    @Deprecated
    public static FragmentMainSettingBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Binds a view already inflated from this layout; the cast fails if that layout id leads
        // to another binding type.
        return (FragmentMainSettingBinding)ViewDataBinding.bind(component, view, R.layout.fragment_main_setting);
    }

    public FragmentMainSettingBinding(View _root, Object _bindingComponent,
        int _localFieldCount) {
        // _localFieldCount is the number of observable fields the subclass registers; the settings
        // implementation passes 5.
        super(_bindingComponent, _root, _localFieldCount);
    }
    public SettingViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * In FragmentMainSettingBindingImpl this also sets dirty bit 0x20 and requests a rebind, so a
     * new model reaches the views.
     */
    public abstract void setViewModel(@Nullable SettingViewModel vm);

    /**
     * Public and written by the subclass's setViewModel; assigning it directly sets no dirty bit.
     */
    public SettingViewModel mViewModel;
}
