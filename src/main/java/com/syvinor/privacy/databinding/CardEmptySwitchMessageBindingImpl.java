/*
 * Binds a single CardView to a SwitchingAddViewModel. The card's visibility follows the view
 * model's emptyMessageVisible LiveData, and a tap asks the view model's navigator to show the
 * message-profile selection dialog. Setters and the LiveData observer only mark bits in
 * mDirtyFlags and request a rebind. executeBindings later reads and clears those bits under the
 * same lock and pushes the values to the view. Bit 0x1 means the LiveData changed, 0x2 that a new
 * view model was set, and 0x4 that everything must be rebound; the constructor leaves the binding
 * in that last state.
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

public final class CardEmptySwitchMessageBindingImpl extends CardEmptySwitchMessageBinding implements OnClickListener.Listener {

    @NonNull
    public final CardView mboundView0;
    @Nullable
    public final OnClickListener mCallback27;

    public CardEmptySwitchMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects one slot, the root card, so bindings[0] is that CardView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private CardEmptySwitchMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, bindingComponent, 1
        );
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        // Tagging the root with this binding lets a later lookup on the view return this same
        // instance instead of binding again.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Callback id 1 is the only click source here, which is why the click handler ignores
        // sourceId.
        mCallback27 = new OnClickListener(this, 1);
        // Forces a first full pass, so the click listener, which is attached only under flag 0x4,
        // gets set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, because 0x4 alone already falls inside the 0x7 mask
                // that executeBindings checks.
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
            // A value of the wrong type fails this cast with ClassCastException; any other id is
            // left alone and reported as not handled.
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
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the emptyMessageVisible LiveData registered in executeBindings;
                // other ids are ignored.
                return onChangeViewModelEmptyMessageVisible((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEmptyMessageVisible(MutableLiveData<Integer> ViewModelEmptyMessageVisible, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the card dirty; returning true tells the base class to
            // schedule a rebind.
            case 0: {
                synchronized(this) {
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
            // Copying and clearing under the lock means a change that lands while the views are
            // being updated sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxViewModelEmptyMessageVisibleGetValue = 0;
        SwitchingAddViewModel viewModel = mViewModel;
        LiveData<Integer> viewModelEmptyMessageVisible = null;
        Integer viewModelEmptyMessageVisibleGetValue = null;

        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.emptyMessageVisible
                    viewModelEmptyMessageVisible = viewModel.getEmptyMessageVisible();
                }
                // Called even when the view model is null, so the observer follows whichever
                // LiveData is current; passing null leaves no LiveData observed.
                updateLiveDataRegistration(0, viewModelEmptyMessageVisible);

                if (viewModelEmptyMessageVisible != null) {
                    // read viewModel.emptyMessageVisible.getValue()
                    viewModelEmptyMessageVisibleGetValue = viewModelEmptyMessageVisible.getValue();
                }

                // safeUnbox turns a null Integer into 0, which is View.VISIBLE, so with no view
                // model or no value yet the card shows. Example: a LiveData holding 8 (View.GONE)
                // yields setVisibility(8) and hides the card.
                androidxDatabindingViewDataBindingSafeUnboxViewModelEmptyMessageVisibleGetValue = ViewDataBinding.safeUnbox(viewModelEmptyMessageVisibleGetValue);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.mboundView0.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelEmptyMessageVisibleGetValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener object never changes, so it is attached only on a full invalidation and
            // not on each value change.
            this.mboundView0.setOnClickListener(mCallback27);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        SwitchingAddViewModel viewModel = mViewModel;
        if (viewModel != null) {
            // A missing view model or navigator makes the tap do nothing; a navigator of another
            // type fails the cast.
            SwitchingAddNavigator navigator = (SwitchingAddNavigator) viewModel.getNavigator();
            if (navigator != null) {
                navigator.showSelectMessageProfileDialog();
            }
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
