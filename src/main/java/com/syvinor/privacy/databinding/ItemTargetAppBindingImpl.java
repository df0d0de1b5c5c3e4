/*
 * Shows one app row from a TargetAppModel. setModel sets a dirty bit and requests a rebind, and
 * executeBindings then loads the app icon, sets the app label text and checks the switch from
 * getEnabeld. The user's switch changes go back into the model through an inverse listener that
 * calls setEnabeld. The checked and presenter variables are only stored and do not redraw the row.
 * The dirty flags are the state shared between setModel and the binding pass.
 */
package com.syvinor.privacy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ItemTargetAppBindingImpl extends ItemTargetAppBinding {

    /**
     * These are the icon, label and switch views, taken from the mapBindings array at indexes 1 to
     * 3.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView mboundView1;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView2;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat mboundView3;
    // Pushes the switch state back into model.enabeld
    public final androidx.databinding.InverseBindingListener mboundView3androidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.enabeld
            //         is model.setEnabeld((boolean) callbackArg_0)
            boolean callbackArg_0 = mboundView3.isChecked();
            // localize variables for thread safety
            // model
            com.syvinor.privacy.ui.main.setting.dialog.target.model.TargetAppModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;
            modelJavaLangObjectNull = (model) != (null);



            // If no model is set, the new switch state is not stored anywhere.
            if (modelJavaLangObjectNull) {




                model.setEnabeld(((boolean) (callbackArg_0)));
            }
        }
    };
    /**
     * Bit 0x1 stands for model and 0x8 for a full rebind. invalidateAll in the constructor
     * replaces this all-ones start value with 0x8.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public ItemTargetAppBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns four views: the row at index 0, then the icon, the label and the
        // switch.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }
    private ItemTargetAppBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            );
        this.linearLayout.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.SwitchCompat) bindings[3];
        this.mboundView3.setTag(null);
        // Registers this binding on the root under the dataBinding id, so DataBindingUtil can find
        // it from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Mask 0x9 covers this bit, so the first pass fills the icon, label and switch and
                // also attaches the switch listener.
                mDirtyFlags = 0x8L;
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
        // Ids 3, 1 and 4 are model, checked and presenter. An unknown id returns false, and a
        // value of the wrong type fails on the cast.
        boolean variableSet = true;
            // model
            if (3 == variableId) {
                setModel((com.syvinor.privacy.ui.main.setting.dialog.target.model.TargetAppModel) variable);
            }
            // checked
            else if (1 == variableId) {
                setChecked((java.lang.Boolean) variable);
            }
            // presenter
            else if (4 == variableId) {
                setPresenter((com.syvinor.privacy.ui.main.message.group.target.SelectTargetable) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable com.syvinor.privacy.ui.main.setting.dialog.target.model.TargetAppModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // For example, a later setModel leaves the flags at 0x1. Then 0x1 & 0x9 refreshes the
            // icon, label and switch, while 0x1 & 0x8 is 0, so the listener stays as it was.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setChecked(@Nullable java.lang.Boolean Checked) {
        // Only stores the value. No dirty bit or rebind follows, so the row is not redrawn.
        this.mChecked = Checked;
    }
    @Override
    public void setPresenter(@Nullable com.syvinor.privacy.ui.main.message.group.target.SelectTargetable Presenter) {
        this.mPresenter = Presenter;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and reset happen under the lock, so a model set while this pass runs keeps
        // its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.syvinor.privacy.ui.main.setting.dialog.target.model.TargetAppModel model = mModel;
        boolean modelEnabeld = false;
        java.lang.String modelAppLabel = null;

        if ((dirtyFlags & 0x9L) != 0) {



                // A null model leaves the label null and the switch false, which clears the text
                // and unchecks the switch.
                if (model != null) {
                    // read model.enabeld
                    modelEnabeld = model.getEnabeld();
                    // read model.appLabel
                    modelAppLabel = model.getAppLabel();
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // The icon loader is passed the model even when it is null.
            com.syvinor.privacy.utils.GlideUtils.loadAppIcon(this.mboundView1, model);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelAppLabel);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView3, modelEnabeld);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Attached on a full rebind only. The null argument means there is no separate
            // checked-change listener, only the inverse one that writes back to the model.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView3, null, mboundView3androidCheckedAttrChanged);
        }
    }
}
