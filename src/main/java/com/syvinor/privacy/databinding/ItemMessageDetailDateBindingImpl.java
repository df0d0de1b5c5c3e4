/*
 * Binds a single date row: the root layout and one text view come from the inflated view tree, and
 * the text view shows the model's date text. Setting the model raises a dirty bit and asks for a
 * rebind. executeBindings later copies and clears the flags under the object's lock before it
 * reads the model, so changes made in between are applied together on the next pass.
 */
package com.syvinor.privacy.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

public final class ItemMessageDetailDateBindingImpl extends ItemMessageDetailDateBinding {

    // Bit 0: model, bit 1: view model, bit 2: initial binding
    public long mDirtyFlags = -1L;

    public final androidx.appcompat.widget.AppCompatTextView mboundView1;

    public ItemMessageDetailDateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots are mapped: index 0 is the root layout and index 1 is the date text view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, (ViewDataBinding.IncludedLayouts)null,
                (android.util.SparseIntArray)null));
    }

    private ItemMessageDetailDateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(root, bindingComponent, 0);
        ((androidx.appcompat.widget.LinearLayoutCompat) bindings[0]).setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        // Tagging the root with this binding lets later bind calls on the same view reuse it.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops any earlier model bit, which is harmless
                // because the initial bit alone makes executeBindings refresh everything.
                mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 is the model and id 5 the view model; any other id returns false, and a value of
        // the wrong type fails the cast.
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

    @Override
    public void setViewModel(@Nullable com.syvinor.privacy.ui.main.message.detail.MessageDetailViewModel ViewModel) {
        // The value is only stored: no view here reads the view model, so no dirty bit or rebind
        // follows.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setModel(@Nullable com.syvinor.privacy.ui.main.message.detail.model.MessageDetailModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelDateText = null;
        com.syvinor.privacy.ui.main.message.detail.model.MessageDetailModel model = mModel;

        // Mask 0x5 covers the model bit and the initial bit, so flags of 4 after construction or 1
        // after setModel both pass; a null model leaves the text null.
        if ((dirtyFlags & 0x5L) != 0) {



                if (model != null) {
                    // read model.dateText
                    modelDateText = model.getDateText();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelDateText);
        }
    }
}
