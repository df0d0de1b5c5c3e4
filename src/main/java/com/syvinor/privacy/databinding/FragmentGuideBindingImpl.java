/*
 * Implements the guide fragment binding. The constructor fills five view slots, creates two click
 * callbacks and marks everything dirty. Setting the model, or a change to its checked LiveData,
 * sets a bit in mDirtyFlags and requests a rebind. executeBindings takes and clears the bits,
 * re-observes checked, sets the switch's checked state and, on a full refresh, attaches the
 * listeners. Clicks on the root layout and on the button both reach _internalCallbackOnClick,
 * which calls the navigator's finishActivity when a model and a navigator exist.
 */
package com.syvinor.privacy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvinor.privacy.R;

public final class FragmentGuideBindingImpl extends FragmentGuideBinding implements com.syvinor.privacy.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 3 and 4 hold the card and text views the base class exposes; slots 0 to 2 are the
        // root, the switch and the button.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.card_view, 3);
        sViewsWithIds.put(R.id.text_view, 4);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat mboundView1;
    @NonNull
    public final com.google.android.material.button.MaterialButton mboundView2;
    // listeners
    @Nullable
    public final com.syvinor.privacy.generated.callback.OnClickListener mCallback32;
    @Nullable
    public final com.syvinor.privacy.generated.callback.OnClickListener mCallback31;

    public FragmentGuideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are no included layouts, so null takes the place of the includes table, and 5 is
        // the slot count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private FragmentGuideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags are cleared once mapping has found the views, and setRootTag then ties the root
        // view to this binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.SwitchCompat) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.google.android.material.button.MaterialButton) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback32 = new com.syvinor.privacy.generated.callback.OnClickListener(this, 2);
        mCallback31 = new com.syvinor.privacy.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit: it passes both the 0x7 mask and the listener mask
                // 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // With no included bindings, only this binding's own bits count.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 5 routes to setViewModel; any other id returns false.
        if (5 == variableId) {
            setViewModel((com.syvinor.privacy.ui.guide.fragment.GuideViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.syvinor.privacy.ui.guide.fragment.GuideViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 falls inside the 0x7 mask, so a new model re-registers slot 0 on the new
            // model's checked LiveData.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the checked LiveData, and only fieldId 0 sets bit 0x1.
        switch (localFieldId) {
            case 0 :
                // viewModel.checked changed
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change during this pass sets bits for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelCheckedJavaLangObje = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelChecked = null;
        boolean viewModelCheckedGetValue = false;
        com.syvinor.privacy.ui.guide.fragment.GuideViewModel viewModel = mViewModel;

        // Any bit (checked, model or full refresh) re-reads checked; the inner test repeats the
        // same mask.
        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x7L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.checked
                        viewModelChecked = viewModel.getChecked();
                    }
                    // With no model this registers null, which drops the watch on any earlier
                    // checked LiveData.
                    updateLiveDataRegistration(0, viewModelChecked);


                    if (viewModelChecked != null) {
                        // read viewModel.checked.getValue()
                        viewModelCheckedJavaLangObje = viewModelChecked.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.checked.getValue())
                    viewModelCheckedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCheckedJavaLangObje);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // Only the full-refresh bit attaches the listeners; the callbacks read mViewModel at
            // click time.
            this.mboundView0.setOnClickListener(mCallback31);
            this.mboundView2.setOnClickListener(mCallback32);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: a null value or a missing model makes safeUnbox return false, so the switch
            // shows unchecked.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView1, viewModelCheckedGetValue);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId 1 comes from the root layout and 2 from the button; both finish through the
        // navigator.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.syvinor.privacy.ui.guide.fragment.GuideViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // Nothing happens unless a model is set at click time.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // viewModel.getNavigator()
                    com.syvinor.privacy.ui.guide.fragment.GuideNavigator viewModelNavigator = (com.syvinor.privacy.ui.guide.fragment.GuideNavigator) viewModel.getNavigator();
                    // viewModel.getNavigator() != null
                    boolean viewModelNavigatorJavaLangObjectNull = false;



                    // A null navigator also makes the click do nothing.
                    viewModelNavigatorJavaLangObjectNull = (viewModelNavigator) != (null);
                    if (viewModelNavigatorJavaLangObjectNull) {




                        viewModelNavigator.finishActivity();
                    }
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.syvinor.privacy.ui.guide.fragment.GuideViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // viewModel.getNavigator()
                    com.syvinor.privacy.ui.guide.fragment.GuideNavigator viewModelNavigator = (com.syvinor.privacy.ui.guide.fragment.GuideNavigator) viewModel.getNavigator();
                    // viewModel.getNavigator() != null
                    boolean viewModelNavigatorJavaLangObjectNull = false;



                    viewModelNavigatorJavaLangObjectNull = (viewModelNavigator) != (null);
                    if (viewModelNavigatorJavaLangObjectNull) {




                        viewModelNavigator.finishActivity();
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
