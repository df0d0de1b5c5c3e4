/*
 * Concrete binding for fragment_sample. It maps the root LinearLayout, registers itself on the
 * root view, and tracks pending work in a flag word guarded by this object's monitor. setViewModel
 * only stores the model, and executeBindings only clears the flags, so no view is updated from the
 * model.
 */
package com.ralvenix.framework.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.R;

import com.ralvenix.framework.BR;

public final class FragmentSampleBindingImpl extends FragmentSampleBinding {

  public FragmentSampleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // An array of size 1 holds only the root; no id map is passed because no child view is
    // referenced.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
  }

  private FragmentSampleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    ((LinearLayout) bindings[0]).setTag(null);
    // The tag key comes from the data binding library; DataBindingUtil.getBinding reads it back
    // from the root.
    root.setTag(R.id.dataBinding, this);
    // Called after the initializer of mDirtyFlags, so the flags settle at 0x2 and a rebind is
    // requested.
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
    // Only viewModel is accepted; other ids return false and leave state unchanged.
    if (BR.viewModel == variableId) {
      setViewModel((com.ralvenix.framework.ui.fragment.SampleViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.ralvenix.framework.ui.fragment.SampleViewModel ViewModel) {
    this.mViewModel = ViewModel;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With zero local fields no observable is registered, so there is never a change to react to.
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
