/*
 * Fills in the tutorial page binding by pulling its views out of the inflated tree and routing
 * button taps, through one click callback, to the view model's clickButton. Dirty flags record
 * what changed: setViewModel and invalidateAll set bits and request a rebind. executeBindings
 * takes and clears those bits and, on the catch-all bit, attaches the click listener. Every read
 * and write of mDirtyFlags is synchronized on the binding itself.
 */
package com.syvinor.privacy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvinor.privacy.R;

public final class FragmentTutorialPageBindingImpl extends FragmentTutorialPageBinding implements com.syvinor.privacy.generated.callback.OnClickListener.Listener {

    /**
     * Maps view ids to slots in the bindings array. The root and the button are found by their
     * tags and take slots 0 and 1, so the views found by id start at slot 2.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.text_view_title, 2);
        sViewsWithIds.put(R.id.text_view_content, 3);
        sViewsWithIds.put(R.id.image_view, 4);
    }
    /**
     * One listener instance is reused across rebinds; its id 1 comes back as sourceId in
     * _internalCallbackOnClick.
     */
    public final com.syvinor.privacy.generated.callback.OnClickListener mCallback30;

    public FragmentTutorialPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the size of the bindings array: the root, the button and the three views in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private FragmentTutorialPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Clears the tags that were used to find the button and the root, freeing those views'
        // tags.
        this.button.setTag(null);
        ((androidx.appcompat.widget.LinearLayoutCompat) bindings[0]).setTag(null);
        setRootTag(root);
        // Must exist before invalidateAll, because the first binding pass attaches it.
        mCallback30 = new com.syvinor.privacy.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x2 is the catch-all bit and the only bit
                // executeBindings acts on; the viewModel bit 0x1 drives nothing there.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter or invalidateAll until the next executeBindings clears
            // the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the viewModel variable id. Any other id returns false, which tells the caller the
        // variable is not part of this layout.
        if (5 == variableId) {
            setViewModel((com.syvinor.privacy.ui.tutorial.fragment.base.TutorialViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.syvinor.privacy.ui.tutorial.fragment.base.TutorialViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Only the viewModel bit is set, because the click callback reads mViewModel at click
            // time and no view has to change.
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
        // Copying and clearing under the lock means a setter that runs during a pass sets fresh
        // bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.button.setOnClickListener(mCallback30);
        }
    }

    /**
     * With no model set, a click is ignored. Otherwise it calls clickButton on the model that was
     * current when the tap happened.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.syvinor.privacy.ui.tutorial.fragment.base.TutorialViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.clickButton();
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x2 before the
     * first pass.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
