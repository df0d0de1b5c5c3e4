/*
 * Declares the binding type for the fragment_main_setting_lock layout. Every static inflate and
 * bind overload ends in a ViewDataBinding call keyed by that layout id and returns this type. The
 * type exposes the layout's LockView and AppCompatTextView and holds a LockViewable model. The
 * superclass is given zero local fields, so this type observes nothing itself, and setViewModel is
 * left to a subclass.
 */
package com.syvinor.privacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syvinor.privacy.R;
import com.syvinor.privacy.framework.lock.LockViewable;
import com.syvinor.privacy.framework.view.customview.lock.LockView;

public abstract class FragmentMainSettingLockBinding extends ViewDataBinding {
    @NonNull
    public static FragmentMainSettingLockBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // Forwards to the four-argument overload with a null component; attachToRoot decides
        // whether the inflated view is added to root.
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    @Deprecated
    public static FragmentMainSettingLockBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentMainSettingLockBinding>inflateInternal(inflater, R.layout.fragment_main_setting_lock, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentMainSettingLockBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return inflate(inflater, null);
    }
    @NonNull
    @Deprecated
    public static FragmentMainSettingLockBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentMainSettingLockBinding>inflateInternal(inflater, R.layout.fragment_main_setting_lock, null, false, component);
    }
    public static FragmentMainSettingLockBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }
    @Deprecated
    public static FragmentMainSettingLockBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Binds a view already inflated from this layout; the cast fails if that layout id leads
        // to another binding type.
        return (FragmentMainSettingLockBinding)ViewDataBinding.bind(component, view, R.layout.fragment_main_setting_lock);
    }

    @NonNull
    public final LockView lockView;
    @NonNull
    public final AppCompatTextView textView;
    public FragmentMainSettingLockBinding(Object _bindingComponent, View _root,
        LockView lockView, AppCompatTextView textView) {
        // Zero local fields means no LiveData or observable is registered, so no field change can
        // schedule a rebind through this class.
        super(_bindingComponent, _root, 0);
        this.lockView = lockView;
        this.textView = textView;
    }
    public LockViewable getViewModel() {
        return mViewModel;
    }
    /**
     * Takes the interface type LockViewable, so any implementation of it can be bound.
     */
    public abstract void setViewModel(@Nullable LockViewable vm);

    /**
     * Returned unchanged by getViewModel; because the field is public, setViewModel is not the
     * only way it can change.
     */
    public LockViewable mViewModel;
}
