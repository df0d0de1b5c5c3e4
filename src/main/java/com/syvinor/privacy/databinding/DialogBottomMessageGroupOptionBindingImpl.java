/*
 * Draws the on or off icon for the mute, star and hide buttons from a MessageGroupModel and leaves
 * the delete and read-all images untouched. setModel stores the model, sets bit 0x1 and asks for a
 * rebind, while invalidateAll sets bit 0x4. executeBindings acts when either bit (mask 0x5) is
 * present: it reads the three flags from the model and loads the matching drawables. The view
 * model is stored but not read here. Nothing inside the model is observed, so a change within the
 * same model object shows only after setModel or invalidateAll.
 */
package com.syvinor.privacy.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.syvinor.privacy.R;
import com.syvinor.privacy.ui.main.message.group.MessageGroupViewModel;
import com.syvinor.privacy.ui.main.message.group.model.MessageGroupModel;

public final class DialogBottomMessageGroupOptionBindingImpl extends DialogBottomMessageGroupOptionBinding  {

    /**
     * Only read-all (slot 4) and delete (slot 5) are found by id; star, mute and hide fill slots 1
     * to 3 through their binding tags, which the constructor clears.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_view_read_all, 4);
        sViewsWithIds.put(R.id.image_view_delete, 5);
    }

    public DialogBottomMessageGroupOptionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: root 0, star 1, mute 2, hide 3, read-all 4, delete 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private DialogBottomMessageGroupOptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The super constructor takes delete, hide, mute, read-all and star in that order, hence
        // slots 5, 3, 2, 4 and 1.
        super(bindingComponent, root
            , (AppCompatImageView) bindings[5]
            , (AppCompatImageView) bindings[3]
            , (AppCompatImageView) bindings[2]
            , (AppCompatImageView) bindings[4]
            , (AppCompatImageView) bindings[1]
            );
        // The tags on the three bound image views and the root are cleared once those views have
        // been located.
        this.imageViewHide.setTag(null);
        this.imageViewMute.setTag(null);
        this.imageViewStar.setTag(null);
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside the 0x5 mask, so a full invalidation redraws all three icons.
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
        // 3 is the id of the model variable, 5 of the viewModel variable
        if (3 == variableId) {
            // A value of the wrong type fails these casts; ids other than 3 and 5 return false.
            setModel((MessageGroupModel) variable);
        }
        else if (5 == variableId) {
            setViewModel((MessageGroupViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable MessageGroupModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 triggers the icon refresh in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable MessageGroupViewModel ViewModel) {
        // No flag or rebind follows, and executeBindings never reads this field, so setting it
        // changes nothing on screen.
        this.mViewModel = ViewModel;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change notification can arrive here and false is returned.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing under the lock means a setModel that races with this pass leaves
            // its bit for the next pass.
            mDirtyFlags = 0;
        }
        boolean modelMute = false;
        boolean modelStar = false;
        boolean modelHide = false;
        Drawable muteDrawable = null;
        Drawable starDrawable = null;
        Drawable hideDrawable = null;
        MessageGroupModel model = mModel;

        if ((dirtyFlags & 0x5L) != 0) {
                // With no model, the three flags stay false and every button shows its off icon.
                if (model != null) {
                    // read model.mute
                    modelMute = model.getMute();
                    // read model.star
                    modelStar = model.getStar();
                    // read model.hide
                    modelHide = model.getHide();
                }
            // These bits go into the local copy only: mute on 0x100 and off 0x80, star on 0x10 and
            // off 0x8, hide on 0x40 and off 0x20.
            if((dirtyFlags & 0x5L) != 0) {
                if(modelMute) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(modelStar) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(modelHide) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // Each drawable is loaded through its own view's context. Example: mute true, star
                // false and hide true give ic_circle_mute_on, ic_circle_star_off and
                // ic_circle_hide_on.
                muteDrawable = AppCompatResources.getDrawable(imageViewMute.getContext(), ((modelMute) ? (R.drawable.ic_circle_mute_on) : (R.drawable.ic_circle_mute_off)));
                starDrawable = AppCompatResources.getDrawable(imageViewStar.getContext(), ((modelStar) ? (R.drawable.ic_circle_star_on) : (R.drawable.ic_circle_star_off)));
                hideDrawable = AppCompatResources.getDrawable(imageViewHide.getContext(), ((modelHide) ? (R.drawable.ic_circle_hide_on) : (R.drawable.ic_circle_hide_off)));
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The same 0x5 test guards both loading and applying, so drawables are set only after
            // they have been loaded.
            ImageViewBindingAdapter.setImageDrawable(this.imageViewHide, hideDrawable);
            ImageViewBindingAdapter.setImageDrawable(this.imageViewMute, muteDrawable);
            ImageViewBindingAdapter.setImageDrawable(this.imageViewStar, starDrawable);
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
