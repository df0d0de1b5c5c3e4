/*
 * Drives the visibility of the empty-state LinearLayoutCompat and of the RecyclerView from two
 * LiveData<Integer> values of a MessageGroupViewModel. Dirty bits: 0x1 means emptyVisibility
 * fired, 0x2 means recyclerViewVisibility fired, 0x4 means the view model was replaced and 0x8
 * means a full refresh. The observers registered through updateLiveDataRegistration report changes
 * to onFieldChange, which sets 0x1 or 0x2, and setViewModel sets 0x4. executeBindings recomputes
 * each value only when its own bit, 0x4 or 0x8 is set, re-registers that observer and applies the
 * visibility.
 */
package com.syvinor.privacy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syvinor.privacy.ui.main.message.group.MessageGroupViewModel;

public final class FragmentMainMessageGroupBindingImpl extends FragmentMainMessageGroupBinding  {

    /**
     * The initial -1 is replaced by 8 in the constructor's invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public final LinearLayoutCompat mboundView1;

    public FragmentMainMessageGroupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Three slots: 0 root ConstraintLayout, 1 empty-state LinearLayoutCompat, 2 RecyclerView.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, (ViewDataBinding.IncludedLayouts) null, (SparseIntArray) null));
    }

    private FragmentMainMessageGroupBindingImpl(DataBindingComponent bindingComponent, View view, Object[] mapview) {
        super(bindingComponent, view, (RecyclerView) mapview[2]);
        ConstraintLayout constraintLayout = (ConstraintLayout) mapview[0];
        constraintLayout.setTag(null);
        this.mboundView1 = (LinearLayoutCompat) mapview[1];
        this.mboundView1.setTag(null);
        this.recyclerView.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 is in both masks 0xd and 0xe, so a full refresh recomputes both
            // visibilities.
            mDirtyFlags = 8;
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
        if (5 == variableId) {
            setViewModel((com.syvinor.privacy.ui.main.message.group.MessageGroupViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable MessageGroupViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x4 is also in both masks, because a new view model supplies two new LiveData
            // objects.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 is emptyVisibility and
        // 1 is recyclerViewVisibility. fieldId 0 means the whole value changed, and returning true
        // asks the base class for a rebind.
        switch (localFieldId) {
        case 0:
            return onChangeViewModelEmptyVisibility(fieldId);
        case 1:
            // recyclerViewVisibility changed
            if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * Sets only bit 0x1, so the next pass recomputes the empty view and leaves the RecyclerView
     * alone.
     */
    public final boolean onChangeViewModelEmptyVisibility(int fieldId) {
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
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Read and clear under one lock, so a LiveData change arriving during the pass sets a
            // fresh bit for the next one.
            mDirtyFlags = 0;
        }
        int viewModelEmptyVisibility = 0;
        int viewModelRecyclerViewVisibility = 0;
        com.syvinor.privacy.ui.main.message.group.MessageGroupViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelEmptyVisibility1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelRecyclerViewVisibility1 = null;
        java.lang.Integer viewModelRecyclerViewVisibilityGetValue = null;
        java.lang.Integer viewModelEmptyVisibilityGetValue = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x8 | 0x4 | 0x1: a full refresh, a new view model or a change to
            // emptyVisibility; a recyclerViewVisibility-only change skips this.
            if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.emptyVisibility
                        viewModelEmptyVisibility1 = viewModel.getEmptyVisibility();
                    }
                    // Registering slot 0 on every pass ties the observer to whichever LiveData the
                    // current view model returns, so the old view model's LiveData stops driving
                    // this slot.
                    updateLiveDataRegistration(0, viewModelEmptyVisibility1);


                    if (viewModelEmptyVisibility1 != null) {
                        // read viewModel.emptyVisibility.getValue()
                        viewModelEmptyVisibilityGetValue = viewModelEmptyVisibility1.getValue();
                    }
                // safeUnbox turns null into 0, which equals View.VISIBLE. With no view model, no
                // LiveData or no value yet, the empty view is shown.
                viewModelEmptyVisibility = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEmptyVisibilityGetValue);
            }
            // 0xe is 0x8 | 0x4 | 0x2, the recycler counterpart of the mask above.
            if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.recyclerViewVisibility
                        viewModelRecyclerViewVisibility1 = viewModel.getRecyclerViewVisibility();
                    }
                    updateLiveDataRegistration(1, viewModelRecyclerViewVisibility1);


                    if (viewModelRecyclerViewVisibility1 != null) {
                        // read viewModel.recyclerViewVisibility.getValue()
                        viewModelRecyclerViewVisibilityGetValue = viewModelRecyclerViewVisibility1.getValue();
                    }
                // As above, a missing value unboxes to 0, so the RecyclerView is visible by
                // default.
                viewModelRecyclerViewVisibility = androidx.databinding.ViewDataBinding.safeUnbox(viewModelRecyclerViewVisibilityGetValue);
            }
        }
        // Example: only recyclerViewVisibility fired, so dirtyFlags is 0x2; 0x2 & 0xd is 0 and the
        // empty view is left unchanged, while 0x2 & 0xe is 2 and the RecyclerView is updated.
        if ((dirtyFlags & 0xdL) != 0) {

            this.mboundView1.setVisibility(viewModelEmptyVisibility);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.recyclerView.setVisibility(viewModelRecyclerViewVisibility);
        }
    }
}
