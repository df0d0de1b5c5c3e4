/*
 * Connects a MessageDetailViewModel to the detail layout, whose LinearLayoutCompat at slot 1
 * contains two included child layouts: view_input_chat and view_input_chat_disabled. The
 * constructor maps six views, keeps both child bindings and registers them as contained bindings.
 * invalidateAll, hasPendingBindings and setLifecycleOwner each forward to both children.
 * executeBindings hands the view model to both children as their presenter when it is dirty, then
 * runs their pending bindings, so a single rebind of this binding refreshes the whole tree.
 */
package com.syvinor.privacy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.syvinor.privacy.R;
import com.syvinor.privacy.ui.main.message.detail.MessageDetailViewModel;

public final class FragmentMainMessageDetailBindingImpl extends FragmentMainMessageDetailBinding  {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 root, 1 LinearLayoutCompat, 2 and 3 the two included bindings, 4 the
        // RecyclerView, 5 the line.
        sIncludes= new IncludedLayouts(6);
        // The includes are parented by index 1; the names, slot indices and layout ids are paired
        // by position, so the three arrays must keep the same length and order.
        sIncludes.setIncludes(1,
                new String[] {"view_input_chat", "view_input_chat_disabled"},
                new int[] {2, 3},
                new int[] {R.layout.view_input_chat,
                        R.layout.view_input_chat_disabled});
        sViewsWithIds = new SparseIntArray();
        // Views that have an id but no expression get slots after the included ones, here 4 and 5.
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(R.id.line, 5);
    }

    public long mDirtyFlags = -1L;

    public final ViewInputChatBinding mboundView1;

    public final ViewInputChatDisabledBinding mboundView11;

    public FragmentMainMessageDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private FragmentMainMessageDetailBindingImpl(DataBindingComponent bindingComponent, View view, Object[] mapview) {
        super(bindingComponent, view, (View) mapview[5], (LinearLayoutCompat) mapview[1], (RecyclerView) mapview[4]);
        this.mboundView1 = (ViewInputChatBinding) mapview[2];
        // Marking each child as contained links it to this binding, so its rebind requests are
        // handled together with this one.
        setContainedBinding(this.mboundView1);
        this.mboundView11 = (ViewInputChatDisabledBinding) mapview[3];
        setContainedBinding(this.mboundView11);
        // The mapped views' layout tags are cleared once mapBindings has used them to find the
        // views.
        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) mapview[1];
        linearLayoutCompat.setTag(null);
        LinearLayoutCompat linearLayoutCompat0 = (LinearLayoutCompat) mapview[0];
        linearLayoutCompat0.setTag(null);
        // Storing this binding on the root under the dataBinding id lets later lookups on the view
        // return this instance.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        // The children are invalidated too, so their own views refresh on the next pass along with
        // this binding's.
        mboundView1.invalidateAll();
        mboundView11.invalidateAll();
        requestRebind();
    }
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Bindings are pending if this binding's flags or either child's flags are non-zero.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 5 is the viewModel variable; any other id is reported as unhandled.
        if (5 == variableId) {
            setViewModel((com.syvinor.privacy.ui.main.message.detail.MessageDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable MessageDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding keeps the children's LiveData observation tied to the same lifecycle as this
        // binding.
        mboundView1.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Read and clear under one lock, so a setViewModel call made meanwhile sets a fresh
            // bit instead of being lost.
            mDirtyFlags = 0;
        }
        com.syvinor.privacy.ui.main.message.detail.MessageDetailViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {
            // The same view model serves as presenter for both input bars; for example, dirtyFlags
            // 0x1 after setViewModel gives 0x1 & 0x3 = 1, so both children receive it.
            this.mboundView1.setPresenter(viewModel);

            this.mboundView11.setPresenter(viewModel);
        }
        // The children run after their presenters are assigned, so they bind with the new
        // presenter in the same pass; they run on every pass, even when this binding's flags were
        // clear.
        executeBindingsOn(mboundView1);

        executeBindingsOn(mboundView11);
    }
}
