/*
 * Binds the chat input dialog's views to a ReplyPresenter's LiveData in both directions. Bits in
 * mDirtyFlags record what changed (0x1 inputMessageVisible, 0x2 sendEnabled, 0x4 text, 0x8
 * clearVisible, 0x10 a new presenter, 0x20 a full invalidation); onFieldChange sets the first four
 * when an observed LiveData fires, and executeBindings snapshots the bits, re-reads only the
 * affected values and pushes them into the views. Typed text flows back through
 * editTextandroidTextAttrChanged into presenter.text, and the image view and floating action
 * button report clicks by id to _internalCallbackOnClick.
 */
package com.syvinor.privacy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.library.R;

public final class ViewDialogInputChatBindingImpl extends ViewDialogInputChatBinding implements com.syvinor.privacy.generated.callback.OnClickListener.Listener {

    /**
     * Begins with all bits set; the constructor's invalidateAll narrows it to 0x20 before the
     * first pass.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView mboundView2;
    @NonNull
    public final com.google.android.material.floatingactionbutton.FloatingActionButton mboundView3;
    // click callbacks
    @Nullable
    public final com.syvinor.privacy.generated.callback.OnClickListener mCallback23;
    @Nullable
    public final com.syvinor.privacy.generated.callback.OnClickListener mCallback22;
    // Inverse Binding Event Handlers
    public final androidx.databinding.InverseBindingListener editTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Installed as the edit text's inverse listener only on a full rebind; a change typed
        // while the presenter or its text LiveData is null is dropped.
        @Override
        public void onChange() {
            // Inverse of presenter.text.getValue()
            //         is presenter.text.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editText);
            // presenter != null
            boolean presenterJavaLangObjectNull = false;
            // presenter.text
            androidx.lifecycle.MutableLiveData<java.lang.String> presenterText = null;
            // presenter
            com.syvinor.privacy.framework.reply.ReplyPresenter presenter = mPresenter;



            presenterJavaLangObjectNull = (presenter) != (null);
            if (presenterJavaLangObjectNull) {
                presenterText = presenter.getText();
                if (presenterText != null) {
                    presenterText.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public ViewDialogInputChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers four views: the container at 0, the edit text at 1, the image view
        // at 2 and the floating action button at 3, as the private constructor's casts show.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }
    private ViewDialogInputChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            );
        this.editText.setTag(null);
        this.linearLayout.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[3];
        this.mboundView3.setTag(null);
        // Registers this binding on the root under the library's dataBinding id so it can be
        // looked up from that view.
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback23 = new com.syvinor.privacy.generated.callback.OnClickListener(this, 2);
        // Id 1 goes to mCallback22 for the image view and id 2 to mCallback23 for the button.
        mCallback22 = new com.syvinor.privacy.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 lies in every mask executeBindings tests, so a full invalidation refreshes
                // all four values, the text watcher and both listeners.
                mDirtyFlags = 0x20L;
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
        // 4 is the id this binding uses for the presenter, matching notifyPropertyChanged(4);
        // other ids return false.
        if (4 == variableId) {
            setPresenter((com.syvinor.privacy.framework.reply.ReplyPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.syvinor.privacy.framework.reply.ReplyPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // 0x10 lies in each of 0x31, 0x32, 0x34 and 0x38, so a new presenter has every
            // LiveData read again and re-registered in its slot; the listeners stay because they
            // read mPresenter when fired.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration, so 0 to 3 are
        // inputMessageVisible, sendEnabled, text and clearVisible; any other slot reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangePresenterInputMessageVisible(fieldId);
            case 1 :
                return onChangePresenterSendEnabled(fieldId);
            case 2 :
                return onChangePresenterText(fieldId);
            case 3 :
                return onChangePresenterClearVisible(fieldId);
        }
        return false;
    }
    public final boolean onChangePresenterInputMessageVisible(int fieldId) {
        // Only fieldId 0, the observed object as a whole, marks a bit; returning true tells the
        // base class a rebind is needed. Bit 0x1 feeds the 0x31 block for the container's
        // visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePresenterSendEnabled(int fieldId) {
        // Bit 0x2 feeds only the 0x32 block, which sets the button's enabled state.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePresenterText(int fieldId) {
        // Bit 0x4 feeds only the 0x34 block, which resets the edit text from presenter.text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterClearVisible(int fieldId) {
        // Bit 0x8 feeds only the 0x38 block, which sets the image view's visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // One lock covers copy and clear, so a change arriving during this pass sets a bit for the
        // next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Integer> presenterInputMessageVisible = null;
        java.lang.Integer presenterInputMessageVisibleGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> presenterSendEnabled = null;
        int androidxDatabindingViewDataBindingSafeUnboxPresenterClearVisibleGetValue = 0;
        java.lang.Boolean presenterSendEnabledGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxPresenterInputMessageVisibleGetValue = 0;
        com.syvinor.privacy.framework.reply.ReplyPresenter presenter = mPresenter;
        androidx.lifecycle.MutableLiveData<java.lang.String> presenterText = null;
        java.lang.Integer presenterClearVisibleGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxPresenterSendEnabledGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> presenterClearVisible = null;
        java.lang.String presenterTextGetValue = null;

        // Example: when only sendEnabled fires the snapshot is 0x2, so only the 0x32 block runs
        // and only mboundView3.setEnabled is called below.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    if (presenter != null) {
                        // read presenter.inputMessageVisible
                        presenterInputMessageVisible = presenter.getInputMessageVisible();
                    }
                    // Runs even with a null LiveData, so slot 0 follows the presenter being
                    // cleared.
                    updateLiveDataRegistration(0, presenterInputMessageVisible);


                    // A missing LiveData or a null value leaves the Integer null, which safeUnbox
                    // turns into 0, View.VISIBLE.
                    if (presenterInputMessageVisible != null) {
                        // read presenter.inputMessageVisible.getValue()
                        presenterInputMessageVisibleGetValue = presenterInputMessageVisible.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(presenter.inputMessageVisible.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxPresenterInputMessageVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(presenterInputMessageVisibleGetValue);
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (presenter != null) {
                        // read presenter.sendEnabled
                        presenterSendEnabled = presenter.getSendEnabled();
                    }
                    updateLiveDataRegistration(1, presenterSendEnabled);


                    // A null Boolean unboxes to false, so the button is disabled when sendEnabled
                    // has no value or there is no presenter.
                    if (presenterSendEnabled != null) {
                        // read presenter.sendEnabled.getValue()
                        presenterSendEnabledGetValue = presenterSendEnabled.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(presenter.sendEnabled.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxPresenterSendEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(presenterSendEnabledGetValue);
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (presenter != null) {
                        // read presenter.text
                        presenterText = presenter.getText();
                    }
                    updateLiveDataRegistration(2, presenterText);


                    // No unboxing here: a null text goes straight to setText.
                    if (presenterText != null) {
                        // read presenter.text.getValue()
                        presenterTextGetValue = presenterText.getValue();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (presenter != null) {
                        // read presenter.clearVisible
                        presenterClearVisible = presenter.getClearVisible();
                    }
                    updateLiveDataRegistration(3, presenterClearVisible);


                    // As with inputMessageVisible, a null value unboxes to 0 and shows the image
                    // view.
                    if (presenterClearVisible != null) {
                        // read presenter.clearVisible.getValue()
                        presenterClearVisibleGetValue = presenterClearVisible.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(presenter.clearVisible.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxPresenterClearVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(presenterClearVisibleGetValue);
            }
        }
        if ((dirtyFlags & 0x34L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText, presenterTextGetValue);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Attached only on a full rebind, since the watcher and listeners read mPresenter when
            // fired.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextandroidTextAttrChanged);
            this.mboundView2.setOnClickListener(mCallback22);
            this.mboundView3.setOnClickListener(mCallback23);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.linearLayout.setVisibility(androidxDatabindingViewDataBindingSafeUnboxPresenterInputMessageVisibleGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            this.mboundView2.setVisibility(androidxDatabindingViewDataBindingSafeUnboxPresenterClearVisibleGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            this.mboundView3.setEnabled(androidxDatabindingViewDataBindingSafeUnboxPresenterSendEnabledGetValue);
        }
    }
    // callback impls
    private void _internalCallbackOnClick0(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        com.syvinor.privacy.framework.reply.ReplyPresenter presenter = mPresenter;



        // A tap on the image view with no presenter set does nothing.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {


            presenter.clearText();
        }
    }
    private void _internalCallbackOnClick1(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        com.syvinor.privacy.framework.reply.ReplyPresenter presenter = mPresenter;



        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {


            // Reached from id 2, the floating action button; skipped when no presenter is set.
            presenter.sendMessage();
        }
    }
    // dispatches clicks by the id given to each OnClickListener
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Ids come from the OnClickListener constructors; any id other than 1 or 2 is ignored.
        switch(sourceId) {
            case 1: {
                _internalCallbackOnClick0(sourceId , callbackArg_0);
                break;
            }
            case 2: {
                _internalCallbackOnClick1(sourceId , callbackArg_0);
                break;
            }
        }
    }
}
