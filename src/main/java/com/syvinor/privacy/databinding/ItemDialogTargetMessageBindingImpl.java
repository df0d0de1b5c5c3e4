/*
 * Binds a MessageDetailModel to a received-message dialog row with two icons, a title, the message
 * text and a formatted time. The constructor maps seven views: six by tag and image_view_target by
 * id. It clears the tags, registers on the root and sets the full-invalidate bit. setModel sets
 * bit 0x1 and schedules a rebind. executeBindings swaps the flags to zero under the lock and, if
 * bit 0x1 or 0x4 is set, reads title, text and time from the model. It passes those to the views
 * and hands the model itself to the two icon loaders.
 */
package com.syvinor.privacy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

public final class ItemDialogTargetMessageBindingImpl extends com.syvinor.privacy.databinding.ItemDialogTargetMessageBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // image_view_target carries no binding tag, so mapBindings finds it through this table and
        // places it in slot 6, the last of seven.
        sViewsWithIds.put(R.id.image_view_target, 6);
    }
    // views
    @NonNull
    public final ShapedBackgroundIconView mboundView1;
    @NonNull
    public final ShapedBackgroundIconView mboundView2;
    @NonNull
    public final AppCompatTextView mboundView5;

    public ItemDialogTargetMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots: 0 the root layout, 1 and 2 the icon views, 3 the title, 4 the message text, 5 the
        // time, 6 imageViewTarget.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ItemDialogTargetMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ShapedBackgroundIconView) bindings[6]
            , (LinearLayoutCompat) bindings[0]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[3]
            );
        // Tags are cleared on every tag-mapped view; imageViewTarget is left as it is because it
        // was found by id.
        this.linearLayout.setTag(null);
        this.mboundView1 = (ShapedBackgroundIconView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ShapedBackgroundIconView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.textViewMessage.setTag(null);
        this.textViewTitle.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside the 0x5 mask, so a full invalidate refreshes every bound view.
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
        // Id 3 selects the model and 4 the presenter; other ids return false and leave state
        // unchanged.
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
            // The OR keeps a pending 0x4: flags of 0x4 become 0x5, and one pass serves both.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setPresenter(@Nullable MessageDialogPresenter Presenter) {
        // Stored only, with no flag and no rebind, since no view reads the presenter.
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
            // Snapshot and reset use the same lock as the setters, so a model set during this pass
            // marks a new bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MessageDetailModel model = mModel;
        String modelTitleText = null;
        String modelTimeParseDate = null;
        String modelTextText = null;
        long modelTimeLong = 0;

        if ((dirtyFlags & 0x5L) != 0) {

                // A null model leaves the title and text null and the time 0; parseDate still runs
                // on 0, and both icon loaders get null.
                if (model != null) {
                    // read model.title
                    modelTitleText = model.getTitle();
                    // read model.text
                    modelTextText = model.getText();
                    // read model.time
                    modelTimeLong = model.getTime();
                }

                // read DateUtils.INSTANCE.parseDate(model.time)
                modelTimeParseDate = DateUtils.INSTANCE.parseDate(modelTimeLong);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The icon helpers receive the whole model rather than one field.
            GlideUtils.loadProfile(this.mboundView1, model);
            GlideUtils.loadAppIcon(this.mboundView2, model);
            // Only the time passes through parseDate; the title and text reach their views as the
            // model returned them.
            TextViewBindingAdapter.setText(this.mboundView5, modelTimeParseDate);
            TextViewBindingAdapter.setText(this.textViewMessage, modelTextText);
            TextViewBindingAdapter.setText(this.textViewTitle, modelTitleText);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
