/*
 * Declares the typed binding for the activity_guide layout. It holds a nullable GuideViewModel
 * reference and offers static factories that inflate that layout or attach to a view already
 * inflated from it. The plain inflate and bind overloads pass a null component to the deprecated
 * overloads. Those pass the activity_guide layout id to ViewDataBinding's inflateInternal or bind.
 * A concrete subclass supplies setViewModel.
 */
package com.syvinor.privacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syvinor.privacy.ui.guide.GuideViewModel;

public abstract class ActivityGuideBinding extends ViewDataBinding {

    /**
     * Returned as-is by getViewModel; it stays null until a model is stored.
     */
    @Bindable
    public GuideViewModel mViewModel;

    /**
     * Takes the root first and the component second, then hands them to the superclass in the
     * opposite order; the count tells the superclass how many observed fields the subclass tracks.
     */
    public ActivityGuideBinding(View _root, Object _bindingComponent, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable GuideViewModel viewModel);

    @Nullable
    public GuideViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is fetched and discarded, so inflation from here always uses a
        // null component.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // Resolves to the two-argument overload, which inflates with no parent and without
        // attaching.
        return inflate(inflater, null);
    }

    @NonNull
    public static ActivityGuideBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @NonNull
    @Deprecated
    public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Attaches the inflated tree to root only when attachToRoot is true; with a null root the
        // tree stands alone.
        return ViewDataBinding.<ActivityGuideBinding>inflateInternal(inflater, com.syvinor.privacy.R.layout.activity_guide, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityGuideBinding>inflateInternal(inflater, com.syvinor.privacy.R.layout.activity_guide, null, false, component);
    }

    @NonNull
    @Deprecated
    public static ActivityGuideBinding bind(@NonNull View view, @Nullable Object component) {
        // The superclass builds the binding for this layout id; the cast fails if the binding
        // found for the view is of another type.
        return (ActivityGuideBinding)bind(component, view, com.syvinor.privacy.R.layout.activity_guide);
    }
}
