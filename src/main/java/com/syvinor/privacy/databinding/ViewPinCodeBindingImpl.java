/*
 * Wires the PIN keypad views to a LockViewable presenter. The constructor maps the twelve views of
 * the layout and creates one OnClickListener per key, with ids 1 to 11. It then marks the binding
 * dirty so that the next executeBindings attaches those listeners to the keys. Each click returns
 * through _internalCallbackOnClick, which reads the current presenter and calls click for a digit
 * key or removeLast for the clear key. Because the presenter is looked up on every click, it can
 * be swapped at any time without rebinding the listeners.
 */
package com.syvinor.privacy.databinding;

import android.view.View;
import android.widget.GridLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.R;

import com.syvinor.privacy.framework.lock.LockViewable;
import com.syvinor.privacy.generated.callback.OnClickListener;

public final class ViewPinCodeBindingImpl extends ViewPinCodeBinding implements OnClickListener.Listener {

    public final OnClickListener mCallback49;
    public final OnClickListener mCallback39;
    public final OnClickListener mCallback47;
    public final OnClickListener mCallback45;
    public final OnClickListener mCallback43;
    public final OnClickListener mCallback42;
    public final OnClickListener mCallback40;
    public final OnClickListener mCallback48;
    public final OnClickListener mCallback46;
    public final OnClickListener mCallback44;
    public final OnClickListener mCallback41;

    public ViewPinCodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, null));
    }
    /**
     * The bindings array holds the views in this order: slot 0 is the GridLayout root, slots 1 to
     * 9 are digits 1 to 9, slot 10 is digit 0 and slot 11 is the clear button. For example,
     * bindings[10] becomes textView0.
     */
    private ViewPinCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (AppCompatTextView) bindings[10]
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[9]
            , (AppCompatImageButton) bindings[11]
            );
        ((GridLayout) bindings[0]).setTag(null);
        // Clears the tag of every bound view once that view has been picked out of the layout.
        this.textView0.setTag(null);
        this.textView1.setTag(null);
        this.textView2.setTag(null);
        this.textView3.setTag(null);
        this.textView4.setTag(null);
        this.textView5.setTag(null);
        this.textView6.setTag(null);
        this.textView7.setTag(null);
        this.textView8.setTag(null);
        this.textView9.setTag(null);
        this.textViewClear.setTag(null);
        // Stores this binding on the root under the dataBinding id, so a later lookup for the view
        // returns this binding instead of building another.
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback49 = new OnClickListener(this, 11);
        // The second argument is the id passed back to _internalCallbackOnClick. Field names do
        // not follow the ids: for example, mCallback48 carries id 10 and is given to textView0.
        mCallback39 = new OnClickListener(this, 1);
        mCallback47 = new OnClickListener(this, 9);
        mCallback45 = new OnClickListener(this, 7);
        mCallback43 = new OnClickListener(this, 5);
        mCallback42 = new OnClickListener(this, 4);
        mCallback40 = new OnClickListener(this, 2);
        mCallback48 = new OnClickListener(this, 10);
        mCallback46 = new OnClickListener(this, 8);
        mCallback44 = new OnClickListener(this, 6);
        mCallback41 = new OnClickListener(this, 3);
        // Runs last so that every listener already exists before the first executeBindings
        // attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 0x2, the flag executeBindings checks before attaching listeners.
                // Because this is an assignment rather than an OR, it also drops any pending
                // presenter flag.
                mDirtyFlags = 0x2L;
        }
        // Asks the base class to schedule executeBindings instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether the presenter flag or the listener flag, counts as pending
            // work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 4 is recognised. Any other id returns false, which lets the caller tell
        // that the value was not taken.
        if (4 == variableId) {
            setPresenter((LockViewable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable LockViewable Presenter) {
        // Written immediately, so any click after this call reaches the new presenter.
        this.mPresenter = Presenter;
        synchronized(this) {
            // The OR keeps a pending 0x2, so a presenter change never cancels the listener setup.
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 4 that setVariable accepts.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies the flags and resets them under the lock, so a change made while bindings run
            // sets fresh bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 0x2 attaches listeners. A presenter change alone (0x1) skips this block,
        // because clicks read mPresenter at the moment they fire.
        if ((dirtyFlags & 0x2L) != 0) {

            // textView0 gets id 10 and textView1 to textView9 get ids 1 to 9, so tapping 7 calls
            // back with id 7.
            this.textView0.setOnClickListener(mCallback48);
            this.textView1.setOnClickListener(mCallback39);
            this.textView2.setOnClickListener(mCallback40);
            this.textView3.setOnClickListener(mCallback41);
            this.textView4.setOnClickListener(mCallback42);
            this.textView5.setOnClickListener(mCallback43);
            this.textView6.setOnClickListener(mCallback44);
            this.textView7.setOnClickListener(mCallback45);
            this.textView8.setOnClickListener(mCallback46);
            this.textView9.setOnClickListener(mCallback47);
            this.textViewClear.setOnClickListener(mCallback49);
        }
    }
    // Digit keys (ids 1-10) forward the click, the clear key (id 11) removes the last digit
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Ids 1 to 10 all pass the tapped view to click, so the presenter has to tell the digits
        // apart from the view it receives.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                LockViewable presenter = mPresenter;
                if ((presenter) != (null)) {
                    presenter.click(callbackArg_0);
                }
                break;
            }
            case 2: {
                LockViewable presenter = mPresenter;
                if ((presenter) != (null)) {
                    presenter.click(callbackArg_0);
                }
                break;
            }
            case 3: {
                LockViewable presenter = mPresenter;
                if ((presenter) != (null)) {
                    presenter.click(callbackArg_0);
                }
                break;
            }
            case 4: {
                LockViewable presenter = mPresenter;
                if ((presenter) != (null)) {
                    presenter.click(callbackArg_0);
                }
                break;
            }
            case 5: {
                LockViewable presenter = mPresenter;
                if ((presenter) != (null)) {
                    presenter.click(callbackArg_0);
                }
                break;
            }
            case 6: {
                LockViewable presenter = mPresenter;
                if ((presenter) != (null)) {
                    presenter.click(callbackArg_0);
                }
                break;
            }
            case 7: {
                LockViewable presenter = mPresenter;
                if ((presenter) != (null)) {
                    presenter.click(callbackArg_0);
                }
                break;
            }
            case 8: {
                LockViewable presenter = mPresenter;
                if ((presenter) != (null)) {
                    presenter.click(callbackArg_0);
                }
                break;
            }
            case 9: {
                LockViewable presenter = mPresenter;
                if ((presenter) != (null)) {
                    presenter.click(callbackArg_0);
                }
                break;
            }
            case 10: {
                LockViewable presenter = mPresenter;
                if ((presenter) != (null)) {
                    presenter.click(callbackArg_0);
                }
                break;
            }
            case 11: {
                LockViewable presenter = mPresenter;
                if ((presenter) != (null)) {
                    // Id 11 comes only from the clear button, and removeLast takes no view
                    // argument.
                    presenter.removeLast();
                }
                break;
            }
            // Any other id is ignored.
            default:
                break;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
