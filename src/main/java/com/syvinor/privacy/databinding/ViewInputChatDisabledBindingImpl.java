/*
 * Keeps the disabled-input row's visibility in step with presenter.inputMessageDisabledVisible.
 * Bit 0x1 marks a change in that LiveData, 0x2 a new presenter and 0x4 a full rebind. Each of
 * these sets a bit and requests a rebind. executeBindings then reads the value, re-registers its
 * observer and applies it as the layout's visibility.
 */
package com.syvinor.privacy.databinding;

public final class ViewInputChatDisabledBindingImpl extends ViewInputChatDisabledBinding  {

    public ViewInputChatDisabledBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // A single slot is mapped; index 0 is the linear layout, which the constructor hands to
        // the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private ViewInputChatDisabledBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            );
        this.linearLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside the mask 0x7 used by executeBindings, so it alone forces a full
                // read.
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
            // Bit 0x2 re-reads the LiveData from the new presenter, or from none if it is null.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so every other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangePresenterInputMessageDisabledVisible((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenterInputMessageDisabledVisible(androidx.lifecycle.MutableLiveData<java.lang.Integer> PresenterInputMessageDisabledVisible, int fieldId) {
        // Only fieldId 0 dirties the binding; any other value leaves the flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer presenterInputMessageDisabledVisibleGet = null;
        androidx.lifecycle.LiveData<java.lang.Integer> presenterInputMessageDisabledVisible = null;
        int presenterInputMessageDisabledVisibleGetUnbox = 0;
        com.syvinor.privacy.framework.reply.ReplyPresenter presenter = mPresenter;

        // All three bits share the mask 0x7, so any change re-reads and re-registers. For example,
        // after setPresenter(null) the observer on slot 0 is dropped, the value is null, and it
        // unboxes to 0, which is View.VISIBLE.
        if ((dirtyFlags & 0x7L) != 0) {

                if (presenter != null) {
                    // read presenter.inputMessageDisabledVisible
                    presenterInputMessageDisabledVisible = presenter.getInputMessageDisabledVisible();
                }
                updateLiveDataRegistration(0, presenterInputMessageDisabledVisible);


                if (presenterInputMessageDisabledVisible != null) {
                    // read presenter.inputMessageDisabledVisible.get()
                    presenterInputMessageDisabledVisibleGet = presenterInputMessageDisabledVisible.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(presenter.inputMessageDisabledVisible.get())
                presenterInputMessageDisabledVisibleGetUnbox = androidx.databinding.ViewDataBinding.safeUnbox(presenterInputMessageDisabledVisibleGet);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The LiveData must hold a View visibility constant, because the unboxed integer is
            // passed through unchanged.
            this.linearLayout.setVisibility(presenterInputMessageDisabledVisibleGetUnbox);
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter.inputMessageDisabledVisible
        flag 1 (0x2L): presenter
        flag 2 (0x4L): null
    flag mapping end*/
}
