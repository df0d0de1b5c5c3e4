/*
 * Concrete binding for the image-preview layout that maps the root ConstraintLayout, the PhotoView
 * and the Toolbar. The layout has no binding expressions, so executeBindings only clears the dirty
 * flags. setViewModel stores the reference without setting a flag or requesting a rebind. A view
 * model set here therefore changes no view by itself; callers read it back through getViewModel.
 */
package com.syvinor.privacy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.syvinor.privacy.R;
import com.syvinor.privacy.ui.main.message.detail.preview.image.ImagePreviewViewModel;

public final class FragmentMainMessageDetailPreviewImageBindingImpl extends FragmentMainMessageDetailPreviewImageBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Both views have ids but no expressions, so they take slots 1 and 2 after the root at
        // slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_view, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
    }

    public long mDirtyFlags = -1L;

    public FragmentMainMessageDetailPreviewImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Three slots and no includes: root, PhotoView and Toolbar.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, sViewsWithIds));
    }

    private FragmentMainMessageDetailPreviewImageBindingImpl(DataBindingComponent bindingComponent, View view, Object[] mapview) {
        super(bindingComponent, view, (PhotoView) mapview[1], (Toolbar) mapview[2]);
        ConstraintLayout constraintLayout = (ConstraintLayout) mapview[0];
        // The root's layout tag is cleared once mapBindings has located it.
        constraintLayout.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized (this) {
            // Only hasPendingBindings reads this value; it stays non-zero until the first
            // executeBindings pass.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 5 is the viewModel variable, the same id the other bindings here use for their view
        // models.
        if (5 == variableId) {
            setViewModel((com.syvinor.privacy.ui.main.message.detail.preview.image.ImagePreviewViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ImagePreviewViewModel ViewModel) {
        // No dirty bit and no rebind, since no view expression depends on the view model.
        this.mViewModel = ViewModel;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clearing the flags is the whole pass; afterwards hasPendingBindings returns false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
