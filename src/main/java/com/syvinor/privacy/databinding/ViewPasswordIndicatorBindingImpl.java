/*
 * Maps the password indicator layout's four dot buttons and container into fields and stores a
 * presenter, but binds no expression to any view. setPresenter only saves the value, and
 * executeBindings only clears the dirty flags. Any view update from the presenter therefore has to
 * happen in code that reads the fields or getPresenter.
 */
package com.syvinor.privacy.databinding;

import com.syvinor.privacy.R;

public final class ViewPasswordIndicatorBindingImpl extends ViewPasswordIndicatorBinding  {

    /**
     * The dots are found by id in slots 1 to 4, while the linear layout in slot 0 is found by its
     * binding tag.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.floating_button_dot_1, 1);
        sViewsWithIds.put(R.id.floating_button_dot_2, 2);
        sViewsWithIds.put(R.id.floating_button_dot_3, 3);
        sViewsWithIds.put(R.id.floating_button_dot_4, 4);
    }

    public ViewPasswordIndicatorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // Five slots are mapped: 0 is the linear layout and 1 to 4 are the dot buttons in order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ViewPasswordIndicatorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[1]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[2]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[3]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            );
        // Only the layout's tag is cleared, because the dots are located by id, not by tag.
        this.linearLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks a pending pass, though executeBindings writes nothing to the views.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 4 is the id of the presenter variable
        if (4 == variableId) {
            setPresenter((com.syvinor.privacy.framework.lock.LockViewable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(com.syvinor.privacy.framework.lock.LockViewable Presenter) {
        // Only stores the presenter; no flag is set and no rebind is requested, so setting it
        // changes no view.
        mPresenter = Presenter;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Zeroing the flags is the only effect of a pass, which makes hasPendingBindings
            // return false afterwards.
            mDirtyFlags = 0;
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
}
