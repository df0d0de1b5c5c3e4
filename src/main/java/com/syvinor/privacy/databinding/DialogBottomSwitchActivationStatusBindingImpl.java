/*
 * Concrete binding for the activation-status layout. The constructor collects five views into an
 * array: the root LinearLayoutCompat plus the four id-bearing widgets. It passes the widgets to
 * the parent in the parent's parameter order, tags the root with this binding and requests the
 * first rebind. The dirty flags, read and written under the instance lock, are the only state the
 * methods share. The assigned view model is not used to update any view.
 */
package com.syvinor.privacy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.syvinor.privacy.R;
import com.syvinor.privacy.ui.main.switching.group.SwitchingGroupViewModel;

public final class DialogBottomSwitchActivationStatusBindingImpl extends DialogBottomSwitchActivationStatusBinding {

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.progress_bar, 1);
    sViewsWithIds.put(R.id.text_view_time, 2);
    sViewsWithIds.put(R.id.button, 3);
    // Slots follow the order of these puts: progress bar 1, time text 2, button 3, text view 4,
    // with slot 0 for the root, which is why mapBindings is asked for 5 entries.
    sViewsWithIds.put(R.id.text_view, 4);
  }

  public DialogBottomSwitchActivationStatusBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private DialogBottomSwitchActivationStatusBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // The array order differs from the parent's parameters: button comes from slot 3, progressBar
    // from 1, textView from 4 and textViewTime from 2.
    super(bindingComponent, root
        , (MaterialButton) bindings[3]
        , (ProgressBar) bindings[1]
        , (AppCompatTextView) bindings[4]
        , (AppCompatTextView) bindings[2]
        );
    ((LinearLayoutCompat) bindings[0]).setTag(null);
    // Registers this binding on the root under the dataBinding key, so a later lookup from that
    // view finds this instance.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the flags with 0x2 and then schedules executeBindings through requestRebind.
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
    // Accepts only variable id 5; any other id returns false, and a value of the wrong type throws
    // ClassCastException from the cast.
    if (5 == variableId) {
      setViewModel((SwitchingGroupViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable SwitchingGroupViewModel ViewModel) {
    // Neither a dirty flag nor requestRebind is touched, so this assignment alone does not refresh
    // any view.
    this.mViewModel = ViewModel;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, and false means no field change triggers a rebind.
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // Resets the flags so hasPendingBindings reports false; nothing is copied into the views.
      mDirtyFlags = 0;
    }
  }

  /**
   * Runs right after super returns and is then overwritten by invalidateAll within the same
   * constructor.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;
}
