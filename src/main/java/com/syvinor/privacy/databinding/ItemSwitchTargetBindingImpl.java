/*
 * Binds a selectable target row. The model's icons and title fill three views, the checked flag
 * shows or hides a fourth, and a tap on the row hands the model to the view model's selectTarget.
 * The checked and model setters each set their own dirty bit (0 and 1) and request a rebind.
 * executeBindings tests separate masks, so a change to one variable refreshes only the views that
 * depend on it. The click listener is created once and attached on the pass carrying bit 3, which
 * invalidateAll sets.
 */
package com.syvinor.privacy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemSwitchTargetBindingImpl extends ItemSwitchTargetBinding implements com.syvinor.privacy.generated.callback.OnClickListener.Listener {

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
    private final androidx.appcompat.widget.AppCompatImageView mboundView4;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemSwitchTargetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 the row root, 1 and 2 the icon views, 3 the title and 4 the check image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemSwitchTargetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        this.mboundView4 = (androidx.appcompat.widget.AppCompatImageView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.syvinor.privacy.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 3 lies in all three masks used below (0x9, 0xa, 0x8), so the first pass runs
                // every update.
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
        if (com.syvinor.privacy.BR.checked == variableId) {
            setChecked((java.lang.Boolean) variable);
        }
        else if (com.syvinor.privacy.BR.model == variableId) {
            setModel((com.syvinor.privacy.ui.main.message.group.model.MessageGroupModel) variable);
        }
        else if (com.syvinor.privacy.BR.viewModel == variableId) {
            setViewModel((com.syvinor.privacy.ui.main.switching.add.SwitchingAddViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setChecked(@Nullable java.lang.Boolean Checked) {
        this.mChecked = Checked;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.syvinor.privacy.BR.checked);
        super.requestRebind();
    }
    public void setModel(@Nullable com.syvinor.privacy.ui.main.message.group.model.MessageGroupModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.syvinor.privacy.BR.model);
        super.requestRebind();
    }
    /**
     * Only stores the reference; the click callback reads mViewModel at tap time, so no rebind is
     * needed.
     */
    public void setViewModel(@Nullable com.syvinor.privacy.ui.main.switching.add.SwitchingAddViewModel ViewModel) {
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
        java.lang.Boolean checked = mChecked;
        boolean androidxDatabindingViewDataBindingSafeUnboxChecked = false;
        int checkedViewVISIBLEViewGONE = 0;
        java.lang.String modelTitle = null;
        com.syvinor.privacy.ui.main.message.group.model.MessageGroupModel model = mModel;

        // 0x9 is the checked bit plus the unconditional bit. Example: after setChecked alone the
        // flags are 0x1, so this block runs, the 0xa model block is skipped, and only the check
        // image changes.
        if ((dirtyFlags & 0x9L) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(checked)
                androidxDatabindingViewDataBindingSafeUnboxChecked = androidx.databinding.ViewDataBinding.safeUnbox(checked);
            // safeUnbox turns a null Boolean into false, so null hides the check image. Bits 0x10
            // and 0x20 mark which side of the choice applied, but only in the local copy;
            // mDirtyFlags is not touched.
            if((dirtyFlags & 0x9L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxChecked) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(checked) ? View.VISIBLE : View.GONE
                checkedViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxChecked) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0xa is the model bit plus the unconditional bit; a null model leaves the title null.
        if ((dirtyFlags & 0xaL) != 0) {



                if (model != null) {
                    // read model.title
                    modelTitle = model.getTitle();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {
            // api target 1

            this.linearLayout.setOnClickListener(mCallback1);
        }
        // The Glide helpers take the whole model, possibly null, and rerun whenever the model bit
        // or the unconditional bit is set.
        if ((dirtyFlags & 0xaL) != 0) {
            // api target 1

            com.syvinor.privacy.utils.GlideUtils.loadProfile(this.mboundView1, model);
            com.syvinor.privacy.utils.GlideUtils.loadAppIcon(this.mboundView2, model);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, modelTitle);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // api target 1

            this.mboundView4.setVisibility(checkedViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.syvinor.privacy.ui.main.switching.add.SwitchingAddViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // model
        com.syvinor.privacy.ui.main.message.group.model.MessageGroupModel model = mModel;



        // Only the view model is checked for null; model is passed on even when it is null, so
        // selectTarget may receive null.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.selectTarget(model);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): checked
        flag 1 (0x2L): model
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): androidx.databinding.ViewDataBinding.safeUnbox(checked) ? View.VISIBLE : View.GONE
        flag 5 (0x20L): androidx.databinding.ViewDataBinding.safeUnbox(checked) ? View.VISIBLE : View.GONE
    flag mapping end*/
    //end
}
