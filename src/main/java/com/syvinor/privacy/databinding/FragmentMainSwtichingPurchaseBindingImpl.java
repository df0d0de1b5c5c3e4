/*
 * Concrete binding for the purchase layout that finds the four plan views by id and keeps a
 * PurchaseViewModel reference. It registers no observable fields, and its executeBindings only
 * clears the dirty flags. The view model is therefore stored for readers of getViewModel and
 * writes nothing to the views.
 */
package com.syvinor.privacy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentMainSwtichingPurchaseBindingImpl extends FragmentMainSwtichingPurchaseBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each plan view's id to its slot in the bindings array, leaving slot 0 for the root
        // layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.syvinor.privacy.R.id.premium_try, 1);
        sViewsWithIds.put(com.syvinor.privacy.R.id.premium_month, 2);
        sViewsWithIds.put(com.syvinor.privacy.R.id.premium_3months, 3);
        sViewsWithIds.put(com.syvinor.privacy.R.id.premium_year, 4);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentMainSwtichingPurchaseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are five slots: the root LinearLayoutCompat at 0 plus the four id-mapped plan
        // views at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentMainSwtichingPurchaseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, matching the empty onFieldChange. Slots are passed in the
        // parent's parameter order, so 3 (premium_3months) goes first and 4 (premium_year) last.
        super(bindingComponent, root, 0
            , (com.syvinor.privacy.framework.view.customview.premium.PremiumItemView) bindings[3]
            , (com.syvinor.privacy.framework.view.customview.premium.PremiumItemView) bindings[2]
            , (com.syvinor.privacy.framework.view.customview.premium.PremiumItemView) bindings[1]
            , (com.syvinor.privacy.framework.view.customview.premium.PremiumItemView) bindings[4]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the catch-all bit from the flag mapping. It only makes
                // hasPendingBindings true until the next executeBindings.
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
        // Accepts only BR.viewModel, id 5. Any other id returns false.
        if (com.syvinor.privacy.BR.viewModel == variableId) {
            setViewModel((com.syvinor.privacy.ui.main.switching.purchase.PurchaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.syvinor.privacy.ui.main.switching.purchase.PurchaseViewModel ViewModel) {
        // Only stores the reference: no flag is set and no rebind is requested, and
        // executeBindings reads nothing from it either way.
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
            // Clearing the flags under the lock is the whole pass, because there are no bound
            // expressions to evaluate.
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
