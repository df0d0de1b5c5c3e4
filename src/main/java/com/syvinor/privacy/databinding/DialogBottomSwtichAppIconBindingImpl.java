/*
 * Concrete binding for the app-icon layout. The constructor maps the root and the two text views
 * into an array, hands the text views to the parent, records this binding on the root and marks it
 * dirty. The one mutable field, the dirty flags, is guarded by the instance lock and links
 * invalidateAll, hasPendingBindings and executeBindings. The SettingViewModel is stored but not
 * read.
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

import com.syvinor.privacy.R;
import com.syvinor.privacy.ui.main.setting.SettingViewModel;

public final class DialogBottomSwtichAppIconBindingImpl extends DialogBottomSwtichAppIconBinding {

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.text_view_left, 1);
    // Left text takes slot 1 and right text slot 2; slot 0 is the root, giving the 3 entries
    // requested from mapBindings.
    sViewsWithIds.put(R.id.text_view_right, 2);
  }

  public DialogBottomSwtichAppIconBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array is built before the private constructor runs, so the casts there can read the
    // views by index.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private DialogBottomSwtichAppIconBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root
        , (AppCompatTextView) bindings[1]
        , (AppCompatTextView) bindings[2]
        );
    ((LinearLayoutCompat) bindings[0]).setTag(null);
    // Stores this binding on the root under the dataBinding key, so a later lookup through
    // DataBindingUtil finds it.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns 0x2 rather than adding to the existing flags, then requests a rebind.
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
    // Only id 5 is handled; a non-SettingViewModel value throws ClassCastException, and other ids
    // return false.
    if (5 == variableId) {
      setViewModel((SettingViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable SettingViewModel ViewModel) {
    // Assigning does not mark the binding dirty, so no rebind follows from this call.
    this.mViewModel = ViewModel;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so returning false never triggers a rebind.
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // Clearing the flags ends the pending state; the text views are not changed.
      mDirtyFlags = 0;
    }
  }

  /**
   * The constructor's invalidateAll overwrites this before the object is returned, leaving 0x2.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;
}
