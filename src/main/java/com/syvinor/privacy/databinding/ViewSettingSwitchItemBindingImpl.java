/*
 * Holds the concrete binding for the switch item layout. The constructor maps the text and switch
 * views by id into slots 1 and 2 through sViewsWithIds. setModel only stores the MutableLiveData.
 * It does not register the LiveData in slot 0 or set a dirty bit, so onChangeModel runs only if
 * something else registers it. executeBindings clears the flags and writes to neither view.
 */
package com.syvinor.privacy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.syvinor.privacy.R;

public final class ViewSettingSwitchItemBindingImpl extends ViewSettingSwitchItemBinding {

    /**
     * Maps view ids to slots: text_view goes to 1 and switch_view goes to 2. Slot 0 is the
     * LinearLayoutCompat root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_view, 1);
        sViewsWithIds.put(R.id.switch_view, 2);
    }

    public ViewSettingSwitchItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 covers the root plus the two views listed in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ViewSettingSwitchItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (SwitchCompat) bindings[2]
            , (AppCompatTextView) bindings[1]
            );
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit. Bit 0x1 is kept for model changes, so the two
                // stay distinct.
                mDirtyFlags = 0x2L;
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
        // 3: model
        if (3 == variableId) {
            setModel((MutableLiveData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable MutableLiveData Model) {
        // Assigns the field without calling updateLiveDataRegistration or requestRebind, so no
        // pass is scheduled from here.
        this.mModel = Model;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(MutableLiveData Model, int fieldId) {
        // fieldId 0 is the whole-value change reported for LiveData. It sets the model bit and
        // returns true so that a rebind follows.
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
        synchronized(this) {
            // No view reads the flags, so this pass only resets them and hasPendingBindings then
            // reports false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag: 0x1 model, 0x2 invalidate all
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
