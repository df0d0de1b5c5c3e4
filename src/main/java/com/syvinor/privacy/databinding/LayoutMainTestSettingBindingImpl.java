/*
 * Keeps the settings test panel's views in step with a SettingViewModel. Changes are recorded as
 * bits in mDirtyFlags under the object lock (0x1 for a new view model, 0x2 for a full
 * invalidation), requestRebind schedules executeBindings, and that method snapshots and clears the
 * bits before setting the container's visibility and the six click listeners. Each listener
 * carries a numeric id, and clicks come back through _internalCallbackOnClick, which routes each
 * id to one view-model method.
 */
package com.syvinor.privacy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.library.R;

public final class LayoutMainTestSettingBindingImpl extends LayoutMainTestSettingBinding implements com.syvinor.privacy.generated.callback.OnClickListener.Listener {

    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces it with 0x2 before
     * any binding runs.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView1;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView2;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView3;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView4;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView5;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView6;
    // click callbacks
    @Nullable
    public final com.syvinor.privacy.generated.callback.OnClickListener mCallback38;
    @Nullable
    public final com.syvinor.privacy.generated.callback.OnClickListener mCallback36;
    @Nullable
    public final com.syvinor.privacy.generated.callback.OnClickListener mCallback37;
    @Nullable
    public final com.syvinor.privacy.generated.callback.OnClickListener mCallback34;
    @Nullable
    public final com.syvinor.privacy.generated.callback.OnClickListener mCallback35;
    @Nullable
    public final com.syvinor.privacy.generated.callback.OnClickListener mCallback33;

    public LayoutMainTestSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects seven views from the inflated tree into an array indexed 0 to 6,
        // which the private constructor unpacks into mboundView0 to mboundView6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, null));
    }
    private LayoutMainTestSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing observable is registered, which is why onFieldChange can
        // return false for every call.
        super(root, bindingComponent, 0
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
        this.mboundView6.setTag(null);
        // Stores this binding under the library's dataBinding id so it can later be looked up from
        // the root view.
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback38 = new com.syvinor.privacy.generated.callback.OnClickListener(this, 6);
        // The second argument is the source id handed back to _internalCallbackOnClick;
        // mCallback33 to mCallback38 get ids 1 to 6, matching mboundView1 to mboundView6 in
        // executeBindings.
        mCallback36 = new com.syvinor.privacy.generated.callback.OnClickListener(this, 4);
        mCallback37 = new com.syvinor.privacy.generated.callback.OnClickListener(this, 5);
        mCallback34 = new com.syvinor.privacy.generated.callback.OnClickListener(this, 2);
        mCallback35 = new com.syvinor.privacy.generated.callback.OnClickListener(this, 3);
        mCallback33 = new com.syvinor.privacy.generated.callback.OnClickListener(this, 1);
        // Runs last so the first pass finds every view and callback already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so pending bits are replaced; 0x2 alone still makes
                // executeBindings redo both the visibility and the listeners.
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the id this binding uses for viewModel, the same value given to
        // notifyPropertyChanged; any other id returns false and leaves the binding unchanged.
        if (5 == variableId) {
            setViewModel((com.syvinor.privacy.ui.main.setting.SettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.syvinor.privacy.ui.main.setting.SettingViewModel ViewModel) {
        // Bit 0x1 only refreshes the visibility; the click listeners stay as they are because they
        // read mViewModel at click time.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Copying and clearing under one lock means a change arriving while bindings run sets a
        // fresh bit for another pass instead of being erased.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelTestVisibility = 0;
        com.syvinor.privacy.ui.main.setting.SettingViewModel viewModel = mViewModel;
        // Example: after setViewModel the snapshot is 0x1, so 0x1 & 0x3 is nonzero and visibility
        // is recomputed, while 0x1 & 0x2 is zero and the listeners are not reassigned; after
        // invalidateAll the snapshot is 0x2 and both blocks run. With no view model the visibility
        // is 0, which is View.VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {
            // read viewModel.getTestVisibility()
            viewModelTestVisibility = ((viewModel) != null) ? viewModel.getTestVisibility() : 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView0.setVisibility(viewModelTestVisibility);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Only needed on a full rebind, since these listener objects never change and look up
            // the view model when clicked.
            this.mboundView1.setOnClickListener(mCallback33);
            this.mboundView2.setOnClickListener(mCallback34);
            this.mboundView3.setOnClickListener(mCallback35);
            this.mboundView4.setOnClickListener(mCallback36);
            this.mboundView5.setOnClickListener(mCallback37);
            this.mboundView6.setOnClickListener(mCallback38);
        }
    }
    // callback impls
    private void _internalCallbackOnClick0(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.syvinor.privacy.ui.main.setting.SettingViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A click made before any view model is set, or after it is set to null, is dropped; every
        // helper below repeats this guard.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // Reached from source id 1, the listener on mboundView1.
            viewModel.checkServerTiem(callbackArg_0);
        }
    }
    private void _internalCallbackOnClick1(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.syvinor.privacy.ui.main.setting.SettingViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // Reached from source id 2, the listener on mboundView2.
            viewModel.invalidTime(callbackArg_0);
        }
    }
    private void _internalCallbackOnClick3(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.syvinor.privacy.ui.main.setting.SettingViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // Reached from source id 6, the listener on mboundView6.
            viewModel.hoverTest(callbackArg_0);
        }
    }
    private void _internalCallbackOnClick5(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.syvinor.privacy.ui.main.setting.SettingViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // Reached from source id 4, the listener on mboundView4.
            viewModel.dummyNotification(callbackArg_0);
        }
    }
    private void _internalCallbackOnClick2(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.syvinor.privacy.ui.main.setting.SettingViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // Reached from source id 5, the listener on mboundView5.
            viewModel.toggleSwitchGuide(callbackArg_0);
        }
    }
    private void _internalCallbackOnClick4(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.syvinor.privacy.ui.main.setting.SettingViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // Reached from source id 3, the listener on mboundView3.
            viewModel.increase30seconds(callbackArg_0);
        }
    }
    // dispatches clicks by the id given to each OnClickListener
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Helper suffixes do not follow the ids: 3 goes to helper 4, 4 to helper 5, 5 to helper 2
        // and 6 to helper 3, so a tap on mboundView5 (id 5) calls toggleSwitchGuide. An id outside
        // 1 to 6 matches no case and does nothing.
        switch(sourceId) {
            case 1: {
                _internalCallbackOnClick0(sourceId , callbackArg_0);
                break;
            }
            case 2: {
                _internalCallbackOnClick1(sourceId , callbackArg_0);
                break;
            }
            case 3: {
                _internalCallbackOnClick4(sourceId , callbackArg_0);
                break;
            }
            case 4: {
                _internalCallbackOnClick5(sourceId , callbackArg_0);
                break;
            }
            case 5: {
                _internalCallbackOnClick2(sourceId , callbackArg_0);
                break;
            }
            case 6: {
                _internalCallbackOnClick3(sourceId , callbackArg_0);
                break;
            }
        }
    }
}
