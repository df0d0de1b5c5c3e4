/*
 * Keeps a CardView in step with a SwitchingAddViewModel. The card's visibility tracks the view
 * model's emptyTargetVisible LiveData, and a tap opens the target selection dialog through the
 * view model's navigator. Writes from setViewModel and from the LiveData observer only set bits in
 * mDirtyFlags under a lock and request a rebind. executeBindings then takes and clears all the
 * bits at once and applies them. Bit 0x1 stands for a LiveData change, 0x2 for a new view model
 * and 0x4 for a full rebind.
 */
package com.syvinor.privacy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.syvinor.privacy.generated.callback.OnClickListener;
import com.syvinor.privacy.ui.main.switching.add.SwitchingAddNavigator;
import com.syvinor.privacy.ui.main.switching.add.SwitchingAddViewModel;

public final class CardEmptySwitchTargetBindingImpl extends CardEmptySwitchTargetBinding implements OnClickListener.Listener {

    @NonNull
    public final CardView mboundView0;
    @Nullable
    public final OnClickListener mCallback59;

    public CardEmptySwitchTargetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One binding slot is mapped: index 0, the root CardView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private CardEmptySwitchTargetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, bindingComponent, 1
        );
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that a later lookup on that view finds it.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // This card has one click source, id 1.
        mCallback59 = new OnClickListener(this, 1);
        // Leaves flag 0x4 set, so the first executeBindings attaches the click listener and reads
        // the visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because 0x4 falls within the 0x7 mask, which refreshes
                // everything.
                mDirtyFlags = 0x4L;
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
        // 5 is the id of the viewModel variable
        if (5 == variableId) {
            // Only id 5 is accepted and anything else returns false; a value that is not a
            // SwitchingAddViewModel fails the cast.
            setViewModel((SwitchingAddViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SwitchingAddViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 is inside the 0x7 mask, so a new view model makes executeBindings fetch its
            // LiveData and re-register the observer.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the LiveData passed to updateLiveDataRegistration(0, ...) in
                // executeBindings.
                return onChangeViewModelEmptyTargetVisible((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEmptyTargetVisible(MutableLiveData<Integer> ViewModelEmptyTargetVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Sets 0x1 so the next pass rereads the LiveData value; returning true
                        // lets the base class schedule that pass.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags inside the lock keeps any update that arrives mid-pass
            // for the next pass.
            mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxViewModelEmptyTargetVisibleGetValue = 0;
        SwitchingAddViewModel viewModel = mViewModel;
        LiveData<Integer> viewModelEmptyTargetVisible = null;
        Integer viewModelEmptyTargetVisibleGetValue = null;

        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.emptyTargetVisible
                    viewModelEmptyTargetVisible = viewModel.getEmptyTargetVisible();
                }
                // Re-registers on every pass under 0x7, so a replaced view model's LiveData is the
                // one observed; with no view model, null is passed and nothing stays observed.
                updateLiveDataRegistration(0, viewModelEmptyTargetVisible);

                if (viewModelEmptyTargetVisible != null) {
                    // read viewModel.emptyTargetVisible.getValue()
                    viewModelEmptyTargetVisibleGetValue = viewModelEmptyTargetVisible.getValue();
                }

                // A null or missing value unboxes to 0, which is View.VISIBLE. A value of 4
                // (View.INVISIBLE) reaches setVisibility as 4.
                androidxDatabindingViewDataBindingSafeUnboxViewModelEmptyTargetVisibleGetValue = ViewDataBinding.safeUnbox(viewModelEmptyTargetVisibleGetValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The same listener instance serves for the card's whole life, so it is set only on
            // full invalidation.
            this.mboundView0.setOnClickListener(mCallback59);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.mboundView0.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelEmptyTargetVisibleGetValue);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        SwitchingAddViewModel viewModel = mViewModel;
        if (viewModel != null) {
            // If the view model or its navigator is null, the tap is dropped; sourceId is not
            // checked because 1 is the only source.
            SwitchingAddNavigator navigator = (SwitchingAddNavigator) viewModel.getNavigator();
            if (navigator != null) {
                navigator.showSelectTargetDialog();
            }
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
