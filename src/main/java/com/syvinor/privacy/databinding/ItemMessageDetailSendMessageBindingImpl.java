/*
 * Binds one sent-message row. The model's text goes into textViewMessage, and its time, formatted
 * by DateUtils.parseDate, goes into the view in slot 1. setModel sets bit 0, announces property id
 * 3 and requests a rebind. executeBindings then reads the lock-protected flags once and updates
 * both text views when bit 0 or the initial bit 2 is set. setVariable matches the raw ids 3 and 5
 * to the model and view model setters.
 */
package com.syvinor.privacy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ItemMessageDetailSendMessageBindingImpl extends ItemMessageDetailSendMessageBinding  {

    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView1;

    public ItemMessageDetailSendMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills three slots from the view tree: 0 is the LinearLayoutCompat root, 1
        // the time view and 2 the message view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private ItemMessageDetailSendMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.linearLayout.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.textViewMessage.setTag(null);
        // Registers this object on the root under the library's dataBinding tag id, so later
        // lookups from the root view return this binding.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the unconditional bit and falls inside the 0x5 mask tested in
                // executeBindings, so the first pass fills both text views even before a model is
                // set.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setModel((com.syvinor.privacy.ui.main.message.detail.model.MessageDetailModel) variable);
        }
        else if (5 == variableId) {
            setViewModel((com.syvinor.privacy.ui.main.message.detail.MessageDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.syvinor.privacy.ui.main.message.detail.model.MessageDetailModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 3 is the same id setVariable maps to setModel, so observers of this binding
        // hear about the model change.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.syvinor.privacy.ui.main.message.detail.MessageDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.syvinor.privacy.ui.main.message.detail.model.MessageDetailModel model = mModel;
        java.lang.String modelTextText = null;
        java.lang.String modelTimeParseDate = null;
        long modelTimeLong = 0;

        // 0x5 covers the model bit and the unconditional bit. Example: after setModel alone the
        // flags are 0x1, and 0x1 & 0x5 = 1, so both texts refresh.
        if ((dirtyFlags & 0x5L) != 0) {

                if (model != null) {
                    // read model.text
                    modelTextText = model.getText();
                    // read model.time
                    modelTimeLong = model.getTime();
                }

                // read DateUtils.INSTANCE.parseDate(model.time)
                modelTimeParseDate = com.syvinor.privacy.utils.DateUtils.INSTANCE.parseDate(modelTimeLong);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelTimeParseDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewMessage, modelTextText);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
