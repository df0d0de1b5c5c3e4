/*
 * Binds a MessageDetailModel to an image-message dialog row: an image, two icons, a title and a
 * formatted time. The constructor maps seven views, six by tag and image_view_target by id. It
 * clears the tags, registers itself on the root and sets the full-invalidate bit 0x4. setModel
 * sets bit 0x1 and requests a rebind. executeBindings takes and clears the flags under the lock
 * and, when bit 0x1 or 0x4 is set, reads text, title and time. It loads the image from the text,
 * gives the model to the icon loaders and writes the title and formatted time.
 */
package com.syvinor.privacy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralvenix.framework.custom.view.ShapedBackgroundIconView;
import com.syvinor.privacy.R;
import com.syvinor.privacy.ui.dialog.presenter.MessageDialogPresenter;
import com.syvinor.privacy.ui.main.message.detail.model.MessageDetailModel;
import com.syvinor.privacy.utils.DateUtils;
import com.syvinor.privacy.utils.GlideUtils;

public final class ItemDialogTargetMessageImageBindingImpl extends com.syvinor.privacy.databinding.ItemDialogTargetMessageImageBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // image_view_target has no binding tag, so it is found through this id table and put in
        // slot 6.
        sViewsWithIds.put(R.id.image_view_target, 6);
    }
    // views
    @NonNull
    public final ShapedBackgroundIconView mboundView1;
    @NonNull
    public final ShapedBackgroundIconView mboundView2;
    @NonNull
    public final AppCompatTextView mboundView5;

    public ItemDialogTargetMessageImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots: 0 the root layout, 1 and 2 the icon views, 3 the title, 4 the image view, 5 the
        // time, 6 imageViewTarget.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ItemDialogTargetMessageImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (AppCompatImageView) bindings[4]
            , (ShapedBackgroundIconView) bindings[6]
            , (LinearLayoutCompat) bindings[0]
            , (AppCompatTextView) bindings[3]
            );
        // Every tag-mapped view, the image view in slot 4 included, has its tag cleared;
        // imageViewTarget is skipped because it was found by id.
        this.imageView.setTag(null);
        this.linearLayout.setTag(null);
        this.mboundView1 = (ShapedBackgroundIconView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ShapedBackgroundIconView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.textViewTitle.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Replaces the all-ones initial flags with 0x4 so the first pass binds every view, even
        // with no model yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 3 goes to the model and 4 to the presenter; other ids return false.
        if (3 == variableId) {
            setModel((MessageDetailModel) variable);
        }
        else if (4 == variableId) {
            setPresenter((MessageDialogPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable MessageDetailModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // The OR preserves a pending 0x4, e.g. 0x4 becomes 0x5 and one pass handles both.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setPresenter(@Nullable MessageDialogPresenter Presenter) {
        // Only stored; no bit is set and no rebind scheduled because no view reads the presenter.
        this.mPresenter = Presenter;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying then zeroing under the lock keeps a concurrent setModel from being lost: its
            // bit survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MessageDetailModel model = mModel;
        String modelTextText = null;
        String modelTitleText = null;
        String modelTimeParseDate = null;
        long modelTimeLong = 0;

        // Mask 0x5 is model bit 0x1 plus full-invalidate bit 0x4; after setModel alone, 0x1 & 0x5
        // = 1 and the branch runs.
        if ((dirtyFlags & 0x5L) != 0) {

                // With a null model, text and title stay null and the time stays 0; parseDate is
                // still called with 0.
                if (model != null) {
                    // read model.text
                    modelTextText = model.getText();
                    // read model.title
                    modelTitleText = model.getTitle();
                    // read model.time
                    modelTimeLong = model.getTime();
                }

                // read DateUtils.INSTANCE.parseDate(model.time)
                modelTimeParseDate = DateUtils.INSTANCE.parseDate(modelTimeLong);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The message text is not shown as text; it is passed to loadImage as the source for
            // imageView, so a null model passes null.
            GlideUtils.loadImage(this.imageView, modelTextText);
            GlideUtils.loadProfile(this.mboundView1, model);
            GlideUtils.loadAppIcon(this.mboundView2, model);
            TextViewBindingAdapter.setText(this.mboundView5, modelTimeParseDate);
            TextViewBindingAdapter.setText(this.textViewTitle, modelTitleText);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
