/*
 * Concrete binding for the select-color layout. Its constructor collects the view tree into an
 * array, hands the RecyclerView to the parent, tags the root with this binding and marks it dirty.
 * The dirty flags are the only state: invalidateAll sets them, hasPendingBindings reads them and
 * executeBindings clears them, each under the instance lock. No view property is written from the
 * view model.
 */
package com.syvinor.privacy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syvinor.privacy.R;
import com.syvinor.privacy.ui.main.switching.add.SwitchingAddViewModel;

public final class DialogBottomSelectColorBindingImpl extends DialogBottomSelectColorBinding {

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The RecyclerView's id maps to slot 1 of the bindings array; slot 0 holds the root
    // LinearLayoutCompat, which is why mapBindings is asked for 2 slots.
    sViewsWithIds.put(R.id.recycler_view, 1);
  }

  public DialogBottomSelectColorBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the root's tree once and fills an array sized 2, placing each view at the
    // index given by sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private DialogBottomSelectColorBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root
        , (RecyclerView) bindings[1]
        );
    ((LinearLayoutCompat) bindings[0]).setTag(null);
    // Storing this binding under the dataBinding tag key lets DataBindingUtil.getBinding return it
    // later from the root view.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assignment replaces any earlier flags; requestRebind then schedules executeBindings
        // unless one is already pending.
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

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 5 is accepted; any other id returns false so the caller learns the variable
    // is not part of this layout. A value of another type makes the cast throw ClassCastException.
    if (5 == variableId) {
      setViewModel((SwitchingAddViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable SwitchingAddViewModel ViewModel) {
    // Stores the model without setting a dirty flag or requesting a rebind, so this call does not
    // refresh the layout.
    this.mViewModel = ViewModel;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With a local field count of 0 nothing is observed, and returning false means no field change
    // triggers a rebind.
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // Only resets the flags to 0, which makes hasPendingBindings return false; no view is
      // updated from mViewModel.
      mDirtyFlags = 0;
    }
  }

  /**
   * Field initializers run after super returns, so this all-ones value is overwritten within the
   * constructor by invalidateAll's 0x2; a fresh binding reports pending bindings until
   * executeBindings runs.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;
}
