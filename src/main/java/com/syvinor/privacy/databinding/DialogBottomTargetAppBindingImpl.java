/*
 * Holds the target-app dialog's progress bar, list and toolbar, which are looked up by id, without
 * binding any data to them. setPresenter only stores the presenter, nothing is observed, and
 * executeBindings just clears mDirtyFlags.
 */
package com.syvinor.privacy.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvinor.privacy.R;

public final class DialogBottomTargetAppBindingImpl extends DialogBottomTargetAppBinding  {

    /**
     * toolbar, progress_bar and recycler_view map to slots 1, 2 and 3; slot 0 is the tagged root
     * layout, so there are four slots in all.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.progress_bar, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
    }

    public DialogBottomTargetAppBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private DialogBottomTargetAppBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed as 2, 3, 1 to follow the base constructor's order: progress bar, then
        // list, then toolbar.
        super(bindingComponent, root
            , (ProgressBar) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        ((androidx.appcompat.widget.LinearLayoutCompat) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit; it makes hasPendingBindings return true until the next
                // executeBindings.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Here variable id 4 is the presenter, while the other dialogs use id 5 for their view
        // model; any other id returns false.
        if (4 == variableId) {
            setPresenter((com.syvinor.privacy.ui.main.message.group.target.SelectTargetable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.syvinor.privacy.ui.main.message.group.target.SelectTargetable Presenter) {
        // No dirty bit or rebind follows, since no view reads the presenter.
        this.mPresenter = Presenter;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // nothing is bound, only the dirty state is cleared
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * All ones at start, replaced by 0x2 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
