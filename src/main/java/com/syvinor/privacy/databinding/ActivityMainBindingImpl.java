/*
 * Concrete binding for activity_main. It keeps the ad area's visibility in step with the view
 * model's adView LiveData and hands the view model to the included lock binding. Setting the view
 * model, a LiveData change or a lock-binding change sets bits in mDirtyFlags under this object's
 * lock. executeBindings later snapshots and clears those bits, updates only the views whose bits
 * were set, then runs the lock binding's pending work. Invalidation, pending checks and the
 * lifecycle owner are forwarded to the included binding.
 */
package com.syvinor.privacy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.syvinor.privacy.ui.main.MainViewModel;

public final class ActivityMainBindingImpl extends ActivityMainBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Nine binding slots in all; the root, at slot 0, includes fragment_lock, whose binding
        // fills slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"fragment_lock"},
            new int[] {2},
            new int[] {com.syvinor.privacy.R.layout.fragment_lock});
            sViewsWithIds = new SparseIntArray();
        // Id-mapped views take slots 3 to 8; slot 1, the ad area, is found by its binding tag
        // instead of an id.
        sViewsWithIds.put(com.syvinor.privacy.R.id.linear_layout, 3);
        sViewsWithIds.put(com.syvinor.privacy.R.id.appbar, 4);
        sViewsWithIds.put(com.syvinor.privacy.R.id.toolbar, 5);
        sViewsWithIds.put(com.syvinor.privacy.R.id.navigation_host_fragment, 6);
        sViewsWithIds.put(com.syvinor.privacy.R.id.barrier, 7);
        sViewsWithIds.put(com.syvinor.privacy.R.id.bottom_navigation_view, 8);
    }

    /**
     * All bits set at first, so the binding counts as pending before the constructor's
     * invalidateAll runs.
     */
    public long mDirtyFlags = -1L;

    public ActivityMainBindingImpl(@Nullable final DataBindingComponent bindingComponent,
            @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(final DataBindingComponent bindingComponent, final View root,
            final Object[] bindings) {
        // Each slot is cast to the matching field type, following the slot numbers set up in the
        // static block.
        super(bindingComponent, root
            , (android.widget.FrameLayout) bindings[1]
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (androidx.constraintlayout.widget.Barrier) bindings[7]
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[8]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (com.syvinor.privacy.databinding.FragmentLockBinding) bindings[2]
            , (androidx.fragment.app.FragmentContainerView) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            );
        this.adViewArea.setTag(null);
        // Links the lock binding as a child of this binding before the first invalidation.
        setContainedBinding(this.lockView);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 falls inside both masks checked in executeBindings, so a full
                // invalidation refreshes the ad area and the lock presenter.
                mDirtyFlags = 0x8L;
        }
        // The included binding is invalidated as well, since its views are only rebound through
        // executeBindingsOn.
        lockView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the lock binding also counts as pending for this binding.
        if (lockView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the id of the viewModel variable
        if (5 == variableId) {
            setViewModel((MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MainViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 lies inside both masks, so a new model refreshes the ad visibility and the
            // lock presenter.
            mDirtyFlags |= 0x4L;
        }
        // Listeners on this binding's viewModel property are told before the rebind is scheduled.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The lock binding gets the same owner so that its own LiveData can be observed.
        lockView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the lock binding and slot 1 the adView LiveData; a true return means a bit was
        // set and a rebind is due.
        switch (localFieldId) {
            case 0 :
                return onChangeLockView(fieldId);
            case 1 :
                return onChangeViewModelAdView((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeLockView(int fieldId) {
        // Only field id 0 sets the bit; any other id returns false and marks nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAdView(MutableLiveData<Integer> ViewModelAdView, int fieldId) {
        // A value change arrives as field id 0 and sets bit 0x2, which refreshes the visibility
        // but not the presenter.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means changes arriving during this pass set
        // fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MainViewModel viewModel = mViewModel;
        int viewModelAdView = 0;
        LiveData<Integer> viewModelAdView1 = null;

        // Mask 0xe tests bits 0x2, 0x4 and 0x8. For example, a LiveData update leaves only 0x2:
        // 0x2 & 0xe is nonzero, so the visibility is reapplied, while 0x2 & 0xc is zero, so the
        // presenter is left alone.
        if ((dirtyFlags & 0xeL) != 0) {



                if (viewModel != null) {
                    // read viewModel.adView
                    viewModelAdView1 = viewModel.getAdView();
                }
                // Replaces the observed object in slot 1 with the current LiveData, or stops
                // observing when it is null, so later updates come back through onFieldChange.
                updateLiveDataRegistration(1, viewModelAdView1);


                // A null LiveData or a null value leaves the visibility at 0, which is
                // View.VISIBLE.
                if (viewModelAdView1 != null) {
                    // read viewModel.adView.getValue()
                    viewModelAdView = ViewDataBinding.safeUnbox(viewModelAdView1.getValue());
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.adViewArea.setVisibility(viewModelAdView);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Hands the view model, possibly null, to the included lock binding.
            this.lockView.setPresenter(viewModel);
        }
        // Runs the lock binding's own pending updates on every pass, even when none of this
        // binding's bits were set.
        executeBindingsOn(lockView);
    }
    /* flag mapping
        flag 0 (0x1L): lockView
        flag 1 (0x2L): viewModel.adView
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
