/*
 * Binds a chat input row (an edit text, a clear icon and a send button inside a linear layout) to
 * a ReplyPresenter's LiveData values and click actions. Setting the presenter, or a change in one
 * of its four LiveData values, sets a bit in mDirtyFlags and requests a rebind. executeBindings
 * then snapshots and clears the flags, reads only the LiveData covered by the set bits,
 * re-registers observers, and pushes visibility, enabled state and text into the views. Typed text
 * flows back into presenter.text through editTextandroidTextAttrChanged. The two click callbacks
 * route by source id to clearText or sendMessage.
 */
package com.syvinor.privacy.databinding;

public final class ViewInputChatBindingImpl extends ViewInputChatBinding implements com.syvinor.privacy.generated.callback.OnClickListener.Listener {

    public final androidx.appcompat.widget.AppCompatImageView mboundView2;
    public final com.google.android.material.floatingactionbutton.FloatingActionButton mboundView3;
    /**
     * Click callback with source id 1, attached to the clear icon (mboundView2), which leads to
     * presenter.clearText().
     */
    public final com.syvinor.privacy.generated.callback.OnClickListener mCallback51;
    /**
     * Click callback with source id 2, attached to the send button (mboundView3), which leads to
     * presenter.sendMessage().
     */
    public final com.syvinor.privacy.generated.callback.OnClickListener mCallback52;

    public ViewInputChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // Four binding slots are mapped from the layout; the private constructor reads slot 0 as
        // the linear layout, 1 as the edit text, 2 as the image view and 3 as the floating action
        // button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }
    private ViewInputChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            );
        // Tags on the bound views are cleared once the views have been mapped into fields.
        this.editText.setTag(null);
        this.linearLayout.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[3];
        this.mboundView3.setTag(null);
        // Storing this binding on the root under the dataBinding id lets a later lookup from the
        // root view return this same instance.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The numbers 2 and 1 are the source ids that _internalCallbackOnClick switches on, so
        // they must match its cases.
        mCallback52 = new com.syvinor.privacy.generated.callback.OnClickListener(this, 2);
        mCallback51 = new com.syvinor.privacy.generated.callback.OnClickListener(this, 1);
        // Setting the full-rebind bit here makes the first executeBindings read every value and
        // wire the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are replaced rather than ORed, but 0x20 is part of every mask in
                // executeBindings, so this one bit forces every branch to run.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 4 is the id of the presenter variable
        if (4 == variableId) {
            setPresenter((com.syvinor.privacy.framework.reply.ReplyPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(com.syvinor.privacy.framework.reply.ReplyPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateLiveDataRegistration: 0 is
        // inputMessageVisible, 1 is sendEnabled, 2 is text and 3 is clearVisible. An unknown slot
        // returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangePresenterInputMessageVisible((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangePresenterSendEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangePresenterText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangePresenterClearVisible((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenterInputMessageVisible(androidx.lifecycle.MutableLiveData<java.lang.Integer> PresenterInputMessageVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterSendEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> PresenterSendEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterText(androidx.lifecycle.MutableLiveData<java.lang.String> PresenterText, int fieldId) {
        // Only fieldId 0 dirties the binding. For example, when presenter.text changes, slot 2
        // sets bit 0x4, and the next pass runs only the 0x34 branches, re-reading text and
        // updating editText.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterClearVisible(androidx.lifecycle.MutableLiveData<java.lang.Integer> PresenterClearVisible, int fieldId) {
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
        // The flags are copied and zeroed under the lock, so a change that arrives while bindings
        // execute sets fresh bits for the next pass and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer presenterInputMessageVisibleGet = null;
        androidx.lifecycle.LiveData<java.lang.String> presenterText = null;
        java.lang.String presenterTextGet = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> presenterSendEnabled = null;
        java.lang.Integer presenterClearVisibleGet = null;
        androidx.lifecycle.LiveData<java.lang.Integer> presenterInputMessageVisible = null;
        com.syvinor.privacy.framework.reply.ReplyPresenter presenter = mPresenter;
        java.lang.Boolean presenterSendEnabledGet = null;
        androidx.lifecycle.LiveData<java.lang.Integer> presenterClearVisible = null;
        boolean presenterSendEnabledGetUnbox = false;
        int presenterClearVisibleGetUnbox = 0;
        int presenterInputMessageVisibleGetUnbox = 0;

        // 0x3f is the union of all six bits. Each inner mask pairs one LiveData bit with the
        // presenter bit 0x10 and the full-rebind bit 0x20.
        if ((dirtyFlags & 0x3fL) != 0) {

            if ((dirtyFlags & 0x31L) != 0) {

                if (presenter != null) {
                    // read presenter.inputMessageVisible
                    presenterInputMessageVisible = presenter.getInputMessageVisible();
                }
                // This runs even when presenter is null; registering null on slot 0 drops the
                // observer of any earlier LiveData.
                updateLiveDataRegistration(0, presenterInputMessageVisible);


                if (presenterInputMessageVisible != null) {
                    // read presenter.inputMessageVisible.get()
                    presenterInputMessageVisibleGet = presenterInputMessageVisible.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(presenter.inputMessageVisible.get())
                presenterInputMessageVisibleGetUnbox = androidx.databinding.ViewDataBinding.safeUnbox(presenterInputMessageVisibleGet);
            }
            if ((dirtyFlags & 0x32L) != 0) {

                if (presenter != null) {
                    // read presenter.sendEnabled
                    presenterSendEnabled = presenter.getSendEnabled();
                }
                updateLiveDataRegistration(1, presenterSendEnabled);


                if (presenterSendEnabled != null) {
                    // read presenter.sendEnabled.get()
                    presenterSendEnabledGet = presenterSendEnabled.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(presenter.sendEnabled.get())
                presenterSendEnabledGetUnbox = androidx.databinding.ViewDataBinding.safeUnbox(presenterSendEnabledGet);
            }
            if ((dirtyFlags & 0x34L) != 0) {

                if (presenter != null) {
                    // read presenter.text
                    presenterText = presenter.getText();
                }
                updateLiveDataRegistration(2, presenterText);


                // Text is not unboxed; a null value is passed straight to setText below.
                if (presenterText != null) {
                    // read presenter.text.get()
                    presenterTextGet = presenterText.getValue();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                if (presenter != null) {
                    // read presenter.clearVisible
                    presenterClearVisible = presenter.getClearVisible();
                }
                updateLiveDataRegistration(3, presenterClearVisible);


                if (presenterClearVisible != null) {
                    // read presenter.clearVisible.get()
                    presenterClearVisibleGet = presenterClearVisible.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(presenter.clearVisible.get())
                presenterClearVisibleGetUnbox = androidx.databinding.ViewDataBinding.safeUnbox(presenterClearVisibleGet);
            }
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // TextViewBindingAdapter.setText returns early when the text is unchanged, so echoing
            // a value that the inverse listener just wrote does not reset the edit text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText, presenterTextGet);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // The inverse listener is installed only on a full rebind; the before, on and after
            // callbacks are passed as null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextandroidTextAttrChanged);
            this.mboundView2.setOnClickListener(mCallback51);
            this.mboundView3.setOnClickListener(mCallback52);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The integer is used directly as a visibility constant, so inputMessageVisible must
            // hold View.VISIBLE, INVISIBLE or GONE.
            this.linearLayout.setVisibility(presenterInputMessageVisibleGetUnbox);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            this.mboundView2.setVisibility(presenterClearVisibleGetUnbox);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.mboundView3.setEnabled(presenterSendEnabledGetUnbox);
        }
    }
    // Writes the edited text back into presenter.text
    public final androidx.databinding.InverseBindingListener editTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editText);
            com.syvinor.privacy.framework.reply.ReplyPresenter presenter = mPresenter;

            if (presenter != null) {
                // read presenter.text
                androidx.lifecycle.MutableLiveData<java.lang.String> presenterText = presenter.getText();
                if (presenterText != null) {
                    presenterText.setValue(textString);
                }
            }

        }
    };
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        switch(sourceId) {
            case 1: {
                com.syvinor.privacy.framework.reply.ReplyPresenter presenter = mPresenter;
                if (presenter != null) {
                    presenter.clearText();
                }
                break;
            }
            case 2: {
                com.syvinor.privacy.framework.reply.ReplyPresenter presenter = mPresenter;
                if (presenter != null) {
                    presenter.sendMessage();
                }
                break;
            }
        }
    }
    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to 0x20; the
     * comment below gives each bit's meaning.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter.inputMessageVisible
        flag 1 (0x2L): presenter.sendEnabled
        flag 2 (0x4L): presenter.text
        flag 3 (0x8L): presenter.clearVisible
        flag 4 (0x10L): presenter
        flag 5 (0x20L): null
    flag mapping end*/
}
