/*
 * Drives the settings screen: it locates eighteen view slots, including an embedded test-settings
 * binding, wires fifteen click callbacks and mirrors five LiveData fields of SettingViewModel into
 * switch and arrow views. Changes arrive as bits on mDirtyFlags. setViewModel marks the model bit,
 * an observed LiveData marks its own bit through onFieldChange, and invalidateAll marks the
 * full-refresh bit. executeBindings takes and clears those bits, re-reads only the fields whose
 * masks match, re-registers their observers and updates the matching views before running the
 * embedded binding. Clicks return through _internalCallbackOnClick, which uses the source id to
 * call a SettingViewModel toggle or a SettingNavigator page.
 */
package com.syvinor.privacy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.syvinor.privacy.R;
import com.syvinor.privacy.generated.callback.OnClickListener;
import com.syvinor.privacy.ui.main.setting.SettingNavigator;

public final class FragmentMainSettingBindingImpl extends FragmentMainSettingBinding implements com.syvinor.privacy.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // The table has one entry per binding slot, 18 in all. Slot 2, the LinearLayoutCompat,
        // embeds layout_main_test_setting, and that embedded binding is stored in slot 17, which
        // the constructor casts to LayoutMainTestSettingBinding.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(2, 
            new String[] {"layout_main_test_setting"},
            new int[] {17},
            new int[] {R.layout.layout_main_test_setting});
    }
    // views
    @NonNull
    public final com.syvinor.privacy.framework.view.customview.premium.PremiumBannerView mboundView1;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView10;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView11;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView12;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView13;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView14;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView15;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView16;
    @NonNull
    public final LayoutMainTestSettingBinding mboundView21;
    @NonNull
    public final com.syvinor.privacy.framework.view.customview.setting.SettingArrowView mboundView3;
    @NonNull
    public final com.syvinor.privacy.framework.view.customview.setting.SettingSwtichView mboundView4;
    @NonNull
    public final com.syvinor.privacy.framework.view.customview.setting.SettingSwtichView mboundView5;
    @NonNull
    public final com.syvinor.privacy.framework.view.customview.setting.SettingSwtichView mboundView6;
    @NonNull
    public final com.syvinor.privacy.framework.view.customview.setting.SettingSwtichView mboundView7;
    @NonNull
    public final com.syvinor.privacy.framework.view.customview.setting.SettingSwtichView mboundView8;
    @NonNull
    public final com.syvinor.privacy.framework.view.customview.setting.SettingArrowView mboundView9;
    // listeners
    public final OnClickListener mCallback17;
    /**
     * Each callback field's number is three above the source id it is built with. For example,
     * mCallback15 carries id 12 and is attached to mboundView13, so a click on that view runs case
     * 12 of _internalCallbackOnClick.
     */
    public final OnClickListener mCallback15;
    public final OnClickListener mCallback13;
    public final OnClickListener mCallback11;
    public final OnClickListener mCallback8;
    public final OnClickListener mCallback6;
    public final OnClickListener mCallback4;
    public final OnClickListener mCallback16;
    public final OnClickListener mCallback14;
    public final OnClickListener mCallback12;
    public final OnClickListener mCallback10;
    public final OnClickListener mCallback9;
    public final OnClickListener mCallback18;
    public final OnClickListener mCallback7;
    public final OnClickListener mCallback5;

    public FragmentMainSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills an 18-slot array from the view tree, using sIncludes for the embedded layout, then
        // hands the array to the private constructor, which casts each slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, null));
    }
    private FragmentMainSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves five local observable fields, matching registration ids 0 to 4 used by
        // updateLiveDataRegistration in executeBindings and the cases of onFieldChange.
        super(root, bindingComponent, 5
            );
        ((NestedScrollView) bindings[0]).setTag(null);
        this.mboundView1 = (com.syvinor.privacy.framework.view.customview.premium.PremiumBannerView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (androidx.appcompat.widget.AppCompatTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (androidx.appcompat.widget.AppCompatTextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (androidx.appcompat.widget.AppCompatTextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (androidx.appcompat.widget.AppCompatTextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (androidx.appcompat.widget.AppCompatTextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (androidx.appcompat.widget.AppCompatTextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (androidx.appcompat.widget.AppCompatTextView) bindings[16];
        this.mboundView16.setTag(null);
        ((LinearLayoutCompat) bindings[2]).setTag(null);
        // Slot 17 holds the embedded test-settings binding rather than a plain view, so it gets no
        // tag reset.
        this.mboundView21 = (LayoutMainTestSettingBinding) bindings[17];
        if (this.mboundView21 != null) {
            // Links the embedded binding to this one, so that its rebind requests are routed
            // through this binding.
            setContainedBinding(this.mboundView21);
        }
        this.mboundView3 = (com.syvinor.privacy.framework.view.customview.setting.SettingArrowView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.syvinor.privacy.framework.view.customview.setting.SettingSwtichView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.syvinor.privacy.framework.view.customview.setting.SettingSwtichView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.syvinor.privacy.framework.view.customview.setting.SettingSwtichView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.syvinor.privacy.framework.view.customview.setting.SettingSwtichView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (com.syvinor.privacy.framework.view.customview.setting.SettingSwtichView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (com.syvinor.privacy.framework.view.customview.setting.SettingArrowView) bindings[9];
        this.mboundView9.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Each callback keeps this binding and a source id; a click calls back into
        // _internalCallbackOnClick with that id, which lets one method serve all fifteen views.
        mCallback17 = new com.syvinor.privacy.generated.callback.OnClickListener(this, 14);
        mCallback15 = new com.syvinor.privacy.generated.callback.OnClickListener(this, 12);
        mCallback13 = new com.syvinor.privacy.generated.callback.OnClickListener(this, 10);
        mCallback11 = new com.syvinor.privacy.generated.callback.OnClickListener(this, 8);
        mCallback8 = new com.syvinor.privacy.generated.callback.OnClickListener(this, 5);
        mCallback6 = new com.syvinor.privacy.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.syvinor.privacy.generated.callback.OnClickListener(this, 1);
        mCallback16 = new com.syvinor.privacy.generated.callback.OnClickListener(this, 13);
        mCallback14 = new com.syvinor.privacy.generated.callback.OnClickListener(this, 11);
        mCallback12 = new com.syvinor.privacy.generated.callback.OnClickListener(this, 9);
        mCallback10 = new com.syvinor.privacy.generated.callback.OnClickListener(this, 7);
        mCallback9 = new com.syvinor.privacy.generated.callback.OnClickListener(this, 6);
        mCallback18 = new com.syvinor.privacy.generated.callback.OnClickListener(this, 15);
        mCallback7 = new com.syvinor.privacy.generated.callback.OnClickListener(this, 4);
        mCallback5 = new com.syvinor.privacy.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-refresh bit 0x40 is set. Every data mask tested in executeBindings
                // (0x61, 0x60, 0x62, 0x64, 0x68, 0x70) contains that bit, so one full pass
                // re-reads every field and also reattaches all click listeners.
                mDirtyFlags = 0x40L;
        }
        // The embedded binding is invalidated along with this one, so it rebinds on the next pass
        // as well.
        mboundView21.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work is pending if either this binding's bits or the embedded binding report any.
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 5 is the viewModel variable, the same id later sent to notifyPropertyChanged; any
        // other id is refused with false.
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
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 lies in every data mask but is not the listener bit 0x40. A new model
            // therefore re-reads all five LiveData fields and gdprVisibility while the listeners
            // stay in place. They need no rewiring, because each click reads mViewModel at that
            // moment.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is passed on to the embedded binding too, because a binding observes its
        // LiveData only while it has a lifecycle owner.
        mboundView21.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateLiveDataRegistration: 0 lock, 1
        // showTargetNotification, 2 floating, 3 floatingLaunch, 4 appIconChnage. Returning true
        // makes the library schedule a rebind, while an unknown index returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLock(fieldId);
            case 1 :
                return onChangeViewModelShowTargetNotification(fieldId);
            case 2 :
                return onChangeViewModelFloating(fieldId);
            case 3 :
                return onChangeViewModelFloatingLaunch(fieldId);
            case 4 :
                // viewModel.appIconChnage
                if (fieldId == 0) {
                    // Bit 0x10 for appIconChnage is caught by mask 0x70, which refreshes
                    // mboundView5.
                    synchronized(this) {
                            mDirtyFlags |= 0x10L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }
    /**
     * Only fieldId 0 marks a change; any other field id returns false, so no rebind is scheduled.
     * Bit 0x1 is caught by mask 0x61, which updates mboundView8 and mboundView9.
     */
    public final boolean onChangeViewModelLock(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x2, caught by mask 0x62, which refreshes mboundView4.
     */
    public final boolean onChangeViewModelShowTargetNotification(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x4, caught by mask 0x64, which refreshes mboundView6.
     */
    public final boolean onChangeViewModelFloating(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x8, caught by mask 0x68, which refreshes mboundView7.
     */
    public final boolean onChangeViewModelFloatingLaunch(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // The bits are copied and zeroed under the lock. A change that arrives while the views are
        // being updated therefore sets a fresh bit and gets its own pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelLockGetValue = null;
        int viewModelGdprVisibility = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowTargetNotification = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelFloating = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLock = null;
        java.lang.Boolean viewModelShowTargetNotificationGetValue = null;
        java.lang.Boolean viewModelFloatingGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelAppIconChnage = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelFloatingLaunch = null;
        boolean viewModelLockBoolean = false;
        java.lang.Boolean viewModelAppIconChnageGetValue = null;
        com.syvinor.privacy.ui.main.setting.SettingViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelFloatingLaunchGetValue = null;

        // 0x7f covers all seven flags; when none is set, no field is read and no observer is
        // re-registered.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Example: after only lock changes, dirtyFlags is 0x1. Then 0x1 & 0x61 is non-zero, so
            // lock is read, while 0x1 masked with 0x60, 0x62, 0x64, 0x68 and 0x70 is zero. Nothing
            // else is read, and only mboundView8 and mboundView9 are updated below.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.lock
                        viewModelLock = viewModel.getLock();
                    }
                    // Re-registers the observer for field 0 on whatever LiveData the model now
                    // returns, so later value changes come back through onFieldChange case 0.
                    updateLiveDataRegistration(0, viewModelLock);


                if (viewModelLock != null) {
                    // read viewModel.lock.getValue()
                    viewModelLockGetValue = viewModelLock.getValue();
                }


                // read safeUnbox(viewModel.lock.getValue())
                viewModelLockBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLockGetValue);
            }
            // gdprVisibility is a plain int with no observer. It is re-read only when the model is
            // replaced (0x20) or on a full refresh (0x40), not when its value inside the model
            // changes.
            if ((dirtyFlags & 0x60L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.gdprVisibility
                        viewModelGdprVisibility = viewModel.getGdprVisibility();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showTargetNotification
                        viewModelShowTargetNotification = viewModel.getShowTargetNotification();
                    }
                    updateLiveDataRegistration(1, viewModelShowTargetNotification);


                if (viewModelShowTargetNotification != null) {
                    // read viewModel.showTargetNotification.getValue()
                    viewModelShowTargetNotificationGetValue = viewModelShowTargetNotification.getValue();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.floating
                        viewModelFloating = viewModel.getFloating();
                    }
                    updateLiveDataRegistration(2, viewModelFloating);


                if (viewModelFloating != null) {
                    // read viewModel.floating.getValue()
                    viewModelFloatingGetValue = viewModelFloating.getValue();
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.appIconChnage
                        viewModelAppIconChnage = viewModel.getAppIconChnage();
                    }
                    // Registration index 4 is used here, matching onFieldChange case 4 and bit
                    // 0x10, even though this block runs before floatingLaunch's index 3.
                    updateLiveDataRegistration(4, viewModelAppIconChnage);


                if (viewModelAppIconChnage != null) {
                    // read viewModel.appIconChnage.getValue()
                    viewModelAppIconChnageGetValue = viewModelAppIconChnage.getValue();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.floatingLaunch
                        viewModelFloatingLaunch = viewModel.getFloatingLaunch();
                    }
                    updateLiveDataRegistration(3, viewModelFloatingLaunch);


                if (viewModelFloatingLaunch != null) {
                    // read viewModel.floatingLaunch.getValue()
                    viewModelFloatingLaunchGetValue = viewModelFloatingLaunch.getValue();
                }
            }
        }
        // Listeners are attached only on a full refresh; replacing the model alone leaves them as
        // they are.
        if ((dirtyFlags & 0x40L) != 0) {

            this.mboundView1.setOnClickListener(mCallback4);
            this.mboundView10.setOnClickListener(mCallback12);
            this.mboundView11.setOnClickListener(mCallback13);
            this.mboundView12.setOnClickListener(mCallback14);
            this.mboundView13.setOnClickListener(mCallback15);
            this.mboundView14.setOnClickListener(mCallback16);
            this.mboundView15.setOnClickListener(mCallback17);
            this.mboundView16.setOnClickListener(mCallback18);
            this.mboundView3.setOnClickListener(mCallback5);
            this.mboundView4.setOnClickListener(mCallback6);
            this.mboundView5.setOnClickListener(mCallback7);
            this.mboundView6.setOnClickListener(mCallback8);
            this.mboundView7.setOnClickListener(mCallback9);
            this.mboundView8.setOnClickListener(mCallback10);
            this.mboundView9.setOnClickListener(mCallback11);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // With no model the visibility stays 0, which is View.VISIBLE.
            this.mboundView16.setVisibility(viewModelGdprVisibility);
            // The embedded layout receives the same SettingViewModel and is refreshed by
            // executeBindingsOn at the end of this pass.
            this.mboundView21.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // Each switch view receives the LiveData object itself rather than its current value.
            this.mboundView4.setModel(viewModelShowTargetNotification);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            this.mboundView5.setModel(viewModelAppIconChnage);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            this.mboundView6.setModel(viewModelFloating);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            this.mboundView7.setModel(viewModelFloatingLaunch);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            this.mboundView8.setModel(viewModelLock);
            // mboundView9 is enabled only while lock holds true; a null value counts as false.
            this.mboundView9.setEnabled(viewModelLockBoolean);
        }
        // Runs the embedded binding's pending updates after this binding's own, so the child sees
        // the model handed to it above.
        executeBindingsOn(mboundView21);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Id 14 comes from mCallback17 on mboundView15.
            case 14: {
                com.syvinor.privacy.ui.main.setting.SettingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    SettingNavigator navigator = (SettingNavigator) viewModel.getNavigator();
                    if (navigator != null) {
                        navigator.showTermsPage();
                    }
                }
                break;
            }
            // Id 12 comes from mCallback15 on mboundView13.
            case 12: {
                com.syvinor.privacy.ui.main.setting.SettingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    SettingNavigator navigator = (SettingNavigator) viewModel.getNavigator();
                    if (navigator != null) {
                        navigator.showReviewConfirmDialog();
                    }
                }
                break;
            }
            // Id 10 comes from mCallback13 on mboundView11.
            case 10: {
                com.syvinor.privacy.ui.main.setting.SettingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    SettingNavigator navigator = (SettingNavigator) viewModel.getNavigator();
                    if (navigator != null) {
                        navigator.showFaqPage();
                    }
                }
                break;
            }
            // Id 8 comes from mCallback11 on mboundView9, whose enabled state follows lock.
            case 8: {
                com.syvinor.privacy.ui.main.setting.SettingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    SettingNavigator navigator = (SettingNavigator) viewModel.getNavigator();
                    if (navigator != null) {
                        navigator.showPassowrdInputPage();
                    }
                }
                break;
            }
            // Id 5 comes from mCallback8 on mboundView6, the view bound to floating.
            case 5: {
                com.syvinor.privacy.ui.main.setting.SettingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.toggleFloating(callbackArg_0);
                }
                break;
            }
            // Id 3 comes from mCallback6 on mboundView4, the view bound to showTargetNotification;
            // this toggle takes no view argument.
            case 3: {
                com.syvinor.privacy.ui.main.setting.SettingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.toggleShowTargetNotification();
                }
                break;
            }
            // Id 1 comes from mCallback4 on mboundView1, the premium banner.
            case 1: {
                com.syvinor.privacy.ui.main.setting.SettingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    SettingNavigator navigator = (SettingNavigator) viewModel.getNavigator();
                    if (navigator != null) {
                        navigator.showPurchasePage();
                    }
                }
                break;
            }
            // Id 13 comes from mCallback16 on mboundView14.
            case 13: {
                com.syvinor.privacy.ui.main.setting.SettingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    SettingNavigator navigator = (SettingNavigator) viewModel.getNavigator();
                    if (navigator != null) {
                        navigator.showPrivacyPolicyPage();
                    }
                }
                break;
            }
            // Id 11 comes from mCallback14 on mboundView12.
            case 11: {
                com.syvinor.privacy.ui.main.setting.SettingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    SettingNavigator navigator = (SettingNavigator) viewModel.getNavigator();
                    if (navigator != null) {
                        navigator.showShareAnotherApp();
                    }
                }
                break;
            }
            // Id 9 comes from mCallback12 on mboundView10.
            case 9: {
                com.syvinor.privacy.ui.main.setting.SettingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    SettingNavigator navigator = (SettingNavigator) viewModel.getNavigator();
                    if (navigator != null) {
                        navigator.openTutorialActivity();
                    }
                }
                break;
            }
            // Id 15 comes from mCallback18 on mboundView16, whose visibility follows
            // gdprVisibility.
            case 15: {
                com.syvinor.privacy.ui.main.setting.SettingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    SettingNavigator navigator = (SettingNavigator) viewModel.getNavigator();
                    if (navigator != null) {
                        navigator.showGdprDialog();
                    }
                }
                break;
            }
            // Id 7 comes from mCallback10 on mboundView8, the view bound to lock.
            case 7: {
                com.syvinor.privacy.ui.main.setting.SettingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.toggleLock();
                }
                break;
            }
            // Id 6 comes from mCallback9 on mboundView7, the view bound to floatingLaunch.
            case 6: {
                com.syvinor.privacy.ui.main.setting.SettingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.toggleFloatingLaunch(callbackArg_0);
                }
                break;
            }
            // Id 4 comes from mCallback7 on mboundView5, the view bound to appIconChnage.
            case 4: {
                com.syvinor.privacy.ui.main.setting.SettingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.toggleIconChange(callbackArg_0);
                }
                break;
            }
            // Id 2 comes from mCallback5 on mboundView3.
            case 2: {
                com.syvinor.privacy.ui.main.setting.SettingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    SettingNavigator navigator = (SettingNavigator) viewModel.getNavigator();
                    if (navigator != null) {
                        navigator.showTargetAppDialog();
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.lock
        flag 1 (0x2L): viewModel.showTargetNotification
        flag 2 (0x4L): viewModel.floating
        flag 3 (0x8L): viewModel.floatingLaunch
        flag 4 (0x10L): viewModel.appIconChnage
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
