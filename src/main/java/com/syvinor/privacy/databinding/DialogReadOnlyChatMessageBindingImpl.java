/*
 * Routes clicks on four views of the read-only message dialog to the navigator of its view model.
 * Four OnClickListener instances share this object as their listener and carry source ids 1 to 4.
 * _internalCallbackOnClick maps those ids to close, openSplashActivity, showReplyMessageDialog and
 * sizeToggle. The listeners are attached only on a full rebind, and the view model and navigator
 * are read at click time, so replacing the model needs no reattachment. A click does nothing while
 * the model or its navigator is null.
 */
package com.syvinor.privacy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.syvinor.privacy.R;
import com.syvinor.privacy.framework.view.customview.advertisement.FloatingDialogAdvertisementLayout;
import com.syvinor.privacy.generated.callback.OnClickListener;
import com.syvinor.privacy.ui.dialog.read.ReadOnlyMessageNavigator;
import com.syvinor.privacy.ui.dialog.read.ReadOnlyMessageViewModel;

public final class DialogReadOnlyChatMessageBindingImpl extends DialogReadOnlyChatMessageBinding implements OnClickListener.Listener {

  /**
   * The card view, advertisement layout and recycler view have ids but no expressions, so they
   * take slots 4, 5 and 6 and receive no listener.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.card_view, 4);
    sViewsWithIds.put(R.id.advertisement_layout, 5);
    sViewsWithIds.put(R.id.recycler_view, 6);
  }

  /**
   * Slot 2 has no field in the base class and is held here only to receive a click listener.
   */
  @NonNull
  public final LinearLayoutCompat mboundView2;
  /**
   * The number in a field's name is not its source id: mCallback53 carries 1, 54 carries 2, 55
   * carries 3 and 56 carries 4. The id passed at construction selects the switch case.
   */
  public final OnClickListener mCallback56;
  public final OnClickListener mCallback54;
  public final OnClickListener mCallback55;
  public final OnClickListener mCallback53;

  // 0x1: viewModel changed, 0x2: rebind of all views requested
  public long mDirtyFlags = -1L;

  public DialogReadOnlyChatMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots: four views with click expressions at 0 to 3 and three id-only views at 4 to 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }
  private DialogReadOnlyChatMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (FloatingDialogAdvertisementLayout) bindings[5]
        , (CardView) bindings[4]
        , (FloatingActionButton) bindings[1]
        , (AppCompatImageView) bindings[3]
        , (LinearLayoutCompat) bindings[0]
        , (RecyclerView) bindings[6]
        );
    // Tags are cleared on the four views mapBindings found through their binding tags. The id-only
    // views are left unchanged.
    this.floatingButton.setTag(null);
    this.imageView.setTag(null);
    this.linearLayout.setTag(null);
    this.mboundView2 = (LinearLayoutCompat) bindings[2];
    this.mboundView2.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Pairs each listener with its source id before invalidateAll. executeBindings then sets them
    // on the views during the first pass.
    mCallback56 = new OnClickListener(this, 4);
    mCallback54 = new OnClickListener(this, 2);
    mCallback55 = new OnClickListener(this, 3);
    mCallback53 = new OnClickListener(this, 1);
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
      setViewModel((ReadOnlyMessageViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable ReadOnlyMessageViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        // Marks the model changed, which executeBindings ignores because it tests only the
        // full-rebind bit.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
        // Only the full-rebind bit wires listeners. The routes that result are: root layout to 1
        // (close), floating button to 2 (openSplashActivity), mboundView2 to 3
        // (showReplyMessageDialog) and image view to 4 (sizeToggle).
        if ((dirtyFlags & 0x2L) != 0) {
            this.floatingButton.setOnClickListener(mCallback54);
            this.imageView.setOnClickListener(mCallback56);
            this.linearLayout.setOnClickListener(mCallback53);
            this.mboundView2.setOnClickListener(mCallback55);
        }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // Each case reads mViewModel once and then its navigator, and stops at the first null.
    switch(sourceId) {
      case 4: {
        ReadOnlyMessageViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // The cast expects getNavigator to return a ReadOnlyMessageNavigator or null.
            ReadOnlyMessageNavigator viewModelNavigator = (ReadOnlyMessageNavigator) viewModel.getNavigator();
            // viewModel.getNavigator() != null
            boolean viewModelNavigatorJavaLangObjectNull = false;

            viewModelNavigatorJavaLangObjectNull = (viewModelNavigator) != (null);
            if (viewModelNavigatorJavaLangObjectNull) {
                // Source 4 is the image view.
                viewModelNavigator.sizeToggle();
            }
        }
        break;
      }
      case 2: {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        ReadOnlyMessageViewModel viewModel = mViewModel;
        // viewModel.getNavigator() != null
        boolean viewModelNavigatorJavaLangObjectNull = false;
        ReadOnlyMessageNavigator viewModelNavigator = null;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // Always true at this point, since the enclosing test has just passed.
            if (viewModelJavaLangObjectNull) {
                viewModelNavigator = (ReadOnlyMessageNavigator) viewModel.getNavigator();
            }

            viewModelNavigatorJavaLangObjectNull = (viewModelNavigator) != (null);
            if (viewModelNavigatorJavaLangObjectNull) {
                // Source 2 is the floating button.
                viewModelNavigator.openSplashActivity();
            }
        }
        break;
      }
      case 3: {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        ReadOnlyMessageViewModel viewModel = mViewModel;
        // viewModel.getNavigator() != null
        boolean viewModelNavigatorJavaLangObjectNull = false;
        ReadOnlyMessageNavigator viewModelNavigator = null;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            if (viewModelJavaLangObjectNull) {
                viewModelNavigator = (ReadOnlyMessageNavigator) viewModel.getNavigator();
            }

            viewModelNavigatorJavaLangObjectNull = (viewModelNavigator) != (null);
            if (viewModelNavigatorJavaLangObjectNull) {
                // Source 3 is mboundView2.
                viewModelNavigator.showReplyMessageDialog();
            }
        }
        break;
      }
      case 1: {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        ReadOnlyMessageNavigator viewModelNavigator = null;
        ReadOnlyMessageViewModel viewModel = mViewModel;
        // viewModel.getNavigator() != null
        boolean viewModelNavigatorJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            if (viewModelJavaLangObjectNull) {
                viewModelNavigator = (ReadOnlyMessageNavigator) viewModel.getNavigator();
            }

            viewModelNavigatorJavaLangObjectNull = (viewModelNavigator) != (null);
            if (viewModelNavigatorJavaLangObjectNull) {
                // Source 1 is the root layout.
                viewModelNavigator.close();
            }
        }
        break;
      }
    }
  }
}
