/*
 * Fills one message group row from a MessageGroupModel and routes taps on the row to the view
 * model's navigator. The constructor maps nine views, creates one click and one long-click
 * callback with this binding as their listener, and schedules a first pass. setModel sets bit 0
 * and requests a rebind. executeBindings then reads the title, text, time, unread count and the
 * star and mute switches, formats them, and pushes the texts, the visibilities and two GlideUtils
 * image loads. The row listeners are attached only on a pass carrying bit 2, which invalidateAll
 * sets, and both callback methods read mViewModel and mModel at the moment of the tap.
 */
package com.syvinor.privacy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemMessageGroupBindingImpl extends ItemMessageGroupBinding implements com.syvinor.privacy.generated.callback.OnClickListener.Listener, com.syvinor.privacy.generated.callback.OnLongClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.ralvenix.framework.custom.view.ShapedBackgroundIconView mboundView1;
    @NonNull
    private final com.ralvenix.framework.custom.view.ShapedBackgroundIconView mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView4;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView5;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView6;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView7;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView8;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Both listener objects are created once in the constructor with this binding as target, so
     * each event reads the model and view model fields as they are at that moment.
     */
    @Nullable
    private final android.view.View.OnLongClickListener mCallback2;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemMessageGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 the LinearLayoutCompat root, 1 and 2 the two icon views, 3 to 6 the text
        // views, 7 and 8 the image views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemMessageGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            );
        this.linearLayout.setTag(null);
        this.mboundView1 = (com.ralvenix.framework.custom.view.ShapedBackgroundIconView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.ralvenix.framework.custom.view.ShapedBackgroundIconView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (androidx.appcompat.widget.AppCompatImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (androidx.appcompat.widget.AppCompatImageView) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.syvinor.privacy.generated.callback.OnClickListener(this, 1);
        // The long-click listener gets source id 2; neither callback method here branches on
        // sourceId.
        mCallback2 = new com.syvinor.privacy.generated.callback.OnLongClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 alone matches both the 0x4 listener mask and the 0x5 view mask, so the
                // first pass attaches the listeners and fills every view.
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
        if (com.syvinor.privacy.BR.model == variableId) {
            setModel((com.syvinor.privacy.ui.main.message.group.model.MessageGroupModel) variable);
        }
        else if (com.syvinor.privacy.BR.viewModel == variableId) {
            setViewModel((com.syvinor.privacy.ui.main.message.group.MessageGroupViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0 under the lock before requesting a rebind, so the scheduled pass sees the change;
     * notifyPropertyChanged also informs outside observers of the model property.
     */
    public void setModel(@Nullable com.syvinor.privacy.ui.main.message.group.model.MessageGroupModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.syvinor.privacy.BR.model);
        super.requestRebind();
    }
    /**
     * Stores the view model without setting a flag; the callbacks read mViewModel when a tap
     * happens, so a later assignment still takes effect for taps.
     */
    public void setViewModel(@Nullable com.syvinor.privacy.ui.main.message.group.MessageGroupViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelTitle = null;
        java.lang.String modelText = null;
        long modelTime = 0;
        java.lang.String dateUtilsParseDateModelTime = null;
        long modelUnReadCount = 0;
        java.lang.String stringValueOfModelUnReadCount = null;
        int modelUnReadCountInt0ViewVISIBLEViewGONE = 0;
        boolean modelStar = false;
        int modelStarViewVISIBLEViewGONE = 0;
        boolean modelMute = false;
        int modelMuteViewVISIBLEViewGONE = 0;
        com.syvinor.privacy.ui.main.message.group.model.MessageGroupModel model = mModel;

        // 0x5 joins the model bit and the unconditional bit. With model null the strings stay
        // null, the numbers 0 and the switches false, so the row shows empty texts, hides the
        // unread view and both image views, and shows the date parsed from 0.
        if ((dirtyFlags & 0x5L) != 0) {



                if (model != null) {
                    // read model.title
                    modelTitle = model.getTitle();
                    // read model.text
                    modelText = model.getText();
                    // read model.time
                    modelTime = model.getTime();
                    // read model.unReadCount
                    modelUnReadCount = model.getUnReadCount();
                    // read model.star
                    modelStar = model.getStar();
                    // read model.mute
                    modelMute = model.getMute();
                }


                // read DateUtils.INSTANCE.parseDate(model.time)
                dateUtilsParseDateModelTime = com.syvinor.privacy.utils.DateUtils.INSTANCE.parseDate(modelTime);
                // read String.valueOf(model.unReadCount)
                stringValueOfModelUnReadCount = java.lang.String.valueOf(modelUnReadCount);
                // read model.unReadCount > 0 ? View.VISIBLE : View.GONE
                modelUnReadCountInt0ViewVISIBLEViewGONE = ((modelUnReadCount > 0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read model.star ? View.VISIBLE : View.GONE
                modelStarViewVISIBLEViewGONE = ((modelStar) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read model.mute ? View.VISIBLE : View.GONE
                modelMuteViewVISIBLEViewGONE = ((modelMute) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            this.linearLayout.setOnClickListener(mCallback1);
            // These are set only when bit 2 is present; setModel alone does not reattach them, and
            // the callbacks need no reattaching because they read the fields at event time.
            this.linearLayout.setOnLongClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            com.syvinor.privacy.utils.GlideUtils.loadProfile(this.mboundView1, model);
            // GlideUtils receives the whole model, possibly null, rather than a single field, so
            // both image loads rerun on every model change.
            com.syvinor.privacy.utils.GlideUtils.loadAppIcon(this.mboundView2, model);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, modelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, modelText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, dateUtilsParseDateModelTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, stringValueOfModelUnReadCount);
            // Example: unReadCount 3 gives the text "3" and VISIBLE; unReadCount 0 still sets the
            // text "0", but GONE hides it, and negative counts are hidden the same way.
            this.mboundView6.setVisibility(modelUnReadCountInt0ViewVISIBLEViewGONE);
            this.mboundView7.setVisibility(modelStarViewVISIBLEViewGONE);
            this.mboundView8.setVisibility(modelMuteViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.syvinor.privacy.ui.main.message.group.MessageGroupViewModel viewModel = mViewModel;
        // viewModel.navigator
        com.syvinor.privacy.ui.main.message.group.MessageGroupNavigator viewModelNavigator = null;
        // model
        com.syvinor.privacy.ui.main.message.group.model.MessageGroupModel model = mModel;

        // A tap does nothing without a view model or navigator; the model handed on may still be
        // null.
        if ((viewModel) != (null)) {
            viewModelNavigator = (com.syvinor.privacy.ui.main.message.group.MessageGroupNavigator) viewModel.getNavigator();

            if ((viewModelNavigator) != (null)) {
                viewModelNavigator.showDetailPage(model);
            }
        }
    }
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.syvinor.privacy.ui.main.message.group.MessageGroupViewModel viewModel = mViewModel;
        // viewModel.navigator
        com.syvinor.privacy.ui.main.message.group.MessageGroupNavigator viewModelNavigator = null;
        // model
        com.syvinor.privacy.ui.main.message.group.model.MessageGroupModel model = mModel;

        if ((viewModel) != (null)) {
            viewModelNavigator = (com.syvinor.privacy.ui.main.message.group.MessageGroupNavigator) viewModel.getNavigator();

            if ((viewModelNavigator) != (null)) {
                // The navigator's result is returned to the caller; with no view model or
                // navigator the method returns false.
                return viewModelNavigator.showBottomOption(callbackArg_0, model);
            }
        }
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
