/*
 * Concrete binding for the received message row. It collects the tagged views, records in a bit
 * mask which inputs changed, and on each pass copies the model's title, text and formatted time
 * into text views and hands the model to two icon loaders. setModel sets bit 0x1 and requests a
 * rebind. invalidateAll sets bit 0x4. executeBindings reads and clears the mask under the instance
 * lock and refreshes every view when either bit is set. The presenter is stored, but no view reads
 * it.
 */
package com.syvinor.privacy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ItemDialogMessageBindingImpl extends ItemDialogMessageBinding {

  /**
   * Icon view from slot 1; it receives the whole model through GlideUtils.loadProfile.
   */
  @NonNull
  public final com.ralvenix.framework.custom.view.ShapedBackgroundIconView mboundView1;

  @NonNull
  public final com.ralvenix.framework.custom.view.ShapedBackgroundIconView mboundView2;

  /**
   * Text view from slot 5 that shows the string DateUtils builds from the model time.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView mboundView5;

  public ItemDialogMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the root and fills an array of six slots, indexed by each view's binding
    // tag from 0 to 5, before the private constructor reads them.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
  }
  private ItemDialogMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots follow the binding tags, not layout order: the message text is in slot 4 and the title
    // in slot 3.
    super(bindingComponent, root
      , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
      );
    // Once the views are captured, their binding tags are not needed, so each one is cleared.
    this.linearLayout.setTag(null);
    this.mboundView1 = (com.ralvenix.framework.custom.view.ShapedBackgroundIconView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (com.ralvenix.framework.custom.view.ShapedBackgroundIconView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView5 = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
    this.mboundView5.setTag(null);
    this.textViewMessage.setTag(null);
    this.textViewTitle.setTag(null);
    // Storing this binding under the library's dataBinding id on the root lets the library return
    // this instance for the view instead of creating another.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Schedules a first pass so the views are filled even before a model is set. With no model,
    // all three texts are set to null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, dropping any pending 0x1 bit, because 0x4 alone already forces a
      // full refresh.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True while any bit is set, including the all-ones value a new instance starts with.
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
    // Example: setVariable(3, m) calls setModel and returns true, while setVariable(9, m) changes
    // nothing and returns false. A value of the wrong type for id 3 or 4 throws
    // ClassCastException.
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
    // Informs property-change listeners on this binding that property 3 changed, then asks for a
    // rebind.
    notifyPropertyChanged(3);
    super.requestRebind();
  }
  @Override
  public void setPresenter(@Nullable com.syvinor.privacy.ui.dialog.presenter.MessageDialogPresenter Presenter) {
    // Only stores the field. No dirty bit is set and no rebind is requested, so this call alone
    // never refreshes the views.
    this.mPresenter = Presenter;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The model is not observed field by field, so changes reach the views only through setModel
    // or invalidateAll.
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // Reading and clearing the mask in one locked step means a setModel during this pass sets a
    // fresh bit for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String modelGetTitle = null;
    long modelGetTime = 0;
    java.lang.String modelGetDateText = null;
    java.lang.String modelGetText = null;
    // Read once into a local so the whole pass uses one model, even if setModel replaces it
    // meanwhile.
    com.syvinor.privacy.ui.main.message.detail.model.MessageDetailModel model = mModel;

    // 0x5 combines the model bit 0x1 and the full-refresh bit 0x4. Example: after setModel the
    // mask is 0x1, and 0x1 & 0x5 is 1, so the values are read.
    if ((dirtyFlags & 0x5L) != 0) {



                // With a null model, title and text stay null and time stays 0, yet parseDate
                // below still runs with 0.
                if (model != null) {
                    // read model.title
                    modelGetTitle = model.getTitle();
                    // read model.text
                    modelGetText = model.getText();
                    // read model.time
                    modelGetTime = model.getTime();
                }


                // read DateUtils.INSTANCE.parseDate(model.time)
                modelGetDateText = com.syvinor.privacy.utils.DateUtils.INSTANCE.parseDate(modelGetTime);
    }
    if ((dirtyFlags & 0x5L) != 0) {

        // The icon loaders get the model object itself, which may be null.
        com.syvinor.privacy.utils.GlideUtils.loadProfile(this.mboundView1, model);
        com.syvinor.privacy.utils.GlideUtils.loadAppIcon(this.mboundView2, model);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, modelGetDateText);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewMessage, modelGetText);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewTitle, modelGetTitle);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
