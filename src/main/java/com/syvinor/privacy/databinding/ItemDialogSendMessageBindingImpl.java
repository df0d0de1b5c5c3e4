/*
 * Binds a MessageDetailModel to a sent-message dialog row. The constructor maps three tagged
 * views, clears their tags, registers this binding on the root and sets the full-invalidate bit.
 * setModel stores the model, sets bit 0x1 and asks for a rebind. executeBindings later takes and
 * clears mDirtyFlags under the object lock, which the setters share. When bit 0x1 or 0x4 is set,
 * it writes the formatted time and the message text.
 */
package com.syvinor.privacy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ItemDialogSendMessageBindingImpl extends com.syvinor.privacy.databinding.ItemDialogSendMessageBinding  {

    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView1;

    public ItemDialogSendMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array from view tags: slot 0 is the root
        // LinearLayoutCompat, slot 1 the time view and slot 2 the message view. No id table is
        // passed because every bound view has a tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private ItemDialogSendMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.linearLayout.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.textViewMessage.setTag(null);
        // Storing the binding under the dataBinding key lets the library find this instance again
        // from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The field initializer of all ones has already run by now and is replaced with 0x4, so
        // the first pass writes every view before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 lies inside the 0x5 mask tested by executeBindings, so a full invalidate
                // refreshes both text views.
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
        // Id 3 routes to the model and 4 to the presenter; any other id returns false and changes
        // nothing.
        if (3 == variableId) {
            setModel((com.syvinor.privacy.ui.main.message.detail.model.MessageDetailModel) variable);
        }
        else if (4 == variableId) {
            setPresenter((com.syvinor.privacy.ui.dialog.presenter.MessageDialogPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.syvinor.privacy.ui.main.message.detail.model.MessageDetailModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // The OR keeps bits already pending, so flags of 0x4 become 0x5 and a single pass
            // covers both.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.syvinor.privacy.ui.dialog.presenter.MessageDialogPresenter Presenter) {
        // Only stores the presenter: no dirty bit and no rebind, since executeBindings reads
        // nothing from it.
        this.mPresenter = Presenter;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setModel during this pass sets a fresh
            // bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.syvinor.privacy.ui.main.message.detail.model.MessageDetailModel model = mModel;
        java.lang.String modelTextText = null;
        java.lang.String modelTimeParseDate = null;
        long modelTimeLong = 0;

        if ((dirtyFlags & 0x5L) != 0) {

                // With a null model the text stays null and the time stays 0, yet parseDate is
                // still called with 0.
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
}
