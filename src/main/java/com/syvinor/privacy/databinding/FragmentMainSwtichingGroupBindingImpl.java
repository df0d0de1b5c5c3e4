/*
 * Connects the group screen's views to SwitchingGroupViewModel. Four LiveData Integer values set
 * the visibility of the empty-state layout, the floating button, the activation layout and the
 * RecyclerView, and two click handlers forward to the view model's navigator. Every state change
 * only sets bits in mDirtyFlags under the object's lock and requests a rebind. executeBindings
 * later takes and clears those bits and refreshes just the views whose masks overlap them. During
 * that pass it registers the LiveData sources in slots 0 to 3, so their later changes arrive
 * through onFieldChange and set bits 0 to 3.
 */
package com.syvinor.privacy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syvinor.privacy.generated.callback.OnClickListener;

public class FragmentMainSwtichingGroupBindingImpl extends FragmentMainSwtichingGroupBinding implements com.syvinor.privacy.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat mboundView1;
  @NonNull
  public final com.google.android.material.floatingactionbutton.FloatingActionButton mboundView3;
  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat mboundView4;
  // listeners
  public final OnClickListener mCallback25;
  public final OnClickListener mCallback24;

  public FragmentMainSwtichingGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings returns five slots: 0 is the root ConstraintLayout, 1 and 4 are the two
    // LinearLayoutCompat views, 2 is the RecyclerView and 3 is the floating button. The private
    // constructor casts by exactly this order.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private FragmentMainSwtichingGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
      , (androidx.recyclerview.widget.RecyclerView) bindings[2]
      );
    this.mboundView1 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[1];
    // Each view's tag is reset to null once it has been taken from its slot; the root instead gets
    // this binding attached through setRootTag.
    this.mboundView1.setTag(null);
    this.mboundView3 = (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[4];
    this.mboundView4.setTag(null);
    this.recyclerView.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    // listeners
    mCallback25 = new OnClickListener(this, 2);
    mCallback24 = new OnClickListener(this, 1);
    // Runs after both listeners exist, because the first pass installs them on mboundView3 and
    // mboundView4.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Flag 0x20 falls inside every mask in executeBindings (0x31, 0x32, 0x34, 0x38 and 0x20
        // itself), so the next pass reads all four LiveData values and sets both click listeners.
        // Plain assignment is enough because 0x20 already covers any narrower pending bits.
        mDirtyFlags = 0x20L;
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
      setViewModel((com.syvinor.privacy.ui.main.switching.group.SwitchingGroupViewModel) variable);
    }
    else {
      // False tells the caller this layout has no variable with that id; a matching id with a
      // value of another type fails on the cast above.
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.syvinor.privacy.ui.main.switching.group.SwitchingGroupViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x10 is inside all four visibility masks but not in 0x20. A new view model therefore
      // re-reads and re-registers every LiveData without resetting the click listeners, which read
      // mViewModel at click time anyway.
      mDirtyFlags |= 0x10L;
    }
    // Uses the same viewModel id that setVariable accepts.
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateLiveDataRegistration in executeBindings: 0
    // recyclerViewVisibility, 1 activationVisible, 2 emptyVisibility and 3 floatingButtonVisible.
    // Any other id returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelRecyclerViewVisibility(fieldId);
      case 1 :
        return onChangeViewModelActivationVisible(fieldId);
      case 2 :
        return onChangeViewModelEmptyVisibility(fieldId);
      case 3 :
        return onChangeViewModelFloatingButtonVisible(fieldId);
    }
    return false;
  }
  public final boolean onChangeViewModelRecyclerViewVisibility(int fieldId) {
    // 0 means the whole observable changed
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      // True reports that the change affects this binding once its dirty bit is set.
      return true;
    }
    return false;
  }
  public final boolean onChangeViewModelActivationVisible(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeViewModelEmptyVisibility(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelFloatingButtonVisible(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // Copying and zeroing the flags under one lock means a change that arrives while the views are
    // being updated sets fresh bits for a later pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Integer viewModelRecyclerViewVisibilityGet = null;
    java.lang.Integer viewModelActivationVisibleGet = null;
    java.lang.Integer viewModelEmptyVisibilityGet = null;
    java.lang.Integer viewModelFloatingButtonVisibleGet = null;
    // Each int stays 0 when its block is skipped. It is then applied only under the same mask, so
    // a value that was never read is never written to a view.
    int androidxDatabindingViewDataBindingSafeUnboxViewModelRecyclerViewVisibilityGet = 0;
    int androidxDatabindingViewDataBindingSafeUnboxViewModelActivationVisibleGet = 0;
    int androidxDatabindingViewDataBindingSafeUnboxViewModelEmptyVisibilityGet = 0;
    int androidxDatabindingViewDataBindingSafeUnboxViewModelFloatingButtonVisibleGet = 0;
    androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelActivationVisible = null;
    androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelRecyclerViewVisibility = null;
    androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelEmptyVisibility = null;
    androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelFloatingButtonVisible = null;
    // The view model is read once, so every block below uses the same instance even if
    // setViewModel runs meanwhile.
    com.syvinor.privacy.ui.main.switching.group.SwitchingGroupViewModel viewModel = mViewModel;

    // 0x3f covers all six flags, and each inner mask is one LiveData bit plus 0x10 (new view
    // model) and 0x20 (full invalidate). Example: if only emptyVisibility changed, dirtyFlags is
    // 0x4. Then 0x4 & 0x34 is nonzero but 0x4 & 0x31, 0x32 and 0x38 are zero, so only
    // emptyVisibility is read and only mboundView1 changes.
    if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.recyclerViewVisibility
                        viewModelRecyclerViewVisibility = viewModel.getRecyclerViewVisibility();
                    }
                    // Points slot 0 at the current LiveData, or at nothing when the view model is
                    // null, so later value changes come back as localFieldId 0.
                    updateLiveDataRegistration(0, viewModelRecyclerViewVisibility);

                    if (viewModelRecyclerViewVisibility != null) {
                        // read viewModel.recyclerViewVisibility.getValue()
                        viewModelRecyclerViewVisibilityGet = viewModelRecyclerViewVisibility.getValue();
                    }
                    // safeUnbox turns a null Integer into 0, which is View.VISIBLE, so a missing
                    // view model, LiveData or value leaves the RecyclerView shown.
                    androidxDatabindingViewDataBindingSafeUnboxViewModelRecyclerViewVisibilityGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelRecyclerViewVisibilityGet);
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.activationVisible
                        viewModelActivationVisible = viewModel.getActivationVisible();
                    }
                    // Slot 1 matches case 1 in onFieldChange, which sets bit 0x2 and so reaches
                    // this block again.
                    updateLiveDataRegistration(1, viewModelActivationVisible);

                    if (viewModelActivationVisible != null) {
                        // read viewModel.activationVisible.getValue()
                        viewModelActivationVisibleGet = viewModelActivationVisible.getValue();
                    }
                    androidxDatabindingViewDataBindingSafeUnboxViewModelActivationVisibleGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelActivationVisibleGet);
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.emptyVisibility
                        viewModelEmptyVisibility = viewModel.getEmptyVisibility();
                    }
                    updateLiveDataRegistration(2, viewModelEmptyVisibility);

                    if (viewModelEmptyVisibility != null) {
                        // read viewModel.emptyVisibility.getValue()
                        viewModelEmptyVisibilityGet = viewModelEmptyVisibility.getValue();
                    }
                    androidxDatabindingViewDataBindingSafeUnboxViewModelEmptyVisibilityGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEmptyVisibilityGet);
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.floatingButtonVisible
                        viewModelFloatingButtonVisible = viewModel.getFloatingButtonVisible();
                    }
                    // Slot 3 feeds bit 0x8, which is part of mask 0x38 here and again where the
                    // floating button is updated.
                    updateLiveDataRegistration(3, viewModelFloatingButtonVisible);

                    if (viewModelFloatingButtonVisible != null) {
                        // read viewModel.floatingButtonVisible.getValue()
                        viewModelFloatingButtonVisibleGet = viewModelFloatingButtonVisible.getValue();
                    }
                    androidxDatabindingViewDataBindingSafeUnboxViewModelFloatingButtonVisibleGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelFloatingButtonVisibleGet);
            }
    }
    if ((dirtyFlags & 0x34L) != 0) {

        // The empty-state layout mboundView1 follows emptyVisibility.
        this.mboundView1.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelEmptyVisibilityGet);
    }
    if ((dirtyFlags & 0x20L) != 0) {

        // The floating button opens the add page and mboundView4 opens the activation option
        // dialog. Both are set only on a full invalidate because the listener objects never
        // change.
        this.mboundView3.setOnClickListener(mCallback24);
        this.mboundView4.setOnClickListener(mCallback25);
    }
    if ((dirtyFlags & 0x38L) != 0) {

        // The floating button follows floatingButtonVisible; the value is passed straight to
        // setVisibility, so it should be one of the View visibility constants.
        this.mboundView3.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelFloatingButtonVisibleGet);
    }
    if ((dirtyFlags & 0x32L) != 0) {

        this.mboundView4.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelActivationVisibleGet);
    }
    if ((dirtyFlags & 0x31L) != 0) {

        // The RecyclerView follows recyclerViewVisibility; the value is passed straight to
        // setVisibility, so it should be one of the View visibility constants.
        this.recyclerView.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelRecyclerViewVisibilityGet);
    }
  }
  // callback functions
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // Ids come from the listener objects built in the constructor; any other id does nothing.
    switch(sourceId) {
      case 2: {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.getNavigator()
        com.syvinor.privacy.ui.main.switching.group.SwitcingGroupNavigator viewModelNavigator = null;
        // viewModel
        com.syvinor.privacy.ui.main.switching.group.SwitchingGroupViewModel viewModel = mViewModel;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click with no view model set, or with a null navigator, is ignored.
        if (viewModelJavaLangObjectNull) {


            // The navigator is cast to SwitcingGroupNavigator, so a navigator of another type
            // fails here at click time.
            viewModelNavigator = (com.syvinor.privacy.ui.main.switching.group.SwitcingGroupNavigator) viewModel.getNavigator();

            if (viewModelNavigator != null) {
                // read viewModel.getNavigator().showActiviationOptionDialog()
                viewModelNavigator.showActiviationOptionDialog();
            }
        }
        break;
      }
      case 1: {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.getNavigator()
        com.syvinor.privacy.ui.main.switching.group.SwitcingGroupNavigator viewModelNavigator = null;
        // viewModel
        com.syvinor.privacy.ui.main.switching.group.SwitchingGroupViewModel viewModel = mViewModel;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModelNavigator = (com.syvinor.privacy.ui.main.switching.group.SwitcingGroupNavigator) viewModel.getNavigator();

            if (viewModelNavigator != null) {
                // read viewModel.getNavigator().showAddPage()
                viewModelNavigator.showAddPage();
            }
        }
        break;
      }
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.recyclerViewVisibility
      flag 1 (0x2L): viewModel.activationVisible
      flag 2 (0x4L): viewModel.emptyVisibility
      flag 3 (0x8L): viewModel.floatingButtonVisible
      flag 4 (0x10L): viewModel
      flag 5 (0x20L): null
    flag mapping end*/
}
