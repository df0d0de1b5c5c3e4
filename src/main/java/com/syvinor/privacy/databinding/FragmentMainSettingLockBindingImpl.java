/*
 * Passes a LockViewable view model to the layout's LockView through setPresenter, but only when
 * the model changed or a full invalidation is pending. The constructor maps the layout's views
 * into an array (0 root, 1 lockView, 2 text view). It clears their tags, registers this binding on
 * the root, and invalidates so the first rebind always runs. Setters and invalidateAll set dirty
 * bits while holding the lock on this and request a rebind. executeBindings later takes and clears
 * those bits in one step and applies them.
 */
package com.syvinor.privacy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvinor.privacy.R;

public final class FragmentMainSettingLockBindingImpl extends FragmentMainSettingLockBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The text view is found by its resource id rather than a binding tag, and lands in slot 2
        // of the bindings array.
        sViewsWithIds.put(R.id.text_view, 2);
    }

    public FragmentMainSettingLockBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the size of the bindings array: root, lockView and text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private FragmentMainSettingLockBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.syvinor.privacy.framework.view.customview.lock.LockView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Tags that let mapBindings locate these views are cleared once the views are captured.
        this.lockView.setTag(null);
        ((androidx.appcompat.widget.LinearLayoutCompat) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces the next executeBindings to call setPresenter even if no view
                // model was ever set, so the first pass passes null.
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
        // 5 is the id of the viewModel variable, matching notifyPropertyChanged(5). Any other id
        // is rejected with false.
        if (5 == variableId) {
            setViewModel((com.syvinor.privacy.framework.lock.LockViewable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.syvinor.privacy.framework.lock.LockViewable ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and resetting under the lock means a setter running during this pass marks
            // the flags dirty again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.syvinor.privacy.framework.lock.LockViewable viewModel = mViewModel;
        // 0x3 covers both the viewModel bit and the invalidate-all bit.
        if ((dirtyFlags & 0x3L) != 0) {
            this.lockView.setPresenter(viewModel);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
