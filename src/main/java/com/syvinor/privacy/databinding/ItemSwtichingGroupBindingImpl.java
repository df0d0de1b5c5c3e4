/*
 * Keeps one row of the switching-group list in step with its SwitchingGroupModel. setModel and
 * setViewModel record dirty bits and request a rebind, and executeBindings later copies the
 * model's title, peek text, state and images into the views. A change to the SwitchCompat is
 * pushed back into the model through an inverse listener. Taps on the row and on the switch go
 * through two click callbacks to the view model's navigator or to its toggle. The dirty flags are
 * the state shared between the setters and the binding pass, and the setters and the pass touch
 * them under the object's lock.
 */
package com.syvinor.privacy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ItemSwtichingGroupBindingImpl extends ItemSwtichingGroupBinding implements com.syvinor.privacy.generated.callback.OnClickListener.Listener {

    /**
     * These are the title view, the peek-text view and the switch. Like the base class views, they
     * come from the array that mapBindings builds.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView4;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView5;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat mboundView6;
    /**
     * This click callback has source id 2 and is attached to the switch. Its id selects the branch
     * taken in _internalCallbackOnClick.
     */
    public final com.syvinor.privacy.generated.callback.OnClickListener mCallback58;
    /**
     * This click callback has source id 1 and is attached to the whole row.
     */
    public final com.syvinor.privacy.generated.callback.OnClickListener mCallback57;
    // Pushes the switch state back into model.state
    public final androidx.databinding.InverseBindingListener mboundView6androidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.state
            //         is model.setState((boolean) callbackArg_0)
            boolean callbackArg_0 = mboundView6.isChecked();
            // localize variables for thread safety
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.syvinor.privacy.ui.main.switching.group.model.SwitchingGroupModel model = mModel;



            modelJavaLangObjectNull = (model) != (null);
            // When no model is set, the switch change is dropped and nothing is written back.
            if (modelJavaLangObjectNull) {




                model.setState(((boolean) (callbackArg_0)));
            }
        }
    };
    /**
     * Starts with every bit set, and the constructor replaces it through invalidateAll. Bit 0x1
     * marks model, 0x2 marks viewModel and 0x4 marks a full rebind.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public ItemSwtichingGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the seven tagged views into an array indexed by binding index, from
        // 0 for the row container up to 6 for the switch.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, null));
    }
    private ItemSwtichingGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.ralvenix.framework.custom.view.ShapedBackgroundIconView) bindings[3]
            , (com.ralvenix.framework.custom.view.ShapedBackgroundIconView) bindings[1]
            , (com.ralvenix.framework.custom.view.ShapedBackgroundIconView) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            );
        // Clears the view tags that marked these views for mapBindings.
        this.imageViewAppIcon.setTag(null);
        this.imageViewSwtiching.setTag(null);
        this.imageViewTarget.setTag(null);
        this.linearLayout.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.SwitchCompat) bindings[6];
        this.mboundView6.setTag(null);
        // Stores this binding on the root view under the dataBinding id, which is where
        // DataBindingUtil looks for an existing binding of a view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Both click listeners are created once here, and executeBindings attaches them only on a
        // full rebind.
        mCallback58 = new com.syvinor.privacy.generated.callback.OnClickListener(this, 2);
        mCallback57 = new com.syvinor.privacy.generated.callback.OnClickListener(this, 1);
        // Schedules the first binding pass, which gives the views their listeners and the model's
        // values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x4 alone is enough because executeBindings' model mask
                // 5 equals 0x1 | 0x4, so this bit drives both the value branch and the listener
                // branch.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit set by a setter or by invalidateAll has not yet been
            // consumed by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 3 and 5 are the variable ids for model and viewModel. Any other id returns false,
        // which tells the caller this layout has no such variable. A value of the wrong type makes
        // the cast throw.
        boolean variableSet = true;
            // model
            if (3 == variableId) {
                setModel((com.syvinor.privacy.ui.main.switching.group.model.SwitchingGroupModel) variable);
            }
            // viewModel
            else if (5 == variableId) {
                setViewModel((com.syvinor.privacy.ui.main.switching.group.SwitchingGroupViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable com.syvinor.privacy.ui.main.switching.group.model.SwitchingGroupModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Marks only the model bit. For example, a setModel after the first pass leaves the
            // flags at 0x1. Then 0x1 & 5 refreshes the views, while 0x1 & 0x4 is 0, so the
            // listeners are left as they are.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that bindable property 3 changed. This is separate from
        // refreshing the views.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.syvinor.privacy.ui.main.switching.group.SwitchingGroupViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is in neither mask that executeBindings tests, so a new view model redraws
            // nothing. The view model is only read when a click arrives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to react to.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under one lock means that a setter running during this
        // pass leaves its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.syvinor.privacy.ui.main.switching.group.model.SwitchingGroupModel model = mModel;
        java.lang.String modelTitle = null;
        java.lang.String modelPeekText = null;
        boolean modelState = false;

        if ((dirtyFlags & 5L) != 0) {



                // With a null model, the title and peek text stay null and the state stays false.
                // The texts are then cleared and the switch is unchecked.
                if (model != null) {
                    // read model.title
                    modelTitle = model.getTitle();
                    // read model.peekText()
                    modelPeekText = model.peekText();
                    // read model.state
                    modelState = model.getState();
                }
        }
        if ((dirtyFlags & 5L) != 0) {

            // The three image loaders receive the model itself, even when it is null.
            com.syvinor.privacy.utils.GlideUtils.loadAppIcon(this.imageViewAppIcon, model);
            com.syvinor.privacy.utils.GlideUtils.loadSwitchProfile(this.imageViewSwtiching, model);
            com.syvinor.privacy.utils.GlideUtils.loadProfile(this.imageViewTarget, model);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, modelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, modelPeekText);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView6, modelState);
        }
        // Only a full rebind attaches the click listeners and the inverse listener, so they are
        // set once and not on every model change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.linearLayout.setOnClickListener(mCallback57);
            this.mboundView6.setOnClickListener(mCallback58);
            // The null argument sets no plain checked-change listener. Only the inverse listener
            // runs, and it writes the new state into the model.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView6, null, mboundView6androidCheckedAttrChanged);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each branch copies mModel and mViewModel into locals first, so a concurrent setter
        // cannot swap them between the null check and the call.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // model
                com.syvinor.privacy.ui.main.switching.group.model.SwitchingGroupModel model = mModel;
                // viewModel
                com.syvinor.privacy.ui.main.switching.group.SwitchingGroupViewModel viewModel = mViewModel;



                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // A tap on the switch hands the current model, possibly null, to the view
                    // model. If no view model is set, the tap does nothing.
                    viewModel.toggle(model);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // model
                com.syvinor.privacy.ui.main.switching.group.model.SwitchingGroupModel model = mModel;
                // viewModel
                com.syvinor.privacy.ui.main.switching.group.SwitchingGroupViewModel viewModel = mViewModel;
                // viewModel.getNavigator()
                com.syvinor.privacy.ui.main.switching.group.SwitcingGroupNavigator viewModelGetNavigator = null;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // A tap on the row opens the edit page for this row's model through the
                    // navigator. Nothing happens if either the view model or its navigator is
                    // null.
                    viewModelGetNavigator = ((com.syvinor.privacy.ui.main.switching.group.SwitcingGroupNavigator) viewModel.getNavigator());

                    if (viewModelGetNavigator != null) {
                        viewModelGetNavigator.showEditPage(model);
                    }
                }
                break;
            }
        }
    }
}
