/*
 * Binds one colour swatch. The color is drawn into the shaped icon view through
 * GlideUtils.loadShapedColor, and checked sets the visibility of a second image view. setChecked
 * and setColor each OR in their own bit and request a rebind, while setViewModel only stores the
 * reference. executeBindings applies each value only when its own bit or the catch-all bit 0x8 is
 * set.
 */
package com.syvinor.privacy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ItemCircleColorBindingImpl extends ItemCircleColorBinding {

    /**
     * The unnamed image view in slot 2, whose visibility follows checked.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView mboundView2;

    public ItemCircleColorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root, the icon view and this image view, all found by tag because no id map
        // is given.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private ItemCircleColorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.ralvenix.framework.custom.view.ShapedBackgroundIconView) bindings[1]
            );
        // Clears the tags used to find the icon view and the root.
        this.imageView.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in both masks, 0x9 and 0xc, so a full invalidation both reloads the
                // colour and reapplies the visibility.
                mDirtyFlags = 0x8L;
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
        // Ids 1, 5 and 2 are checked, viewModel and color; any other id returns false.
        if (1 == variableId) {
            setChecked((java.lang.Integer) variable);
        }
        else if (5 == variableId) {
            setViewModel((com.syvinor.privacy.ui.main.switching.add.SwitchingAddViewModel) variable);
        }
        else if (2 == variableId) {
            setColor((com.ralvenix.notification_switch.type.SwtichingProfileColor) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setChecked(@Nullable java.lang.Integer Checked) {
        this.mChecked = Checked;
        synchronized(this) {
            // Bit 0x1 feeds mask 0x9, which sets the visibility.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setColor(@Nullable com.ralvenix.notification_switch.type.SwtichingProfileColor Color) {
        this.mColor = Color;
        synchronized(this) {
            // Bit 0x4 feeds mask 0xc, which reloads the colour.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.syvinor.privacy.ui.main.switching.add.SwitchingAddViewModel ViewModel) {
        // Stores the reference only: no bit is set, no rebind is requested, and executeBindings
        // never reads mViewModel.
        this.mViewModel = ViewModel;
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
            mDirtyFlags = 0;
        }
        // Each value is read once, so it stays the same for the whole pass.
        java.lang.Integer checked = mChecked;
        com.ralvenix.notification_switch.type.SwtichingProfileColor color = mColor;
        int checkedVisibility = 0;

        // safeUnbox turns a null checked into 0, which as a visibility is View.VISIBLE. For
        // example, setChecked(8) sets flag 0x1: 0x1 & 0x9 is nonzero, so the visibility becomes 8
        // (View.GONE), while 0x1 & 0xc is zero, so the colour is not reloaded.
        if ((dirtyFlags & 0x9L) != 0) {
                // read ViewDataBinding.safeUnbox(checked)
                checkedVisibility = androidx.databinding.ViewDataBinding.safeUnbox(checked);
        }
        // Runs on the color bit or the catch-all bit, and a null color is passed on unchanged.
        if ((dirtyFlags & 0xcL) != 0) {
            com.syvinor.privacy.utils.GlideUtils.loadShapedColor(this.imageView, color);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.mboundView2.setVisibility(checkedVisibility);
        }
    }
    /**
     * All bits start set until the constructor's invalidateAll replaces them with 0x8.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): checked
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): color
        flag 3 (0x8L): null
    flag mapping end*/
}
