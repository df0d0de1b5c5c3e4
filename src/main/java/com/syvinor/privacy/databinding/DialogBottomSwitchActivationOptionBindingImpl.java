/*
 * Concrete binding for the activation-option layout. The constructor gathers the root, the button
 * and the text view into one array, passes the two widgets up, clears the root's layout tag,
 * records this binding on the root and requests a first rebind. A single dirty-flag field, guarded
 * by the instance lock, is the only state shared by invalidateAll, hasPendingBindings and
 * executeBindings. The view model is stored but never read by the binding.
 */
package com.syvinor.privacy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.syvinor.privacy.R;
import com.syvinor.privacy.ui.main.switching.group.SwitchingGroupViewModel;

public final class DialogBottomSwitchActivationOptionBindingImpl extends DialogBottomSwitchActivationOptionBinding {

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.button, 1);
    // The button takes slot 1 and the text view slot 2, with slot 0 for the root, so the array
    // passed to the private constructor has 3 entries.
    sViewsWithIds.put(R.id.text_view, 2);
  }

  public DialogBottomSwitchActivationOptionBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The public constructor builds the bindings array here and delegates to the private one, so
    // the casts below can index into it.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private DialogBottomSwitchActivationOptionBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root
        , (MaterialButton) bindings[1]
        , (AppCompatTextView) bindings[2]
        );
    ((LinearLayoutCompat) bindings[0]).setTag(null);
    // Tagging the root with this binding under the dataBinding key is what later view-based
    // lookups through DataBindingUtil rely on.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets the flags to 0x2 outright and then asks for a rebind on the next frame.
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
    // The id 5 alone is accepted, and a wrong type makes the cast throw ClassCastException; other
    // ids give false.
    if (5 == variableId) {
      setViewModel((SwitchingGroupViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable SwitchingGroupViewModel ViewModel) {
    // Nothing is marked dirty here, so assigning a new model does not schedule any rebind.
    this.mViewModel = ViewModel;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable field is tracked, so no change ever asks for a rebind.
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // Clears the pending state only; the widgets are left as the layout inflated them.
      mDirtyFlags = 0;
    }
  }

  /**
   * Overwritten by the constructor's invalidateAll before construction finishes, since field
   * initializers run right after super returns.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;
}
