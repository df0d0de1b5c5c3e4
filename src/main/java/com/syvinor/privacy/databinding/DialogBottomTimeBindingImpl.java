/*
 * Concrete binding for dialog_bottom_time whose only bound view is the time picker. It stores the
 * view model but binds no expression to it, so executeBindings has nothing to write.
 */
package com.syvinor.privacy.databinding;

import android.view.View;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.R;

import com.syvinor.privacy.ui.main.switching.add.SwitchingAddViewModel;

public final class DialogBottomTimeBindingImpl extends DialogBottomTimeBinding {

  // 0x2: rebind of all views requested
  public long mDirtyFlags = -1L;

  public DialogBottomTimeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings collects the layout's tagged views into a one-slot array, and slot 0 is the time
    // picker handed to the base constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
  }
  private DialogBottomTimeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (TimePicker) bindings[0]
        );
    // The tag is cleared once mapBindings has used it to find the view.
    timePicker.setTag(null);
    // Registers this binding on the root under the library's dataBinding id, so later lookups of
    // the binding for this view return this instance.
    root.setTag(R.id.dataBinding, this);
    // Replaces the initial -1 flags with only the full-rebind bit and schedules executeBindings.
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
      setViewModel((SwitchingAddViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable SwitchingAddViewModel ViewModel) {
    // Only stores the model. No dirty bit is set and no rebind is requested, so the layout does
    // not react to the change.
    this.mViewModel = ViewModel;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        // Clearing the flags is the whole pass. After it runs, hasPendingBindings returns false
        // until invalidateAll is called again.
        mDirtyFlags = 0;
    }
  }
}
