/*
 * Implements the reply-message dialog binding. The constructor fills 12 view and include slots,
 * creates three click callbacks and marks everything dirty. Setting the model, or a change in one
 * of its three LiveData values, sets one bit in mDirtyFlags and requests a rebind. executeBindings
 * then takes and clears those bits under the lock, re-reads only the LiveData the bits cover,
 * updates the image views and the included bindings, and finally runs those included bindings.
 * Clicks come back through _internalCallbackOnClick, which reads the current model and calls
 * moveLeft, moveRight or the navigator's close.
 */
package com.syvinor.privacy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvinor.privacy.R;

public final class DialogReplyChatMessageBindingImpl extends DialogReplyChatMessageBinding implements com.syvinor.privacy.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are 12 slots: 0 to 5 are views found in the layout, 6 to 8 are the included
        // layouts, and 9 to 11 are the views looked up by id below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        // The two includes under the view in slot 1, linearLayoutBottom, become the child bindings
        // in slots 6 and 7.
        sIncludes.setIncludes(1, 
            new String[] {"view_dialog_input_chat", "view_input_chat_disabled"},
            new int[] {6, 7},
            new int[] {com.syvinor.privacy.R.layout.view_dialog_input_chat,
                com.syvinor.privacy.R.layout.view_input_chat_disabled});
        // The reply target include sits under slot 2, the ConstraintLayout, and becomes the child
        // binding in slot 8.
        sIncludes.setIncludes(2, 
            new String[] {"view_reply_target"},
            new int[] {8},
            new int[] {com.syvinor.privacy.R.layout.view_reply_target});
        // Views found by plain id are mapped to the slots the constructor reads for
        // linearLayoutContainer, advertisementLayout and recyclerView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linear_layout_container, 9);
        sViewsWithIds.put(R.id.advertisement_layout, 10);
        sViewsWithIds.put(R.id.recycler_view, 11);
    }
    // views
    @Nullable
    public final com.syvinor.privacy.databinding.ViewDialogInputChatBinding mboundView1;
    @Nullable
    public final com.syvinor.privacy.databinding.ViewInputChatDisabledBinding mboundView11;
    @Nullable
    public final com.syvinor.privacy.databinding.ViewReplyTargetBinding mboundView21;
    /**
     * The view in slot 5; its only binding is the click callback that closes the dialog through
     * the navigator.
     */
    @NonNull
    public final android.view.View mboundView5;
    // listeners
    @Nullable
    public final com.syvinor.privacy.generated.callback.OnClickListener mCallback21;
    /**
     * Each callback forwards clicks to _internalCallbackOnClick with the source id it was built
     * with: mCallback19 uses 1 (move left), mCallback20 uses 2 (move right) and mCallback21 uses 3
     * (close).
     */
    @Nullable
    public final com.syvinor.privacy.generated.callback.OnClickListener mCallback19;
    @Nullable
    public final com.syvinor.privacy.generated.callback.OnClickListener mCallback20;

    public DialogReplyChatMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills the 12-slot array, which the private
        // constructor then casts slot by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DialogReplyChatMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.syvinor.privacy.framework.view.customview.advertisement.FloatingDialogAdvertisementLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            );
        // These tags are cleared once mapping has found the views, and setRootTag below then ties
        // the root view to this binding.
        this.imageViewDown.setTag(null);
        this.imageViewUp.setTag(null);
        this.linearLayout.setTag(null);
        this.linearLayoutBottom.setTag(null);
        this.mboundView1 = (com.syvinor.privacy.databinding.ViewDialogInputChatBinding) bindings[6];
        // Each included binding is registered as contained in this one.
        setContainedBinding(this.mboundView1);
        this.mboundView11 = (com.syvinor.privacy.databinding.ViewInputChatDisabledBinding) bindings[7];
        setContainedBinding(this.mboundView11);
        // Slot 2 is the ConstraintLayout that holds the reply target include; it only has its tag
        // cleared and is not kept as a field.
        androidx.constraintlayout.widget.ConstraintLayout _oldViewroot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        _oldViewroot.setTag(null);
        this.mboundView21 = (com.syvinor.privacy.databinding.ViewReplyTargetBinding) bindings[8];
        setContainedBinding(this.mboundView21);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback21 = new com.syvinor.privacy.generated.callback.OnClickListener(this, 3);
        mCallback19 = new com.syvinor.privacy.generated.callback.OnClickListener(this, 1);
        mCallback20 = new com.syvinor.privacy.generated.callback.OnClickListener(this, 2);
        // The callbacks must exist before this call, because the first executeBindings attaches
        // them while bit 0x10 is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Bit 0x10 alone means a full refresh, because every mask in executeBindings includes it;
        // all three LiveData are re-read and the click listeners are attached.
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // Included bindings keep their own dirty flags, so each one is invalidated separately.
        mboundView1.invalidateAll();
        mboundView11.invalidateAll();
        mboundView21.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if this binding's own bits are set or if any of the three included
            // bindings still has pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 is accepted, the same id setViewModel reports through
        // notifyPropertyChanged; any other id returns false and changes nothing.
        if (5 == variableId) {
            setViewModel((com.syvinor.privacy.ui.dialog.reply.ReplyMessageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.syvinor.privacy.ui.dialog.reply.ReplyMessageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in every LiveData mask, so a new model makes executeBindings drop the old
            // model's LiveData and observe the new one's.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed on so that LiveData used inside the included layouts is observed
        // with the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView21.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is selectTarget, 1 is
        // leftEnabled and 2 is rightEnabled, each setting bit 0x1, 0x2 or 0x4. Only fieldId 0
        // marks anything; other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelectTarget(fieldId);
            case 1 :
                return onChangeViewModelLeftEnabled(fieldId);
            case 2 :
                // viewModel.rightEnabled changed
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }
    public final boolean onChangeViewModelSelectTarget(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelLeftEnabled(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change that arrives during this pass
        // sets bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The Booleans start false, so with no model or no LiveData, safeUnbox leaves the image
        // views disabled.
        java.lang.Boolean viewModelRightEnabledGetValue = false;
        androidx.lifecycle.MutableLiveData<com.syvinor.privacy.ui.main.message.detail.model.MessageDetailModel> viewModelSelectTarget = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelRightEnabled = null;
        com.syvinor.privacy.ui.main.message.detail.model.MessageDetailModel viewModelSelectTargetGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLeftEnabled = null;
        java.lang.Boolean viewModelLeftEnabledGetValue = false;
        com.syvinor.privacy.ui.dialog.reply.ReplyMessageViewModel viewModel = mViewModel;

        // Example: if only leftEnabled changed, the flags are 0x2. That value passes 0x1f and 0x1a
        // but not 0x19, 0x1c or 0x18, so only leftEnabled is re-read and only imageViewUp's
        // enabled state is set.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selectTarget
                        viewModelSelectTarget = viewModel.getSelectTarget();
                    }
                    // This runs even with a null LiveData, which stops the watch on whatever slot
                    // 0 observed before.
                    updateLiveDataRegistration(0, viewModelSelectTarget);


                    if (viewModelSelectTarget != null) {
                        // read viewModel.selectTarget.getValue()
                        viewModelSelectTargetGetValue = viewModelSelectTarget.getValue();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.leftEnabled
                        viewModelLeftEnabled = viewModel.getLeftEnabled();
                    }
                    updateLiveDataRegistration(1, viewModelLeftEnabled);


                    if (viewModelLeftEnabled != null) {
                        // read viewModel.leftEnabled.getValue()
                        viewModelLeftEnabledGetValue = viewModelLeftEnabled.getValue();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.rightEnabled
                        viewModelRightEnabled = viewModel.getRightEnabled();
                    }
                    updateLiveDataRegistration(2, viewModelRightEnabled);


                    if (viewModelRightEnabled != null) {
                        // read viewModel.rightEnabled.getValue()
                        viewModelRightEnabledGetValue = viewModelRightEnabled.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1cL) != 0) {

            // imageViewDown follows rightEnabled, and its click, callback id 2, calls moveRight.
            this.imageViewDown.setEnabled(androidx.databinding.ViewDataBinding.safeUnbox(viewModelRightEnabledGetValue));
        }
        // Listeners are attached only on a full refresh; they read mViewModel when clicked, so a
        // later model change needs no re-attach.
        if ((dirtyFlags & 0x10L) != 0) {

            this.imageViewDown.setOnClickListener(mCallback20);
            this.imageViewUp.setOnClickListener(mCallback19);
            this.mboundView5.setOnClickListener(mCallback21);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // imageViewUp follows leftEnabled, and its click calls moveLeft.
            this.imageViewUp.setEnabled(androidx.databinding.ViewDataBinding.safeUnbox(viewModelLeftEnabledGetValue));
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // The included bindings receive the model itself; their own views are updated in the
            // executeBindingsOn calls below.
            this.mboundView1.setPresenter(viewModel);
            this.mboundView11.setPresenter(viewModel);
            this.mboundView21.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The reply target binding receives the selectTarget LiveData object itself, not the
            // MessageDetailModel read from it.
            this.mboundView21.setModel(viewModelSelectTarget);
        }
        // Included bindings run last so that they see the model handed to them earlier in this
        // same pass.
        executeBindingsOn(mboundView1);
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView21);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id each OnClickListener was built with in the constructor.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.syvinor.privacy.ui.dialog.reply.ReplyMessageViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // The model is read at click time, so a click with no model set does nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.moveLeft();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.syvinor.privacy.ui.dialog.reply.ReplyMessageViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.moveRight();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel.getNavigator()
                com.syvinor.privacy.ui.dialog.reply.ReplyMessageNavigator viewModelNavigator = null;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.syvinor.privacy.ui.dialog.reply.ReplyMessageViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Closing needs both a model and a navigator; if either is null, the click is
                    // ignored.
                    viewModelNavigator = (com.syvinor.privacy.ui.dialog.reply.ReplyMessageNavigator) viewModel.getNavigator();

                    if (viewModelNavigator != null) {
                        viewModelNavigator.close();
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
