/*
 * Binds a LockViewable presenter to the LockView held in the lock fragment's layout. The
 * constructor maps the two views, clears their layout tags, registers this binding on the root and
 * marks everything dirty. setPresenter records the presenter, sets bit 0x1 and requests a rebind.
 * executeBindings then reads and clears the flags under the lock and hands the presenter to the
 * LockView. mDirtyFlags is shared by the setters and executeBindings and is only touched inside
 * synchronized(this).
 */
package com.syvinor.privacy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syvinor.privacy.framework.lock.LockViewable;
import com.syvinor.privacy.framework.view.customview.lock.LockView;

public final class FragmentLockBindingImpl extends FragmentLockBinding {

    /**
     * Bit 0x1 means the presenter changed and bit 0x2 means a full refresh; the constructor's
     * invalidateAll replaces the initial -1 with 2.
     */
    public long mDirtyFlags = -1L;

    public final LockView mboundView1;

    public FragmentLockBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // Two slots: slot 0 is the root LinearLayoutCompat and slot 1 is the LockView; this layout
        // has no includes and no id-only views.
        Object[] mapview = ViewDataBinding.mapBindings(bindingComponent, view, 2, (ViewDataBinding.IncludedLayouts) null, (SparseIntArray) null);
        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) mapview[0];
        linearLayoutCompat.setTag(null);
        this.mboundView1 = (LockView) mapview[1];
        this.mboundView1.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing is enough here, because bit 0x2 alone already satisfies
            // the 0x3 mask in executeBindings.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 4 is the presenter variable; any other id returns false so the caller knows the
        // variable was not handled.
        if (4 == variableId) {
            setPresenter((LockViewable) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPresenter(@Nullable LockViewable Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing in one locked step means a setPresenter call made during
            // binding sets a fresh bit for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.syvinor.privacy.framework.lock.LockViewable presenter = mPresenter;

        // Example: right after construction dirtyFlags is 2, and 2 & 3 is 2, so the presenter is
        // pushed even if it is still null.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setPresenter(presenter);
        }
    }
}
