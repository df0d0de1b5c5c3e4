/*
 * Concrete binding for the date separator row: it shows the model's dateText in a single text
 * view. The dirty mask works as in the message rows, with bit 0x1 set by setModel and bit 0x4 by
 * invalidateAll, and executeBindings refreshes the text when either is set. It takes a ready-made
 * date string from the model instead of formatting a time value itself.
 */
package com.syvinor.privacy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ItemDialogMessageDateBindingImpl extends ItemDialogMessageDateBinding {

  /**
   * The only view this binding writes; it receives the model's dateText.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView mboundView1;

  public ItemDialogMessageDateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots: 0 is the root row and 1 is the date text.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
  }
  private ItemDialogMessageDateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(root, bindingComponent, 0
      );
    ((androidx.appcompat.widget.LinearLayoutCompat) bindings[0]).setTag(null);
    this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
    this.mboundView1.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Ensures the first pass runs even if no model is ever set, leaving the text null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Overwrites any pending 0x1 bit, since 0x4 alone triggers the full refresh.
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

  // variable ids: 3 = model, 4 = presenter
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (3 == variableId) {
      setModel((com.syvinor.privacy.ui.main.message.detail.model.MessageDetailModel) variable);
    }
    else if (4 == variableId) {
      setPresenter((com.syvinor.privacy.ui.dialog.presenter.MessageDialogPresenter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable com.syvinor.privacy.ui.main.message.detail.model.MessageDetailModel Model) {
    this.mModel = Model;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Listeners registered for property 3 are notified before the rebind is requested.
    notifyPropertyChanged(3);
    super.requestRebind();
  }
  @Override
  public void setPresenter(@Nullable com.syvinor.privacy.ui.dialog.presenter.MessageDialogPresenter Presenter) {
    // Stores the presenter without marking anything dirty, so no rebind follows.
    this.mPresenter = Presenter;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // Reading and clearing in one locked step keeps a concurrent setModel from being lost; it sets
    // a new bit for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.syvinor.privacy.ui.main.message.detail.model.MessageDetailModel model = mModel;
    java.lang.String modelGetDateText = null;

    // 0x5 covers the model bit 0x1 and the full-refresh bit 0x4. Example: a fresh instance holds
    // 0x4, 0x4 & 0x5 is 4, so the text is written.
    if ((dirtyFlags & 0x5L) != 0) {



                // With a null model the string stays null and the view is cleared.
                if (model != null) {
                    // read model.dateText
                    modelGetDateText = model.getDateText();
                }
    }
    if ((dirtyFlags & 0x5L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelGetDateText);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
