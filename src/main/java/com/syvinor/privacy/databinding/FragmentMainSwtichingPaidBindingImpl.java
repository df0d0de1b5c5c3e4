/*
 * Keeps three text views of the paid-plan screen in step with a PaidViewModel's amount, expiry and
 * next-billing LiveData. Setting the view model, or a change in one of the LiveData, sets bits in
 * mDirtyFlags and asks for a rebind. executeBindings then takes and clears those bits. It re-reads
 * and re-observes only the LiveData whose bits are set and writes their values to the matching
 * views.
 */
package com.syvinor.privacy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class FragmentMainSwtichingPaidBindingImpl extends FragmentMainSwtichingPaidBinding  {

    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView3;

    public FragmentMainSwtichingPaidBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects four views into the slots the private constructor casts: 0 is the
        // LinearLayoutCompat, 1 the label, 2 the description and 3 the next-billing text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }
    private FragmentMainSwtichingPaidBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Each view's tag is cleared once it has been mapped. The root is then tagged with this
        // binding under the dataBinding id, so the binding can be looked up from the view.
        this.linearLayout.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.textViewDescription.setTag(null);
        this.textViewLabel.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is in every mask in executeBindings (0x19, 0x1a, 0x1c), so a full
                // invalidation rebinds all three texts and re-registers all three LiveData.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true from construction until the first executeBindings clears the flags, and
            // again after any change sets a bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is BR.viewModel. Any other id is refused by returning false.
        if (5 == variableId) {
            setViewModel((com.syvinor.privacy.ui.main.switching.purchase.paid.PaidViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.syvinor.privacy.ui.main.switching.purchase.paid.PaidViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in all three masks, so a new view model, or null, makes the next pass
            // re-read every LiveData and move each observer to the new instance.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings: 0 is
        // the amount, 1 the expiry and 2 the next billing. Returning true marks the change as
        // needing a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAmountText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelExpireText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelNextBillingText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAmountText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAmountText, int fieldId) {
        // fieldId 0 is BR._all, the whole-value change a LiveData reports, and only that sets the
        // amount bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelExpireText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelExpireText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNextBillingText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNextBillingText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change that arrives during the
            // pass sets fresh bits for the following pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAmountText = null;
        java.lang.String viewModelAmountTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelExpireText = null;
        java.lang.String viewModelExpireTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNextBillingText = null;
        java.lang.String viewModelNextBillingTextGetValue = null;
        com.syvinor.privacy.ui.main.switching.purchase.paid.PaidViewModel viewModel = mViewModel;

        // Example: if only expireText changed, dirtyFlags is 0x2. 0x2 & 0x1a is nonzero while 0x2
        // & 0x19 and 0x2 & 0x1c are 0, so only the expiry text is read and only
        // textViewDescription is updated.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.amountText
                        viewModelAmountText = viewModel.getAmountText();
                    }
                    // With a null view model this reference stays null, which clears slot 0's
                    // observer, and the label is later given a null text.
                    updateLiveDataRegistration(0, viewModelAmountText);


                    if (viewModelAmountText != null) {
                        // read viewModel.amountText.getValue()
                        viewModelAmountTextGetValue = viewModelAmountText.getValue();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.expireText
                        viewModelExpireText = viewModel.getExpireText();
                    }
                    updateLiveDataRegistration(1, viewModelExpireText);


                    if (viewModelExpireText != null) {
                        // read viewModel.expireText.getValue()
                        viewModelExpireTextGetValue = viewModelExpireText.getValue();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.nextBillingText
                        viewModelNextBillingText = viewModel.getNextBillingText();
                    }
                    updateLiveDataRegistration(2, viewModelNextBillingText);


                    if (viewModelNextBillingText != null) {
                        // read viewModel.nextBillingText.getValue()
                        viewModelNextBillingTextGetValue = viewModelNextBillingText.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1cL) != 0) {

            // Views are written only after all reads, each under the same mask that guarded its
            // read, so a skipped read never overwrites a view with null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelNextBillingTextGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewDescription, viewModelExpireTextGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewLabel, viewModelAmountTextGetValue);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.amountText
        flag 1 (0x2L): viewModel.expireText
        flag 2 (0x4L): viewModel.nextBillingText
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
