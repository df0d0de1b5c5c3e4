/*
 * Binds the image message row. It shows the message picture, two icons loaded from the model, a
 * formatted time and a title, and sends a tap on the picture to the screen's navigator. Each
 * setter stores its value, marks a dirty bit and requests a rebind; executeBindings takes and
 * clears the flags under the lock, reads the model once, then pushes the values into the views.
 * The click listener is created once in the constructor and attached only on the initial pass, and
 * at tap time it reads the current model and view model, not values captured during binding.
 */
package com.syvinor.privacy.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import com.syvinor.privacy.ui.main.message.detail.MessageDetailNavigator;

public final class ItemMessageDetailImageBindingImpl extends ItemMessageDetailImageBinding implements com.syvinor.privacy.generated.callback.OnClickListener.Listener {

    // Bit 0: model, bit 1: view model, bit 2: initial binding
    public long mDirtyFlags = -1L;

    /**
     * Profile icon, filled from the whole model by GlideUtils.loadProfile.
     */
    public final com.ralvenix.framework.custom.view.ShapedBackgroundIconView mboundView1;

    /**
     * App icon, filled from the whole model by GlideUtils.loadAppIcon.
     */
    public final com.ralvenix.framework.custom.view.ShapedBackgroundIconView mboundView2;

    /**
     * Shows the model's time after DateUtils.parseDate has formatted it.
     */
    public final androidx.appcompat.widget.AppCompatTextView mboundView5;

    /**
     * Sends clicks back to _internalCallbackOnClick with source id 1, the only id this class
     * creates.
     */
    public final com.syvinor.privacy.generated.callback.OnClickListener mCallback50;

    public ItemMessageDetailImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots: 0 is the layout, 1 and 2 are the icons, 3 is the title, 4 is the image and 5
        // is the time text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, (ViewDataBinding.IncludedLayouts)null,
                (android.util.SparseIntArray)null));
    }

    private ItemMessageDetailImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.imageView.setTag(null);
        this.linearLayout.setTag(null);
        this.mboundView1 = (com.ralvenix.framework.custom.view.ShapedBackgroundIconView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.ralvenix.framework.custom.view.ShapedBackgroundIconView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.textViewTitle.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Built before invalidateAll so that the callback exists when the first pass attaches it.
        mCallback50 = new com.syvinor.privacy.generated.callback.OnClickListener(this, 1);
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
            // Bit 0x2 is in no mask of executeBindings, so this rebind changes no view; the view
            // model matters only when a click reads it.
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

        // With a null model the time stays 0 and is still formatted, while the text and the title
        // stay null.
        if ((dirtyFlags & 0x5L) != 0) {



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
        // Only the initial bit 0x4 attaches the listener, so it is set once per binding object and
        // not on every model change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.imageView.setOnClickListener(mCallback50);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The model's text is passed as the image source, while the icon loaders receive the
            // whole model, even when it is null.
            com.syvinor.privacy.utils.GlideUtils.loadImage(this.imageView, modelText);
            com.syvinor.privacy.utils.GlideUtils.loadProfile(this.mboundView1, model);
            com.syvinor.privacy.utils.GlideUtils.loadAppIcon(this.mboundView2, model);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, datesModelTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewTitle, modelTitle);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // model
        com.syvinor.privacy.ui.main.message.detail.model.MessageDetailModel model = mModel;
        // viewModel
        com.syvinor.privacy.ui.main.message.detail.MessageDetailViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A tap does nothing if there is no view model or its navigator is null; sourceId is not
        // checked because only one callback exists.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            MessageDetailNavigator navigator = (MessageDetailNavigator) viewModel.getNavigator();
            if (navigator != null) {
                navigator.showImagePreview(model);
            }
        }
    }
}
