/*
 * Keeps a row's switch in step with a TargetAppModel's enabeld flag in both directions. setModel
 * marks a dirty bit and requests a rebind, and executeBindings copies getEnabeld into the
 * SwitchCompat. An inverse listener writes the user's changes back with setEnabeld. The presenter
 * and checked variables are stored but never read here, and setting them requests no rebind. The
 * dirty flags are the state shared between setModel and the binding pass.
 */
package com.syvinor.privacy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ItemTargetAllAppBindingImpl extends ItemTargetAllAppBinding {

    @NonNull
    public final androidx.appcompat.widget.SwitchCompat mboundView1;
    // Pushes the switch state back into model.enabeld
    public final androidx.databinding.InverseBindingListener mboundView1androidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.enabeld
            //         is model.setEnabeld((boolean) callbackArg_0)
            boolean callbackArg_0 = mboundView1.isChecked();
            // localize variables for thread safety
            // model
            com.syvinor.privacy.ui.main.setting.dialog.target.model.TargetAppModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;
            modelJavaLangObjectNull = (model) != (null);



            // With no model, the switch change is discarded.
            if (modelJavaLangObjectNull) {




                model.setEnabeld(((boolean) (callbackArg_0)));
            }
        }
    };
    /**
     * Bit 0x1 marks model and 0x8 marks a full rebind. The constructor's invalidateAll replaces
     * this all-ones start value with 0x8.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public ItemTargetAllAppBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the two tagged views: index 0 is the row container and index 1 is
        // the switch.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }
    private ItemTargetAllAppBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            );
        this.linearLayout.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.SwitchCompat) bindings[1];
        this.mboundView1.setTag(null);
        // Registers this binding on the root under the dataBinding id, so DataBindingUtil can find
        // it from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone is enough for the first pass, since mask 0x9 includes it. That pass
                // sets the switch and attaches its listener.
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
        boolean variableSet = true;
            // model
            if (3 == variableId) {
                setModel((com.syvinor.privacy.ui.main.setting.dialog.target.model.TargetAppModel) variable);
            }
            // presenter
            else if (4 == variableId) {
                setPresenter((com.syvinor.privacy.ui.main.message.group.target.SelectTargetable) variable);
            }
            // checked
            else if (1 == variableId) {
                setChecked((java.lang.Boolean) variable);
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
            // For example, a later setModel leaves the flags at 0x1. Then 0x1 & 0x9 is nonzero, so
            // the switch is refreshed, and 0x1 & 0x8 is 0, so the listener is not set again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.syvinor.privacy.ui.main.message.group.target.SelectTargetable Presenter) {
        // Only stores the value. There is no dirty bit, no notifyPropertyChanged and no rebind, so
        // the views do not change here.
        this.mPresenter = Presenter;
    }
    @Override
    public void setChecked(@Nullable java.lang.Boolean Checked) {
        this.mChecked = Checked;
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
        com.syvinor.privacy.ui.main.setting.dialog.target.model.TargetAppModel model = mModel;
        // This default applies when the model is null, so a row with no model shows the switch
        // unchecked.
        boolean modelEnabeld = false;

        if ((dirtyFlags & 0x9L) != 0) {



                if (model != null) {
                    // read model.enabeld
                    modelEnabeld = model.getEnabeld();
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView1, modelEnabeld);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Attached on a full rebind only. The null argument means there is no separate
            // checked-change listener, only the inverse one that writes back to the model.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView1, null, mboundView1androidCheckedAttrChanged);
        }
    }
}
