/*
 * Binds the add-switching screen to a SwitchingAddViewModel. The constructor gathers the inflated
 * views into fields. invalidateAll and setViewModel set bits in mDirtyFlags, and executeBindings
 * then reads the view model's LiveData values into text, switch, enabled, visibility and icon
 * state. Each observed LiveData is registered under a local id from 0 to 11, and onFieldChange
 * turns a change under that id into one dirty bit, so the next pass touches only the views that
 * depend on it. Eight click listeners route taps through _internalCallbackOnClick to the view
 * model or its navigator. Two nested card bindings get the same view model, lifecycle owner,
 * invalidation and pending-state checks as this binding.
 */
package com.syvinor.privacy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.syvinor.privacy.R;
import com.syvinor.privacy.generated.callback.OnClickListener;

/**
 * Implements OnClickListener.Listener so that each OnClickListener built in the constructor calls
 * back into _internalCallbackOnClick with its own small integer id.
 */
public final class FragmentMainSwtichingAddBindingImpl extends FragmentMainSwtichingAddBinding implements OnClickListener.Listener {

    /**
     * Tells mapBindings where the two nested layouts sit. The container at binding index 1 holds
     * card_empty_switch_message, whose binding lands in slot 24. The container at index 2 holds
     * card_empty_switch_target, whose binding lands in slot 23. The size 25 matches the array
     * length passed to mapBindings.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(25);
        sIncludes.setIncludes(1, 
            new String[] {"card_empty_switch_message"},
            new int[] {24},
            new int[] {R.layout.card_empty_switch_message});
        sIncludes.setIncludes(2, 
            new String[] {"card_empty_switch_target"},
            new int[] {23},
            new int[] {R.layout.card_empty_switch_target});
    }
    // views
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat mboundView14;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat mboundView16;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat mboundView18;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat mboundView20;
    @NonNull
    public final androidx.cardview.widget.CardView mboundView3;
    /**
     * Holds the nested binding stored in slot 23, the card_empty_switch_target layout, not the
     * view at index 21; that view is mboundView211.
     */
    @Nullable
    public final com.syvinor.privacy.databinding.CardEmptySwitchTargetBinding mboundView21;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat mboundView121;
    /**
     * Holds the nested binding from slot 24, the card_empty_switch_message layout. The plain view
     * at index 12 is kept separately in mboundView121.
     */
    @Nullable
    public final com.syvinor.privacy.databinding.CardEmptySwitchMessageBinding mboundView12;
    @NonNull
    public final androidx.cardview.widget.CardView mboundView8;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView10;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView11;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView13;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat mboundView15;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView17;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView19;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat mboundView211;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton mboundView22;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView6;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView7;
    // variables
    @Nullable
    public final OnClickListener mCallback65;
    /**
     * Each callback below pairs this binding with a fixed id. mCallback62 through mCallback69
     * carry ids 1 through 8, which select the case taken in _internalCallbackOnClick.
     */
    @Nullable
    public final OnClickListener mCallback67;
    @Nullable
    public final OnClickListener mCallback64;
    @Nullable
    public final OnClickListener mCallback62;
    @Nullable
    public final OnClickListener mCallback66;
    @Nullable
    public final OnClickListener mCallback68;
    @Nullable
    public final OnClickListener mCallback63;
    @Nullable
    public final OnClickListener mCallback69;

    /**
     * mapBindings walks the root view hierarchy and returns a 25-slot array indexed the same way
     * as the casts in the private constructor, with the two nested bindings in slots 23 and 24.
     */
    public FragmentMainSwtichingAddBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, null));
    }
    private FragmentMainSwtichingAddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes the three icon views found at indices 5, 9 and 4 to the superclass constructor,
        // which exposes them as the imageView fields cleared just below.
        super(bindingComponent, root
            , (com.ralvenix.framework.custom.view.ShapedBackgroundIconView) bindings[5]
            , (com.ralvenix.framework.custom.view.ShapedBackgroundIconView) bindings[9]
            , (com.ralvenix.framework.custom.view.ShapedBackgroundIconView) bindings[4]
            );
        // Clears the tag on every bound view, so that only the root carries a binding tag once
        // construction is done.
        this.imageViewAppIcon.setTag(null);
        this.imageViewSwtiching.setTag(null);
        this.imageViewTarget.setTag(null);
        ((androidx.core.widget.NestedScrollView) bindings[0]).setTag(null);
        ((androidx.appcompat.widget.LinearLayoutCompat) bindings[1]).setTag(null);
        this.mboundView10 = (androidx.appcompat.widget.AppCompatTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (androidx.appcompat.widget.AppCompatTextView) bindings[11];
        this.mboundView11.setTag(null);
        // Slot 24 may be empty, so the nested binding is registered with this one as its container
        // only when it is present.
        this.mboundView12 = (com.syvinor.privacy.databinding.CardEmptySwitchMessageBinding) bindings[24];
        if (this.mboundView12 != null) {
            setContainedBinding(this.mboundView12);
        }
        this.mboundView121 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[12];
        this.mboundView121.setTag(null);
        this.mboundView13 = (androidx.appcompat.widget.AppCompatTextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (androidx.appcompat.widget.SwitchCompat) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (androidx.appcompat.widget.AppCompatTextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (androidx.appcompat.widget.AppCompatTextView) bindings[19];
        this.mboundView19.setTag(null);
        ((androidx.appcompat.widget.LinearLayoutCompat) bindings[2]).setTag(null);
        this.mboundView20 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[20];
        this.mboundView20.setTag(null);
        // Same guarded pattern for the target card from slot 23. Later methods call mboundView21
        // and mboundView12 without a null check.
        this.mboundView21 = (com.syvinor.privacy.databinding.CardEmptySwitchTargetBinding) bindings[23];
        if (this.mboundView21 != null) {
            setContainedBinding(this.mboundView21);
        }
        this.mboundView211 = (androidx.appcompat.widget.SwitchCompat) bindings[21];
        this.mboundView211.setTag(null);
        this.mboundView22 = (androidx.appcompat.widget.AppCompatImageButton) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView3 = (androidx.cardview.widget.CardView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (androidx.appcompat.widget.AppCompatTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (androidx.cardview.widget.CardView) bindings[8];
        this.mboundView8.setTag(null);
        // Storing this binding on the root under the dataBinding id lets the data binding library
        // find the binding again from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        mCallback67 = new OnClickListener(this, 6);
        // The ids given here are the case numbers in _internalCallbackOnClick. These listeners are
        // attached to views only in the 0x2000 block of executeBindings, never here.
        mCallback62 = new OnClickListener(this, 1);
        mCallback68 = new OnClickListener(this, 7);
        mCallback63 = new OnClickListener(this, 2);
        mCallback69 = new OnClickListener(this, 8);
        mCallback65 = new OnClickListener(this, 4);
        mCallback64 = new OnClickListener(this, 3);
        mCallback66 = new OnClickListener(this, 5);
        // Replaces the initial all-ones value of mDirtyFlags with just the 0x2000 bit and
        // schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR is enough here. Every mask tested in
                // executeBindings includes 0x2000, for example 0x3001 & 0x2000 != 0, so this
                // single bit makes every read and apply block run.
                mDirtyFlags = 0x2000L;
        }
        // Forwards the full invalidation to both nested card bindings, so they also rebind all
        // their values on the next pass.
        mboundView21.invalidateAll();
        mboundView12.invalidateAll();
        // Schedules executeBindings to run later instead of updating the views right away.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding has any dirty bit, or if either nested binding
        // still has its own work pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id other than 5 leaves the binding untouched and returns false, so the
        // caller can see that the variable does not belong to this layout.
        boolean variableSet = true;
        // 5 is the id of the viewModel variable
        if (5 == variableId) {
            setViewModel((com.syvinor.privacy.ui.main.switching.add.SwitchingAddViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.syvinor.privacy.ui.main.switching.add.SwitchingAddViewModel ViewModel) {
        // Sets flag 12 (0x1000), which is part of every data mask but not the 0x2000 listener
        // mask. A new view model therefore re-reads all LiveData and re-registers observers, but
        // does not reattach click listeners, because the callbacks read mViewModel at click time.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        // Notifies anyone observing this binding that the viewModel variable, id 5, has changed,
        // before the rebind is requested.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the lifecycle owner down to both nested bindings, so their own LiveData observers
        // follow the same lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView21.setLifecycleOwner(lifecycleOwner);
        mboundView12.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateLiveDataRegistration in executeBindings, and each
        // id n sets bit 1 << n. For example, id 9 sets 0x200 for messageModel.color. Only fieldId
        // 0 (the LiveData value itself) counts. Unknown ids or other field ids return false, so
        // nothing is marked dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMessageModelTextPreview(fieldId);
            case 1 :
                return onChangeViewModelButtonEnabled(fieldId);
            case 2 :
                return onChangeViewModelMessageVisible(fieldId);
            case 3 :
                return onChangeViewModelShuffleMode(fieldId);
            case 4 :
                return onChangeViewModelScreenText(fieldId);
            case 5 :
                return onChangeViewModelTimeSetting(fieldId);
            case 6 :
                return onChangeViewModelGroupModel(fieldId);
            case 7 :
                return onChangeViewModelMessageModelTitle(fieldId);
            case 8 :
                return onChangeViewModelEndText(fieldId);
            case 9 :
                return onChangeViewModelMessageModelColor(fieldId);
            case 10 :
                return onChangeViewModelTargetVisible(fieldId);
            // startText uses id 11 and bit 0x800 (1 << 11), the same rule as the helper methods
            // below, written out inline.
            case 11 :
                // viewModel.startText
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x800L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }
    /**
     * A textPreview change sets bit 0x1, which later refreshes only the mboundView11 text, and
     * returns true so a rebind is requested.
     */
    public final boolean onChangeViewModelMessageModelTextPreview(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 later drives only the enabled state of the mboundView22 button.
     */
    public final boolean onChangeViewModelButtonEnabled(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 later drives the visibility of the message card mboundView8.
     */
    public final boolean onChangeViewModelMessageVisible(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 later drives the checked state of the mboundView211 switch.
     */
    public final boolean onChangeViewModelShuffleMode(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 later refreshes the mboundView13 text from an integer value.
     */
    public final boolean onChangeViewModelScreenText(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 later updates the mboundView15 switch and the enabled state of mboundView16 through
     * mboundView19.
     */
    public final boolean onChangeViewModelTimeSetting(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 later reloads both icons and the mboundView6 and mboundView7 texts from the group
     * model.
     */
    public final boolean onChangeViewModelGroupModel(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 later refreshes only the mboundView10 title text.
     */
    public final boolean onChangeViewModelMessageModelTitle(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 later refreshes only the mboundView19 end-time text.
     */
    public final boolean onChangeViewModelEndText(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 later reloads only the colour icon imageViewSwtiching.
     */
    public final boolean onChangeViewModelMessageModelColor(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 later drives the visibility of the target card mboundView3.
     */
    public final boolean onChangeViewModelTargetVisible(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Takes a copy of the dirty bits and clears them under the lock. A change that arrives
        // while the views are being updated sets a fresh bit for the next pass instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts at null, false or 0. A block whose bit is not set leaves its locals
        // unused, and the apply phase below only reads locals whose matching read block ran.
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelButtonEnabled = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelButtonEnabledGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelMessageVisible = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelMessageVisibleGetValue = 0;
        java.lang.String viewModelMessageModelTitleGetValue = null;
        com.ralvenix.notification_switch.type.SwtichingProfileColor viewModelMessageModelColorGetValue = null;
        com.syvinor.privacy.ui.main.message.group.model.MessageGroupModel viewModelGroupModelGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMessageModelTextPreview = null;
        java.lang.String viewModelMessageModelTextPreviewGetValue = null;
        androidx.lifecycle.MutableLiveData<com.ralvenix.notification_switch.type.SwtichingProfileColor> viewModelMessageModelColor = null;
        // mViewModel is read once, so every read in this pass uses the same instance even if
        // setViewModel runs meanwhile.
        com.syvinor.privacy.ui.main.switching.add.SwitchingAddViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEndText = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelTimeSetting = null;
        java.lang.String viewModelEndTextGetValue = null;
        com.syvinor.privacy.ui.main.switching.add.select.dialog.message.model.SelectMessageModel viewModelMessageModel = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelScreenText = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShuffleMode = null;
        java.lang.String viewModelGroupModelGetValueGetText = null;
        java.lang.String viewModelStartTextGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelTargetVisibleGetValue = 0;
        java.lang.String viewModelGroupModelGetValueGetTitle = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMessageModelTitle = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelScreenTextGetValue = 0;
        androidx.lifecycle.MutableLiveData<com.syvinor.privacy.ui.main.message.group.model.MessageGroupModel> viewModelGroupModel = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelShuffleModeGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelButtonEnabled1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelTargetVisible = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelStartText = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelTimeSettingGetValue = false;

        // 0x3fff covers flags 0 through 13. Any pending bit enters the read phase, and each block
        // inside checks its own narrower mask.
        if ((dirtyFlags & 0x3fffL) != 0) {


            // 0x3281 is 0x2000 | 0x1000 | 0x200 | 0x80 | 0x1. messageModel is fetched only when
            // one of its three LiveData fields, the view model or a full invalidation is pending.
            if ((dirtyFlags & 0x3281L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.messageModel
                        viewModelMessageModel = viewModel.getMessageModel();
                    }

                    if ((dirtyFlags & 0x3001L) != 0) {

                            if (viewModelMessageModel != null) {
                                // read viewModel.messageModel.textPreview
                                viewModelMessageModelTextPreview = viewModelMessageModel.getTextPreview();
                            }
                        // Re-registers under id 0 even when the LiveData is null. The observer for
                        // id 0 is replaced, so a LiveData from an earlier messageModel no longer
                        // sets bit 0x1.
                        updateLiveDataRegistration(0, viewModelMessageModelTextPreview);


                            if (viewModelMessageModelTextPreview != null) {
                                // read viewModel.messageModel.textPreview.getValue()
                                viewModelMessageModelTextPreviewGetValue = viewModelMessageModelTextPreview.getValue();
                            }
                    }
                    if ((dirtyFlags & 0x3080L) != 0) {

                            if (viewModelMessageModel != null) {
                                // read viewModel.messageModel.title
                                viewModelMessageModelTitle = viewModelMessageModel.getTitle();
                            }
                        updateLiveDataRegistration(7, viewModelMessageModelTitle);


                            if (viewModelMessageModelTitle != null) {
                                // read viewModel.messageModel.title.getValue()
                                viewModelMessageModelTitleGetValue = viewModelMessageModelTitle.getValue();
                            }
                    }
                    if ((dirtyFlags & 0x3200L) != 0) {

                            if (viewModelMessageModel != null) {
                                // read viewModel.messageModel.color
                                viewModelMessageModelColor = viewModelMessageModel.getColor();
                            }
                        updateLiveDataRegistration(9, viewModelMessageModelColor);


                            if (viewModelMessageModelColor != null) {
                                // read viewModel.messageModel.color.getValue()
                                viewModelMessageModelColorGetValue = viewModelMessageModelColor.getValue();
                            }
                    }
            }
            if ((dirtyFlags & 0x3002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.buttonEnabled
                        viewModelButtonEnabled1 = viewModel.getButtonEnabled();
                    }
                updateLiveDataRegistration(1, viewModelButtonEnabled1);


                    if (viewModelButtonEnabled1 != null) {
                        // read viewModel.buttonEnabled.getValue()
                        viewModelButtonEnabled = viewModelButtonEnabled1;
                        // safeUnbox maps a null Boolean to false. A buttonEnabled LiveData with no
                        // value yet therefore leaves mboundView22 disabled.
                        androidxDatabindingViewDataBindingSafeUnboxViewModelButtonEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelButtonEnabled.getValue());
                    }
            }
            if ((dirtyFlags & 0x3004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.messageVisible
                        viewModelMessageVisible = viewModel.getMessageVisible();
                    }
                updateLiveDataRegistration(2, viewModelMessageVisible);


                    if (viewModelMessageVisible != null) {
                        // read viewModel.messageVisible.getValue()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelMessageVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelMessageVisible.getValue());
                    }
            }
            if ((dirtyFlags & 0x3008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.shuffleMode
                        viewModelShuffleMode = viewModel.getShuffleMode();
                    }
                updateLiveDataRegistration(3, viewModelShuffleMode);


                    if (viewModelShuffleMode != null) {
                        // read viewModel.shuffleMode.getValue()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelShuffleModeGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShuffleMode.getValue());
                    }
            }
            if ((dirtyFlags & 0x3010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.screenText
                        viewModelScreenText = viewModel.getScreenText();
                    }
                updateLiveDataRegistration(4, viewModelScreenText);


                    if (viewModelScreenText != null) {
                        // read viewModel.screenText.getValue()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelScreenTextGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelScreenText.getValue());
                    }
            }
            if ((dirtyFlags & 0x3020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.timeSetting
                        viewModelTimeSetting = viewModel.getTimeSetting();
                    }
                updateLiveDataRegistration(5, viewModelTimeSetting);


                    if (viewModelTimeSetting != null) {
                        // read viewModel.timeSetting.getValue()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelTimeSettingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTimeSetting.getValue());
                    }
            }
            if ((dirtyFlags & 0x3040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.groupModel
                        viewModelGroupModel = viewModel.getGroupModel();
                    }
                updateLiveDataRegistration(6, viewModelGroupModel);


                    // The group model value may be null. In that case the title and text stay
                    // null, and the icon loaders receive null.
                    if (viewModelGroupModel != null) {
                        // read viewModel.groupModel.getValue()
                        viewModelGroupModelGetValue = viewModelGroupModel.getValue();
                    }


                    // Title and text are read only from a non-null group model and feed
                    // mboundView6 and mboundView7 respectively.
                    if (viewModelGroupModelGetValue != null) {
                        // read viewModel.groupModel.getValue().title
                        viewModelGroupModelGetValueGetTitle = viewModelGroupModelGetValue.getTitle();
                        // read viewModel.groupModel.getValue().text
                        viewModelGroupModelGetValueGetText = viewModelGroupModelGetValue.getText();
                    }
            }
            if ((dirtyFlags & 0x3100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.endText
                        viewModelEndText = viewModel.getEndText();
                    }
                updateLiveDataRegistration(8, viewModelEndText);


                    if (viewModelEndText != null) {
                        // read viewModel.endText.getValue()
                        viewModelEndTextGetValue = viewModelEndText.getValue();
                    }
            }
            if ((dirtyFlags & 0x3400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.targetVisible
                        viewModelTargetVisible = viewModel.getTargetVisible();
                    }
                updateLiveDataRegistration(10, viewModelTargetVisible);


                    if (viewModelTargetVisible != null) {
                        // read viewModel.targetVisible.getValue()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelTargetVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTargetVisible.getValue());
                    }
            }
            if ((dirtyFlags & 0x3800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.startText
                        viewModelStartText = viewModel.getStartText();
                    }
                updateLiveDataRegistration(11, viewModelStartText);


                    if (viewModelStartText != null) {
                        // read viewModel.startText.getValue()
                        viewModelStartTextGetValue = viewModelStartText.getValue();
                    }
            }
        }
        // The apply phase starts only after every read block has finished. Each block reuses the
        // same mask as its read block, so a view is updated exactly when its source was re-read.
        if ((dirtyFlags & 0x3040L) != 0) {

            // Both icon views take the whole group model, so one groupModel change reloads the app
            // icon and the profile image together.
            com.syvinor.privacy.utils.GlideUtils.loadAppIcon(this.imageViewAppIcon, viewModelGroupModelGetValue);
            com.syvinor.privacy.utils.GlideUtils.loadProfile(this.imageViewTarget, viewModelGroupModelGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelGroupModelGetValueGetTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelGroupModelGetValueGetText);
        }
        if ((dirtyFlags & 0x3200L) != 0) {

            com.syvinor.privacy.utils.GlideUtils.loadShapedColor(this.imageViewSwtiching, viewModelMessageModelColorGetValue);
        }
        if ((dirtyFlags & 0x3080L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, viewModelMessageModelTitleGetValue);
        }
        if ((dirtyFlags & 0x3001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, viewModelMessageModelTextPreviewGetValue);
        }
        // 0x3000 is set by setViewModel or invalidateAll. Both nested cards then receive the same
        // view model instance as this binding.
        if ((dirtyFlags & 0x3000L) != 0) {

            this.mboundView12.setViewModel(viewModel);
            this.mboundView21.setViewModel(viewModel);
        }
        // Only invalidateAll sets this bit without 0x1000. The eight listeners are attached once
        // per full invalidation and do not depend on which view model is current.
        if ((dirtyFlags & 0x2000L) != 0) {

            this.mboundView121.setOnClickListener(mCallback64);
            this.mboundView14.setOnClickListener(mCallback65);
            this.mboundView16.setOnClickListener(mCallback66);
            this.mboundView18.setOnClickListener(mCallback67);
            this.mboundView20.setOnClickListener(mCallback68);
            this.mboundView22.setOnClickListener(mCallback69);
            this.mboundView3.setOnClickListener(mCallback62);
            this.mboundView8.setOnClickListener(mCallback63);
        }
        if ((dirtyFlags & 0x3010L) != 0) {

            // Uses the integer as a string resource id. For example, a screenText value holding a
            // string resource id shows that resource's text.
            this.mboundView13.setText(androidxDatabindingViewDataBindingSafeUnboxViewModelScreenTextGetValue);
        }
        if ((dirtyFlags & 0x3020L) != 0) {

            // One timeSetting value drives five views. A value of false unchecks mboundView15 and
            // disables rows 16 through 19, including the start- and end-time rows whose clicks
            // open the time pickers.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView15, androidxDatabindingViewDataBindingSafeUnboxViewModelTimeSettingGetValue);
            this.mboundView16.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelTimeSettingGetValue);
            this.mboundView17.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelTimeSettingGetValue);
            this.mboundView18.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelTimeSettingGetValue);
            this.mboundView19.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelTimeSettingGetValue);
        }
        if ((dirtyFlags & 0x3800L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView17, viewModelStartTextGetValue);
        }
        if ((dirtyFlags & 0x3100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView19, viewModelEndTextGetValue);
        }
        if ((dirtyFlags & 0x3008L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView211, androidxDatabindingViewDataBindingSafeUnboxViewModelShuffleModeGetValue);
        }
        if ((dirtyFlags & 0x3002L) != 0) {

            this.mboundView22.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelButtonEnabledGetValue);
        }
        if ((dirtyFlags & 0x3400L) != 0) {

            // The integer is applied directly as a View visibility constant, so 0 shows the target
            // card.
            this.mboundView3.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelTargetVisibleGetValue);
        }
        if ((dirtyFlags & 0x3004L) != 0) {

            this.mboundView8.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelMessageVisibleGetValue);
        }
        // Runs pending work in the nested bindings last, after their view model was set above, so
        // they bind against the current instance in this same pass.
        executeBindingsOn(mboundView21);
        executeBindingsOn(mboundView12);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each OnClickListener. Ids 1 to 3 come from mboundView3,
        // mboundView8 and mboundView121; ids 4 to 6 from mboundView14, mboundView16 and
        // mboundView18; and ids 7 and 8 from mboundView20 and mboundView22. The clicked view
        // argument is not used.
        switch(sourceId) {
            // Tap on the target card mboundView3. If no view model or no navigator is set, the tap
            // does nothing.
            case 1: {
                // localize variables for thread safety
                // viewModel.navigator
                com.syvinor.privacy.ui.main.switching.add.SwitchingAddNavigator viewModelNavigator = null;
                // viewModel
                com.syvinor.privacy.ui.main.switching.add.SwitchingAddViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.navigator != null
                boolean viewModelNavigatorJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // The navigator is fetched at click time, so a navigator attached after
                    // binding still receives the call.
                    viewModelNavigator = (com.syvinor.privacy.ui.main.switching.add.SwitchingAddNavigator) viewModel.getNavigator();

                    viewModelNavigatorJavaLangObjectNull = (viewModelNavigator) != (null);
                    if (viewModelNavigatorJavaLangObjectNull) {
                        viewModelNavigator.showSelectTargetDialog();
                    }
                }
                break;
            }
            // Tap on the message card mboundView8. It opens the message profile selection through
            // the navigator under the same null checks.
            case 2: {
                // localize variables for thread safety
                // viewModel.navigator
                com.syvinor.privacy.ui.main.switching.add.SwitchingAddNavigator viewModelNavigator = null;
                // viewModel
                com.syvinor.privacy.ui.main.switching.add.SwitchingAddViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.navigator != null
                boolean viewModelNavigatorJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModelNavigator = (com.syvinor.privacy.ui.main.switching.add.SwitchingAddNavigator) viewModel.getNavigator();

                    viewModelNavigatorJavaLangObjectNull = (viewModelNavigator) != (null);
                    if (viewModelNavigatorJavaLangObjectNull) {
                        viewModelNavigator.showSelectMessageProfileDialog();
                    }
                }
                break;
            }
            // Tap on the mboundView121 row. It opens the screen selection dialog through the
            // navigator.
            case 3: {
                // localize variables for thread safety
                // viewModel.navigator
                com.syvinor.privacy.ui.main.switching.add.SwitchingAddNavigator viewModelNavigator = null;
                // viewModel
                com.syvinor.privacy.ui.main.switching.add.SwitchingAddViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.navigator != null
                boolean viewModelNavigatorJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModelNavigator = (com.syvinor.privacy.ui.main.switching.add.SwitchingAddNavigator) viewModel.getNavigator();

                    viewModelNavigatorJavaLangObjectNull = (viewModelNavigator) != (null);
                    if (viewModelNavigatorJavaLangObjectNull) {
                        viewModelNavigator.showSelectScreenDialog();
                    }
                }
                break;
            }
            // Tap on the mboundView14 row. It calls the view model directly, so no navigator is
            // needed. Any new timeSetting value comes back through id 5 and bit 0x20.
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.syvinor.privacy.ui.main.switching.add.SwitchingAddViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.toggleTimeSetting();
                }
                break;
            }
            // Tap on the mboundView16 row, whose enabled state follows timeSetting. It opens the
            // start-time picker.
            case 5: {
                // localize variables for thread safety
                // viewModel.navigator
                com.syvinor.privacy.ui.main.switching.add.SwitchingAddNavigator viewModelNavigator = null;
                // viewModel
                com.syvinor.privacy.ui.main.switching.add.SwitchingAddViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.navigator != null
                boolean viewModelNavigatorJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModelNavigator = (com.syvinor.privacy.ui.main.switching.add.SwitchingAddNavigator) viewModel.getNavigator();

                    viewModelNavigatorJavaLangObjectNull = (viewModelNavigator) != (null);
                    if (viewModelNavigatorJavaLangObjectNull) {
                        viewModelNavigator.showStartTimePickerDialog();
                    }
                }
                break;
            }
            // Tap on the mboundView18 row, which is also enabled only when timeSetting is true. It
            // opens the end-time picker.
            case 6: {
                // localize variables for thread safety
                // viewModel.navigator
                com.syvinor.privacy.ui.main.switching.add.SwitchingAddNavigator viewModelNavigator = null;
                // viewModel
                com.syvinor.privacy.ui.main.switching.add.SwitchingAddViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.navigator != null
                boolean viewModelNavigatorJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModelNavigator = (com.syvinor.privacy.ui.main.switching.add.SwitchingAddNavigator) viewModel.getNavigator();

                    viewModelNavigatorJavaLangObjectNull = (viewModelNavigator) != (null);
                    if (viewModelNavigatorJavaLangObjectNull) {
                        viewModelNavigator.showEndTimePickerDialog();
                    }
                }
                break;
            }
            // Tap on the mboundView20 row. A shuffleMode change from the view model is reflected
            // on the mboundView211 switch via bit 0x8.
            case 7: {
                // localize variables for thread safety
                // viewModel
                com.syvinor.privacy.ui.main.switching.add.SwitchingAddViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.toggleShuffle();
                }
                break;
            }
            // Tap on the mboundView22 button, whose enabled state follows buttonEnabled. It asks
            // the view model to confirm.
            case 8: {
                // localize variables for thread safety
                // viewModel
                com.syvinor.privacy.ui.main.switching.add.SwitchingAddViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.confirm();
                }
                break;
            }
            // Ids outside 1 to 8 are ignored.
            default:
                break;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.messageModel.textPreview
        flag 1 (0x2L): viewModel.buttonEnabled
        flag 2 (0x4L): viewModel.messageVisible
        flag 3 (0x8L): viewModel.shuffleMode
        flag 4 (0x10L): viewModel.screenText
        flag 5 (0x20L): viewModel.timeSetting
        flag 6 (0x40L): viewModel.groupModel
        flag 7 (0x80L): viewModel.messageModel.title
        flag 8 (0x100L): viewModel.endText
        flag 9 (0x200L): viewModel.messageModel.color
        flag 10 (0x400L): viewModel.targetVisible
        flag 11 (0x800L): viewModel.startText
        flag 12 (0x1000L): viewModel
        flag 13 (0x2000L): null
    flag mapping end*/
}
