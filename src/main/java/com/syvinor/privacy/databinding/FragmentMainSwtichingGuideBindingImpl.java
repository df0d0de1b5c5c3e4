/*
 * Binds the guide screen's single button to SwitchingGuideViewModel: clicking it calls ok() on
 * whatever view model is set at that moment. Nothing is observed, so the dirty flags record only
 * two things. A full invalidate (0x2) installs the click listener. A view model change (0x1) is
 * ignored by executeBindings, because no view depends on it.
 */
package com.syvinor.privacy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.syvinor.privacy.R;
import com.syvinor.privacy.generated.callback.OnClickListener;

public class FragmentMainSwtichingGuideBindingImpl extends FragmentMainSwtichingGuideBinding implements com.syvinor.privacy.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // Views with ids take slots 2 to 4 of the array that mapBindings returns; the constructor
    // casts those slots to the image and dot fields of the superclass.
    sViewsWithIds.put(R.id.image_view_dot_1, 2);
    sViewsWithIds.put(R.id.image_view_dot_2, 3);
    sViewsWithIds.put(R.id.image_view, 4);
  }
  // views
  @NonNull
  public final com.google.android.material.button.MaterialButton mboundView1;
  // listeners
  public final OnClickListener mCallback26;

  public FragmentMainSwtichingGuideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: 0 is the root LinearLayoutCompat, 1 is the button, and 2 to 4 come from
    // sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private FragmentMainSwtichingGuideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
      , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
      , (com.ralvenix.framework.custom.view.ShapedBackgroundIconView) bindings[2]
      , (com.ralvenix.framework.custom.view.ShapedBackgroundIconView) bindings[3]
      );
    ((LinearLayoutCompat) bindings[0]).setTag(null);
    this.mboundView1 = (com.google.android.material.button.MaterialButton) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // listeners
    mCallback26 = new OnClickListener(this, 1);
    // Starts the first pass, which sets the button's listener; the field initializer has set every
    // bit, but this replaces them with 0x2.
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
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 5 is the id of the viewModel variable
    if (5 == variableId) {
      setViewModel((com.syvinor.privacy.ui.main.switching.group.guide.SwitchingGuideViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.syvinor.privacy.ui.main.switching.group.guide.SwitchingGuideViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Only 0x1 is set, and executeBindings never tests it, so a new view model leaves the views
      // untouched; the click handler reads it when it next runs.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false for every slot because the superclass was given an observer count of zero.
    return false;
  }

  @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    // Only a full invalidate installs the listener; mCallback26 never changes, so a view model
    // change needs no rebind here.
    if ((dirtyFlags & 0x2L) != 0) {

        this.mboundView1.setOnClickListener(mCallback26);
    }
  }
  // callback functions
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    switch(sourceId) {
      // Source id 1 is the id given to mCallback26 in the constructor.
      case 1: {
        // localize variables for thread safety
        // viewModel
        com.syvinor.privacy.ui.main.switching.group.guide.SwitchingGuideViewModel viewModel = mViewModel;

        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click before any view model is set does nothing.
        if (viewModelJavaLangObjectNull) {


            viewModel.ok();
        }
        break;
      }
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
    flag mapping end*/
}
