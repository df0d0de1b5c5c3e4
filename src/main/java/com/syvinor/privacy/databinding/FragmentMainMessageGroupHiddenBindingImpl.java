/*
 * Binds a layout whose only referenced view is a RecyclerView, and holds a MessageHiddenViewModel
 * without pushing any of its data into the views. The constructor maps the root, passes the
 * RecyclerView to the superclass and marks the binding dirty; executeBindings only clears that
 * state, so hasPendingBindings turns false after the first pass.
 */
package com.syvinor.privacy.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syvinor.privacy.ui.main.message.group.hidden.MessageHiddenViewModel;

public final class FragmentMainMessageGroupHiddenBindingImpl extends FragmentMainMessageGroupHiddenBinding {

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 2, and each
     * executeBindings resets it to 0.
     */
    public long mDirtyFlags = -1L;

    public FragmentMainMessageGroupHiddenBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects one view slot from root, and slot 0 is cast to the RecyclerView
        // that becomes the superclass's recyclerView field.
        super(bindingComponent, root, (RecyclerView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        this.recyclerView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean res = true;
        // Only variable id 5 is accepted; any other id returns false and changes nothing.
        if (5 == variableId) {
            setViewModel((MessageHiddenViewModel) variable);
        }
        else {
            res = false;
        }
        return res;
    }

    @Override
    public void setViewModel(MessageHiddenViewModel ViewModel) {
        // Only the model is stored: no dirty bit is set and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    public final void executeBindings() {
        // Nothing in this layout is bound to an expression; only the dirty state is reset.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
