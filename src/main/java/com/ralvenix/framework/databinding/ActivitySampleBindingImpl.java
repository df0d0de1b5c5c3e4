/*
 * Concrete binding for activity_sample. It maps the inflated view tree into an array, hands the
 * toolbar and bottom navigation view to the parent, and tracks pending work in a flag word guarded
 * by this object's monitor. invalidateAll marks bindings pending and requests a rebind, and
 * executeBindings clears the flags without touching any view.
 */
package com.ralvenix.framework.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ralvenix.framework.BR;
import com.ralvenix.framework.R;

public final class ActivitySampleBindingImpl extends ActivitySampleBinding {

  /**
   * Maps each view id to its slot in the array built by mapBindings: toolbar goes to 1 and bottom
   * navigation to 2, while slot 0 holds the root.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.bottom_navigation_view, 2);
  }

  public ActivitySampleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 3 sizes the array: the root plus the two id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private ActivitySampleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
    super(bindingComponent, root
        , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[2]
        , (androidx.appcompat.widget.Toolbar) bindings[1]
        );
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    // Lets DataBindingUtil.getBinding find this binding again from the root view.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Runs after the field initializer of mDirtyFlags has run, so the flags end at 0x2 and the
    // first rebind is scheduled.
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
      // Any nonzero bit means work is pending; the read happens under the same lock that writers
      // use.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any other id returns false and the value is ignored; a value for viewModel that is not a
    // SampleViewModel fails the cast with ClassCastException.
    if (BR.viewModel == variableId) {
      setViewModel((com.ralvenix.framework.ui.activity.SampleViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.ralvenix.framework.ui.activity.SampleViewModel ViewModel) {
    this.mViewModel = ViewModel;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
