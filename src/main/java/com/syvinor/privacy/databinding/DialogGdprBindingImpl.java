/*
 * Routes clicks on a text view and two buttons of the GDPR dialog to its view model. Three
 * OnClickListener callbacks share this object as their listener and differ only by a source id.
 * _internalCallbackOnClick switches on that id and reads mViewModel at the moment of the click.
 * The listeners are attached in executeBindings on a full rebind, which the constructor requests
 * through invalidateAll, so they are in place once the first pending binding runs.
 */
package com.syvinor.privacy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.syvinor.privacy.R;
import com.syvinor.privacy.generated.callback.OnClickListener;
import com.syvinor.privacy.ui.tutorial.dialog.GdprViewModel;

public final class DialogGdprBindingImpl extends DialogGdprBinding implements OnClickListener.Listener {

  /**
   * Maps views that have an id but no expression to their slot in the bindings array. The recycler
   * view gets slot 4, after the root at 0 and the expression views at 1 to 3.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.recycler_view, 4);
  }

  @NonNull
  public final AppCompatTextView mboundView1;
  @NonNull
  public final MaterialButton mboundView2;
  @NonNull
  public final MaterialButton mboundView3;
  public final OnClickListener mCallback3;
  public final OnClickListener mCallback1;
  public final OnClickListener mCallback2;

  // 0x1: viewModel changed, 0x2: rebind of all views requested
  public long mDirtyFlags = -1L;

  public DialogGdprBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: root at 0, text view at 1, buttons at 2 and 3, and recycler view at 4 from
    // sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }
  private DialogGdprBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (LinearLayoutCompat) bindings[0]
        , (RecyclerView) bindings[4]
        );
    // Tags on the root and the three expression views are cleared after mapBindings has used them.
    // The recycler view, found by id, is left untouched.
    this.linearLayout.setTag(null);
    this.mboundView1 = (AppCompatTextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (MaterialButton) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (MaterialButton) bindings[3];
    this.mboundView3.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Each int is the source id passed back to _internalCallbackOnClick. Id 1 goes to mboundView1,
    // 2 to mboundView2 and 3 to mboundView3, matching the calls in executeBindings.
    mCallback3 = new OnClickListener(this, 3);
    mCallback1 = new OnClickListener(this, 1);
    mCallback2 = new OnClickListener(this, 2);
    // Turns the initial -1 flags into 0x2, so the first executeBindings attaches all three
    // listeners.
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
      setViewModel((GdprViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable GdprViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        // Marks the view model dirty, notifies listeners of property 5 and schedules a rebind.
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
        // The flags are copied and cleared under the lock, so a change made during this pass sets
        // its bit again and gets its own pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
        // Only the full-rebind bit attaches listeners. A view model change alone (0x1) leaves them
        // unchanged, which is enough because each click reads mViewModel afresh. For example,
        // setViewModel after the first pass leaves the flags at 0x1, this test fails and nothing
        // is reattached.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
            this.mboundView3.setOnClickListener(mCallback3);
        }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // Every case returns without effect when mViewModel is null, so a click before setViewModel is
    // ignored.
    switch(sourceId) {
      case 3: {
        GdprViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // Source 3 is mboundView3.
            viewModel.disagree();
        }
        break;
      }
      // Source 1, the text view, opens the privacy page.
      case 1: {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        GdprViewModel viewModel = mViewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            com.syvinor.privacy.ui.tutorial.dialog.GdprNavigator viewModelNavigator = (com.syvinor.privacy.ui.tutorial.dialog.GdprNavigator) viewModel.getNavigator();
            // A null navigator also drops the click without error.
            if ((viewModelNavigator) != (null)) {
                viewModelNavigator.showPrivacyPage();
            }
        }
        break;
      }
      case 2: {
        GdprViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // Source 2 is mboundView2.
            viewModel.agree();
        }
        break;
      }
    }
  }
}
