/*
 * Hands a LockViewable presenter to the lock screen's pincode view and password indicator. Bit 0x1
 * marks a new presenter and 0x2 a full rebind; either one requests a rebind, and executeBindings
 * then calls setPresenter on both views. No LiveData is observed, so there are no field-change
 * callbacks to handle.
 */
package com.syvinor.privacy.databinding;

import com.syvinor.privacy.R;

public final class ViewLockBindingImpl extends ViewLockBinding  {

    /**
     * Maps R.id.text_view to slot 3, so mapBindings finds the text view by its id; it has no bound
     * expression.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.text_view, 3);
    }
    public final com.syvinor.privacy.framework.view.customview.lock.PincodeView mboundView2;

    public ViewLockBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // Four slots are mapped: 0 is the linear layout, 1 the password indicator, 2 the pincode
        // view and 3 the text view located through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ViewLockBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            , (com.syvinor.privacy.framework.view.customview.lock.PasswordIndicator) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.linearLayout.setTag(null);
        this.mboundView2 = (com.syvinor.privacy.framework.view.customview.lock.PincodeView) bindings[2];
        this.mboundView2.setTag(null);
        this.passwordIndicator.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies inside the mask 0x3, so the first pass pushes the presenter, even a
                // null one, into both views.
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
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x1 makes the next executeBindings hand the new presenter to both views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData is registered, so no field change can dirty this binding.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.syvinor.privacy.framework.lock.LockViewable presenter = mPresenter;

        // Both views always receive the same presenter, including null when none has been set.
        if ((dirtyFlags & 0x3L) != 0) {

                mboundView2.setPresenter(presenter);
                passwordIndicator.setPresenter(presenter);
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
