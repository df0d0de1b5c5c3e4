/*
 * Binds the screen-selection dialog, in which three radio buttons both show and set the view
 * model's screenType. executeBindings reads screenType, registers its LiveData as local field 0,
 * and checks the button whose SwitchingScreenType constant matches: Home, Error and Chat, in that
 * order. Clicks go through three OnClickListener objects, built with source ids 1 to 3, into
 * _internalCallbackOnClick, which calls selectScreenType on the view model. State changes reach
 * executeBindings only as bits in mDirtyFlags, set by invalidateAll, setViewModel and
 * onChangeViewModelScreenType.
 */
package com.syvinor.privacy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvinor.privacy.generated.callback.OnClickListener;

public final class DialogBottomSwtichSelectScreenBindingImpl extends DialogBottomSwtichSelectScreenBinding implements OnClickListener.Listener {

    /**
     * Radio buttons taken from binding slots 1 to 3; each stands for one screen type and is known
     * here only by its slot.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatRadioButton mboundView1;
    @NonNull
    public final androidx.appcompat.widget.AppCompatRadioButton mboundView2;
    @NonNull
    public final androidx.appcompat.widget.AppCompatRadioButton mboundView3;
    /**
     * Click callbacks; the number in each name is the source id given to its constructor and the
     * case it reaches in _internalCallbackOnClick.
     */
    public final OnClickListener mCallback72;
    public final OnClickListener mCallback73;
    public final OnClickListener mCallback71;

    public DialogBottomSwtichSelectScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // No id map is passed, so all four slots are filled from binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }
    private DialogBottomSwtichSelectScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            );
        this.linearLayout.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatRadioButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatRadioButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatRadioButton) bindings[3];
        this.mboundView3.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Created before invalidateAll, so the first pass, which carries bit 0x4, can attach them.
        mCallback72 = new OnClickListener(this, 2);
        mCallback73 = new OnClickListener(this, 3);
        mCallback71 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 is accepted, the same id setViewModel reports through
        // notifyPropertyChanged; other ids return false.
        if (5 == variableId) {
            setViewModel((com.syvinor.privacy.ui.main.switching.add.SwitchingAddViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.syvinor.privacy.ui.main.switching.add.SwitchingAddViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the screenType LiveData registered in executeBindings.
                return onChangeViewModelScreenType((androidx.lifecycle.MutableLiveData<com.ralvenix.notification_switch.type.SwitchingScreenType>) object, fieldId);
        }
        return false;
    }
    // field id 0 stands for a change of the whole observed value
    private boolean onChangeViewModelScreenType(androidx.lifecycle.MutableLiveData<com.ralvenix.notification_switch.type.SwitchingScreenType> ViewModelScreenType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are swapped out under the lock so that changes arriving during binding are
            // kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelScreenTypeErrorViewModelScreenTypeGetValueScreenTypeError = false;
        com.ralvenix.notification_switch.type.SwitchingScreenType viewModelScreenTypeGetValue = null;
        boolean viewModelScreenTypeHomeViewModelScreenTypeGetValueScreenTypeHome = false;
        com.syvinor.privacy.ui.main.switching.add.SwitchingAddViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<com.ralvenix.notification_switch.type.SwitchingScreenType> viewModelScreenType = null;
        boolean viewModelScreenTypeChatViewModelScreenTypeGetValueScreenTypeChat = false;

        // 0x7 covers all three bits, so any change to the view model or to its screenType
        // recomputes all three checked states.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.screenType
                    viewModelScreenType = viewModel.getScreenType();
                }
                // Registering null when there is no view model drops any observer left on a
                // previous view model's screenType.
                updateLiveDataRegistration(0, viewModelScreenType);


                // A null value, or one that is none of Home, Error and Chat, makes all three
                // comparisons below false and leaves every button unchecked.
                if (viewModelScreenType != null) {
                    // read viewModel.screenType.getValue()
                    viewModelScreenTypeGetValue = viewModelScreenType.getValue();
                }


                // read viewModel.screenType.getValue() == com.ralvenix.notification_switch.type.SwitchingScreenType.Error
                viewModelScreenTypeErrorViewModelScreenTypeGetValueScreenTypeError = (viewModelScreenTypeGetValue) == (com.ralvenix.notification_switch.type.SwitchingScreenType.Error);
                // read viewModel.screenType.getValue() == com.ralvenix.notification_switch.type.SwitchingScreenType.Home
                viewModelScreenTypeHomeViewModelScreenTypeGetValueScreenTypeHome = (viewModelScreenTypeGetValue) == (com.ralvenix.notification_switch.type.SwitchingScreenType.Home);
                // read viewModel.screenType.getValue() == com.ralvenix.notification_switch.type.SwitchingScreenType.Chat
                viewModelScreenTypeChatViewModelScreenTypeGetValueScreenTypeChat = (viewModelScreenTypeGetValue == com.ralvenix.notification_switch.type.SwitchingScreenType.Chat);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Button 1 is Home, 2 is Error and 3 is Chat, the same pairing the click cases use.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView1, viewModelScreenTypeHomeViewModelScreenTypeGetValueScreenTypeHome);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView2, viewModelScreenTypeErrorViewModelScreenTypeGetValueScreenTypeError);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView3, viewModelScreenTypeChatViewModelScreenTypeGetValueScreenTypeChat);
        }
        // Listeners are attached only on a full rebind, bit 0x4, because the callback objects
        // never change and read mViewModel only at click time.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback71);
            this.mboundView2.setOnClickListener(mCallback72);
            this.mboundView3.setOnClickListener(mCallback73);
        }
    }
    /**
     * Called on a click with the callback's source id. Example: tapping mboundView2 fires
     * mCallback72 with id 2, which calls selectScreenType(Error); once screenType changes, bit 0x1
     * is set and the next pass checks only button 2.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {

            case 1 : {
                // localize variables for thread safety
                com.syvinor.privacy.ui.main.switching.add.SwitchingAddViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // mViewModel is read once into a local, so the null check and the call use the
                // same reference; with no view model the click does nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.selectScreenType(com.ralvenix.notification_switch.type.SwitchingScreenType.Home);
                }
                break;
            }
            case 2 : {
                // localize variables for thread safety
                com.syvinor.privacy.ui.main.switching.add.SwitchingAddViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.selectScreenType(com.ralvenix.notification_switch.type.SwitchingScreenType.Error);
                }
                break;
            }
            case 3 : {
                // localize variables for thread safety
                com.syvinor.privacy.ui.main.switching.add.SwitchingAddViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.selectScreenType(com.ralvenix.notification_switch.type.SwitchingScreenType.Chat);
                }
                break;
            }
        }
    }
    // bits: 0x1 screenType, 0x2 view model, 0x4 full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
