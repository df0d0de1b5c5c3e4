/*
 * Concrete binding for the tutorial layout. A static table gives array slots 1 to 6 to the view
 * pager and the five ShapedBackgroundIconView views, which carry ids but no binding expressions.
 * The constructor has mapBindings fill a seven-slot array, passes slots 2 to 6 and then 1 to the
 * parent's fields, keeps slot 0 as the root, and schedules a first rebind. setViewModel stores the
 * reference without marking anything dirty, and executeBindings only clears the dirty bits, so no
 * view property is driven from data here.
 */
package com.syvinor.privacy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentTutorialMainBindingImpl extends FragmentTutorialMainBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers must match the casts in the private constructor: slot 1 becomes viewPager,
        // and slots 2 to 6 become imageViewDot1 to imageViewDot5 in order.
        sViewsWithIds.put(com.syvinor.privacy.R.id.view_pager, 1);
        sViewsWithIds.put(com.syvinor.privacy.R.id.image_view_dot_1, 2);
        sViewsWithIds.put(com.syvinor.privacy.R.id.image_view_dot_2, 3);
        sViewsWithIds.put(com.syvinor.privacy.R.id.image_view_dot_3, 4);
        sViewsWithIds.put(com.syvinor.privacy.R.id.image_view_dot_4, 5);
        sViewsWithIds.put(com.syvinor.privacy.R.id.image_view_dot_5, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentTutorialMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 is one root slot plus the six id-mapped views in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentTutorialMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent constructor takes the five dot views before the pager, which is why slot 1
        // comes last in this argument list.
        super(bindingComponent, root, 0
            , (com.ralvenix.framework.custom.view.ShapedBackgroundIconView) bindings[2]
            , (com.ralvenix.framework.custom.view.ShapedBackgroundIconView) bindings[3]
            , (com.ralvenix.framework.custom.view.ShapedBackgroundIconView) bindings[4]
            , (com.ralvenix.framework.custom.view.ShapedBackgroundIconView) bindings[5]
            , (com.ralvenix.framework.custom.view.ShapedBackgroundIconView) bindings[6]
            , (androidx.viewpager2.widget.ViewPager2) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with only bit 1, so hasPendingBindings stays
                // true until the scheduled executeBindings zeroes the flags.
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
        // Any other id makes the method return false, telling the caller that the variable does
        // not belong to this layout.
        if (com.syvinor.privacy.BR.viewModel == variableId) {
            setViewModel((com.syvinor.privacy.ui.tutorial.fragment.main.TutorialMainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.syvinor.privacy.ui.tutorial.fragment.main.TutorialMainViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
