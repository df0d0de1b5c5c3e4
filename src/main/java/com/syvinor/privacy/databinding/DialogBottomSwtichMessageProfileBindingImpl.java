/*
 * Binds the message-profile bottom dialog to a SwitchingAddViewModel: the title of the view
 * model's messageModel fills editText, and its color is drawn into imageViewProfile. setViewModel
 * and changes to the two observed LiveData values set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the object's lock and refreshes only the
 * views whose bits are set. The color and title LiveData are registered as local fields 0 and 1,
 * so their changes come back through onFieldChange. The constructor marks everything dirty, so the
 * first pass fills both views.
 */
package com.syvinor.privacy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvinor.privacy.R;

public final class DialogBottomSwtichMessageProfileBindingImpl extends DialogBottomSwtichMessageProfileBinding  {

    /**
     * Maps layout ids to slots in the bindings array; these four views are looked up by id, while
     * slots 0 to 2 come from the layout's binding tags.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.text_input_layout, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
        sViewsWithIds.put(R.id.floating_button_add, 6);
    }

    public DialogBottomSwtichMessageProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree into an array of 7 slots, and the private
        // constructor casts each slot to the type its base-class field expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private DialogBottomSwtichMessageProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[6]
            , (com.ralvenix.framework.custom.view.ShapedBackgroundIconView) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        // Clears the binding tags on the bound views once they are mapped; root is then tagged
        // with this binding so the binding can be found again from the view.
        this.editText.setTag(null);
        this.imageViewProfile.setTag(null);
        this.linearLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets only the full-rebind bit 0x8, which both the 0xd and the 0xe masks include, so the
        // first executeBindings sets both the text and the image.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Only variable id 5 is accepted, the same id setViewModel reports through
     * notifyPropertyChanged; any other id returns false and changes nothing.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setViewModel((com.syvinor.privacy.ui.main.switching.add.SwitchingAddViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.syvinor.privacy.ui.main.switching.add.SwitchingAddViewModel ViewModel) {
        // A null view model is allowed; the next pass then hands null to both views.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings: 0 for
        // color, 1 for title. A true return tells the base class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMessageModelColor(fieldId);
            case 1 :
                return onChangeViewModelMessageModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    // field id 0 stands for a change of the whole observed value
    public final boolean onChangeViewModelMessageModelColor(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMessageModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMessageModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and zeroes the flags under the lock, so a change that arrives while views
            // are being set raises fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.syvinor.privacy.ui.main.switching.add.SwitchingAddViewModel viewModel = mViewModel;
        java.lang.String viewModelMessageModelTitleGetValue = null;
        com.ralvenix.notification_switch.type.SwtichingProfileColor viewModelMessageModelColorGetValue = null;
        com.syvinor.privacy.ui.main.switching.add.select.dialog.message.model.SelectMessageModel viewModelMessageModel = null;
        androidx.lifecycle.LiveData<com.ralvenix.notification_switch.type.SwtichingProfileColor> viewModelMessageModelColor = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelMessageModelTitle = null;

        // Example: a title change alone leaves dirtyFlags = 0x2. Then 0x2 & 0xf is nonzero, so
        // messageModel is read; 0x2 & 0xd is 0, so the color is left alone; 0x2 & 0xe is 2, so
        // only the title is reread and set.
        if ((dirtyFlags & 0xfL) != 0) {



                if (viewModel != null) {
                    // read viewModel.messageModel
                    viewModelMessageModel = viewModel.getMessageModel();
                }


                // 0xd joins the full-rebind, view model and color bits, so the color is reread
                // when the view model itself changes as well as when its color does.
                if ((dirtyFlags & 0xdL) != 0) {


                    if (viewModelMessageModel != null) {
                        // read viewModel.messageModel.color
                        viewModelMessageModelColor = viewModelMessageModel.getColor();
                    }
                    // Runs even when the color LiveData is null, so an observer on a previous view
                    // model's LiveData is replaced or dropped.
                    updateLiveDataRegistration(0, viewModelMessageModelColor);


                    if (viewModelMessageModelColor != null) {
                        // read viewModel.messageModel.color.getValue()
                        viewModelMessageModelColorGetValue = viewModelMessageModelColor.getValue();
                    }
                }
                // 0xe joins the title bit with the full-rebind and view model bits.
                if ((dirtyFlags & 0xeL) != 0) {


                    if (viewModelMessageModel != null) {
                        // read viewModel.messageModel.title
                        viewModelMessageModelTitle = viewModelMessageModel.getTitle();
                    }
                    updateLiveDataRegistration(1, viewModelMessageModelTitle);


                    if (viewModelMessageModelTitle != null) {
                        // read viewModel.messageModel.title.getValue()
                        viewModelMessageModelTitleGetValue = viewModelMessageModelTitle.getValue();
                    }
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // A null title, from a missing view model, model or value, is passed on as it is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText, viewModelMessageModelTitleGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The color may be null for the same reasons; how a null color is drawn is left to
            // GlideUtils.loadShapedColor.
            com.syvinor.privacy.utils.GlideUtils.loadShapedColor(this.imageViewProfile, viewModelMessageModelColorGetValue);
        }
    }
    // bits: 0x1 color, 0x2 title, 0x4 view model, 0x8 full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
