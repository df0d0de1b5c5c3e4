/*
 * Concrete binding for activity_splash, whose only mapped view is the root ConstraintLayout. A
 * dirty-flag word, read and written under this object's lock, records pending work. invalidateAll
 * sets it and asks for a rebind, hasPendingBindings tests it, and executeBindings resets it
 * without updating any view. Storing a view model sets no flag.
 */
package com.syvinor.privacy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.syvinor.privacy.ui.splash.SplashViewModel;

public final class ActivitySplashBindingImpl extends ActivitySplashBinding  {

    /**
     * Every bit is set at first, so work counts as pending until the first executeBindings.
     */
    public long mDirtyFlags = -1L;

    public ActivitySplashBindingImpl(@Nullable final DataBindingComponent bindingComponent,
            @NonNull final View root) {
        // One slot, no includes and no id-mapped views; slot 0 holds the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private ActivitySplashBindingImpl(final DataBindingComponent bindingComponent,
            final View root, final Object[] bindings) {
        // No local fields are observed, so onFieldChange never has anything to mark.
        super(root, bindingComponent, 0
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A nonzero value keeps hasPendingBindings true until executeBindings sets it back
                // to 0.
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
        // 5 is the id of the viewModel variable
        if (5 == variableId) {
            setViewModel((SplashViewModel) variable);
        }
        else {
            // Returns false for any other id, so callers learn the variable is not part of this
            // layout; an id of 5 with an object of another type fails the cast.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SplashViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
