/*
 * Binds one advertisement row whose only view is the root. Setters OR their own bit into
 * mDirtyFlags and request a rebind, and invalidateAll sets the catch-all bit. executeBindings
 * takes and clears the flags under a lock. It then sets the text when the model bit or the
 * catch-all bit is set, and attaches the click listener only on the catch-all bit. The click path
 * reads the view model and its navigator at tap time, not at bind time.
 */
package com.syvinor.privacy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The root text view shows the model's name. A click asks the GdprViewModel's navigator to open
 * the partner's link.
 */
public final class ItemAdvertisementInfoBindingImpl extends ItemAdvertisementInfoBinding implements com.syvinor.privacy.generated.callback.OnClickListener.Listener {

    /**
     * The root text view itself, and the only slot in the bindings array.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView0;
    /**
     * One callback with source id 1, reattached only on a full invalidation.
     */
    public final com.syvinor.privacy.generated.callback.OnClickListener mCallback60;

    public ItemAdvertisementInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // An array size of 1 and no id map mean the tagged root is the only view found.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private ItemAdvertisementInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, so onFieldChange never sees a tracked field.
        super(root, bindingComponent, 0
            );
        this.mboundView0 = (androidx.appcompat.widget.AppCompatTextView) bindings[0];
        // Clears the tag used to find the root so the view's tag is free.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so the first pass has a listener to attach.
        mCallback60 = new com.syvinor.privacy.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the catch-all bit. It is also part of mask 0x5, so a full invalidation
                // refreshes the text as well as the listener.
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
        // 3 is the model's variable id and 5 the view model's; an unknown id returns false.
        if (3 == variableId) {
            setModel((com.syvinor.privacy.ui.tutorial.dialog.model.AdvertisementInfoModel) variable);
        }
        else if (5 == variableId) {
            setViewModel((com.syvinor.privacy.ui.tutorial.dialog.GdprViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable com.syvinor.privacy.ui.tutorial.dialog.model.AdvertisementInfoModel Model) {

        this.mModel = Model;
        synchronized(this) {
            // The model bit 0x1 reaches the text through mask 0x5.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.syvinor.privacy.ui.tutorial.dialog.GdprViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The viewModel bit 0x2 is in neither mask, because the click reads mViewModel when it
            // happens and no view needs updating.
            mDirtyFlags |= 0x2L;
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags together keeps a setter that runs mid-pass from being
            // lost.
            mDirtyFlags = 0;
        }
        java.lang.String modelName = null;
        // Read once, so the null check and getName see the same model.
        com.syvinor.privacy.ui.tutorial.dialog.model.AdvertisementInfoModel model = mModel;

        // After only setModel, the flags are 0x1. 0x1 & 0x5 is nonzero, so the name is read and
        // set, while 0x1 & 0x4 is zero, so the listener is left alone. A null model leaves
        // modelName null, and null is what gets passed as the text.
        if ((dirtyFlags & 0x5L) != 0) {

                if (model != null) {
                    // read model.name
                    modelName = model.getName();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback60);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, modelName);
        }
    }

    /**
     * The navigator must be a GdprNavigator, because it is cast to one before showWebPage is
     * called with the model's link.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.syvinor.privacy.ui.tutorial.dialog.GdprViewModel viewModel = mViewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            com.ralvenix.framework.navigation.Navigable viewModelGetNavigator = viewModel.getNavigator();

            // A null navigator or model also ignores the click; otherwise the partner's link opens.
            if ((viewModelGetNavigator) != (null) && (mModel) != (null)) {
                ((com.syvinor.privacy.ui.tutorial.dialog.GdprNavigator)viewModelGetNavigator).showWebPage(mModel.getLink());
            }
        }
    }
    /**
     * All bits start set; the constructor's invalidateAll narrows them to 0x4.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
