/*
 * Passes the lock dialog's view model to a LockView as its presenter. setViewModel sets the
 * model-changed bit and schedules a rebind. executeBindings then gives the current model, null
 * included, to the LockView. Because the constructor also requests a full rebind, setPresenter
 * runs on the first pass even when no model has been set.
 */
package com.syvinor.privacy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.R;

import com.syvinor.privacy.framework.view.customview.lock.LockView;
import com.syvinor.privacy.ui.dialog.lock.LockViewModel;

public final class DialogLockBindingImpl extends DialogLockBinding {

  @NonNull
  public final LockView mboundView1;

  // 0x1: viewModel changed, 0x2: rebind of all views requested
  public long mDirtyFlags = -1L;

  public DialogLockBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots: the root LinearLayoutCompat at 0 and the LockView at 1. No views are located by
    // id alone.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
  }
  private DialogLockBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(root, bindingComponent, 0
        );
    ((LinearLayoutCompat) bindings[0]).setTag(null);
    this.mboundView1 = (LockView) bindings[1];
    this.mboundView1.setTag(null);
    // Registers this binding on the root under the library's dataBinding id.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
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
    // 5 is the variable id of viewModel
    if (5 == variableId) {
      setViewModel((LockViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable LockViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        // Sets bit 0x1, which executeBindings tests through its 0x3 mask.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(5);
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
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // Read after the flags are cleared, so a setViewModel that lands mid-pass sets 0x1 again and
    // the new model is applied on the next pass.
    LockViewModel viewModel = mViewModel;

    // The 0x3 mask matches either a new model (0x1) or a full rebind (0x2). For example,
    // setViewModel(m) after the first pass leaves the flags at 0x1, 0x1 & 0x3 is nonzero, and the
    // LockView receives m. A null model is passed on as null.
    if ((dirtyFlags & 0x3L) != 0) {
        this.mboundView1.setPresenter(viewModel);
    }
  }
}
