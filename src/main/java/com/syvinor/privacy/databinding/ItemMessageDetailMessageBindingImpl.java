/*
 * Binds a text message row: two icons from the model, a formatted time, the message text and the
 * title, plus a tap target on the inner container. The model and view model setters store the
 * value, set a dirty bit and request a rebind; executeBindings swaps the flags to zero under the
 * lock, reads the model once, then writes every view. The click callback is created once in the
 * constructor and attached on the first pass. At tap time it looks up the view model and asks its
 * navigator to offer starting another app, without reading the model.
 */
package com.syvinor.privacy.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import com.syvinor.privacy.ui.main.message.detail.MessageDetailNavigator;

public final class ItemMessageDetailMessageBindingImpl extends ItemMessageDetailMessageBinding implements com.syvinor.privacy.generated.callback.OnClickListener.Listener {

    // Bit 0: model, bit 1: view model, bit 2: initial binding
    public long mDirtyFlags = -1L;

    /**
     * Inner container at slot 1, which receives the click listener.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    /**
     * Profile icon, loaded from the whole model.
     */
    public final com.ralvenix.framework.custom.view.ShapedBackgroundIconView mboundView2;

    /**
     * App icon, loaded from the whole model.
     */
    public final com.ralvenix.framework.custom.view.ShapedBackgroundIconView mboundView3;

    /**
     * Shows the model's time as formatted by DateUtils.parseDate.
     */
    public final androidx.appcompat.widget.AppCompatTextView mboundView6;

    /**
     * Forwards clicks to _internalCallbackOnClick with source id 1.
     */
    public final com.syvinor.privacy.generated.callback.OnClickListener mCallback74;

    public ItemMessageDetailMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven slots: 0 is the layout, 1 the container, 2 and 3 the icons, 4 the title, 5 the
        // message and 6 the time.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, (ViewDataBinding.IncludedLayouts)null,
                (android.util.SparseIntArray)null));
    }

    private ItemMessageDetailMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slot 5 becomes textViewMessage and slot 4 becomes textViewTitle, following the argument
        // order of the parent constructor.
        super(bindingComponent, root
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.linearLayout.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.ralvenix.framework.custom.view.ShapedBackgroundIconView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.ralvenix.framework.custom.view.ShapedBackgroundIconView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.textViewMessage.setTag(null);
        this.textViewTitle.setTag(null);
        // Tagging the root lets later bind calls on this view find this binding.
        root.setTag(R.id.dataBinding, this);
        mCallback74 = new com.syvinor.privacy.generated.callback.OnClickListener(this, 1);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
                // Overwriting the flags with the initial bit alone is enough, because 0x4 is in
                // both masks that executeBindings uses.
                mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setModel((com.syvinor.privacy.ui.main.message.detail.model.MessageDetailModel) variable);
        }
        else if (5 == variableId) {
            setViewModel((com.syvinor.privacy.ui.main.message.detail.MessageDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.syvinor.privacy.ui.main.message.detail.MessageDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // No mask in executeBindings includes 0x2, so this rebind leaves the views unchanged;
            // the view model is used only when a click reads it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setModel(@Nullable com.syvinor.privacy.ui.main.message.detail.model.MessageDetailModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        long modelTime = 0;
        java.lang.String modelText = null;
        java.lang.String datesModelTime = null;
        java.lang.String modelTitle = null;
        com.syvinor.privacy.ui.main.message.detail.model.MessageDetailModel model = mModel;
        com.syvinor.privacy.utils.DateUtils dates = null;

        // For example, flags of 1 after setModel give 1 & 5 = 1, so the values are reloaded, while
        // flags of 2 from setViewModel alone give 2 & 5 = 0 and nothing is read.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null model the time stays 0 and is still passed to parseDate, and all the
                // texts stay null.
                if (model != null) {
                    // read model.time
                    modelTime = model.getTime();
                    // read model.text
                    modelText = model.getText();
                    // read model.title
                    modelTitle = model.getTitle();
                }


                // read DateUtils.INSTANCE
                dates = com.syvinor.privacy.utils.DateUtils.INSTANCE;

                // read DateUtils.INSTANCE.parseDate(model.time)
                datesModelTime = dates.parseDate(modelTime);
        }
        // Only the initial pass attaches the listener, so later model changes never replace it.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback74);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            com.syvinor.privacy.utils.GlideUtils.loadProfile(this.mboundView2, model);
            com.syvinor.privacy.utils.GlideUtils.loadAppIcon(this.mboundView3, model);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, datesModelTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewMessage, modelText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewTitle, modelTitle);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // viewModel
        com.syvinor.privacy.ui.main.message.detail.MessageDetailViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The call is skipped when either the view model or its navigator is null; sourceId is
        // ignored because only one callback exists.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            MessageDetailNavigator navigator = (MessageDetailNavigator) viewModel.getNavigator();
            if (navigator != null) {
                navigator.showStartAnotherAppOption();
            }
        }
    }
}
