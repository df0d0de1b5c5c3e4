/*
 * Shows the item a reply is aimed at by pushing a LiveData of MessageDetailModel into a profile
 * image, an app icon view and a title text. setModel registers the LiveData in observable slot 0,
 * sets dirty bit 0x1 and asks for a rebind; later emissions come back through onFieldChange, which
 * sets the same bit. executeBindings takes and clears the flags under the lock, reads the current
 * value once, records whether it is null in bit 0x8 or 0x10, and then updates all three views
 * together. The view model is only stored, and no dirty bit or view depends on it.
 */
package com.syvinor.privacy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.ralvenix.framework.custom.view.ShapedBackgroundIconView;
import com.syvinor.privacy.ui.dialog.reply.ReplyMessageViewModel;
import com.syvinor.privacy.ui.main.message.detail.model.MessageDetailModel;
import com.syvinor.privacy.utils.GlideUtils;

public final class ViewReplyTargetBindingImpl extends ViewReplyTargetBinding {

    /**
     * Bound view at index 2 of the mapped array, and the target of GlideUtils.loadAppIcon.
     */
    @NonNull
    public final ShapedBackgroundIconView mboundView2;
    /**
     * Bound view at index 3, which shows the model's title or an empty string.
     */
    @NonNull
    public final AppCompatTextView mboundView3;

    public ViewReplyTargetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 sizes the bindings array for the root at index 0 plus the three bound views
        // at indices 1 to 3. No view-id table is passed.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private ViewReplyTargetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ShapedBackgroundIconView) bindings[1]
            );
        // Once the views are mapped, the tags that were used to locate them are cleared.
        this.imageViewProfile.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView2 = (ShapedBackgroundIconView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        // Registers this binding on the root view so it can be looked up again from that view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Forces a first full pass so the views are filled before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit. executeBindings tests mask 0x5, so this bit alone
                // refreshes every view.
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
        // Returns false for any id other than 3 or 5, so callers can tell that the variable does
        // not belong to this layout.
        boolean variableSet = true;
        // 3: model, 5: viewModel
        if (3 == variableId) {
            setModel((LiveData) variable);
        }
        else if (5 == variableId) {
            setViewModel((ReplyMessageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable LiveData Model) {
        // Moves observation in slot 0 to the new LiveData, so emissions from the old one stop
        // reaching onFieldChange.
        updateLiveDataRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners that variable 3 changed, after the field and dirty bit are
        // already updated.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ReplyMessageViewModel ViewModel) {
        // Only stored: no dirty bit is set and no rebind is requested, because executeBindings
        // never reads this field.
        this.mViewModel = ViewModel;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(LiveData Model, int fieldId) {
        // fieldId 0 is the whole-object change that a LiveData emission reports. Only that marks
        // the model dirty and returns true to trigger a rebind.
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
        // Taking and clearing the flags under one lock means a setModel that races this pass sets
        // its bit for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData model = mModel;
        String viewModelModelTitle = null;
        MessageDetailModel modelValue = null;
        boolean modelValueNonNull = false;

        // Mask 0x5 combines the model bit 0x1 and the invalidate bit 0x4.
        if ((dirtyFlags & 0x5L) != 0) {



                    // read model.getValue()
                    modelValue = (model != null) ? (MessageDetailModel) model.getValue() : null;


                    modelValueNonNull = (modelValue) != (null);
            if((dirtyFlags & 0x5L) != 0) {
                if(modelValueNonNull) {
                        // For example, invalidateAll leaves flags at 0x4. A null value then adds
                        // 0x8, giving 0xC. Because 0xC & 0x10 is 0, the title is never read, and
                        // the text gets "".
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }

        if ((dirtyFlags & 0x10L) != 0) {

                // read model.getValue() != null ? model.getValue().title : null
                viewModelModelTitle = ((modelValue) != (null)) ? modelValue.getTitle() : null;
        }

        if ((dirtyFlags & 0x5L) != 0) {

            // Both Glide helpers get the raw value, which can be null when the LiveData is unset
            // or empty.
            GlideUtils.loadProfile(this.imageViewProfile, modelValue);
            GlideUtils.loadAppIcon(this.mboundView2, modelValue);
            TextViewBindingAdapter.setText(this.mboundView3, modelValueNonNull ? viewModelModelTitle : "");
        }
    }
    // dirty flag: 0x1 model, 0x4 invalidate all, 0x8 / 0x10 model value null / non-null
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
