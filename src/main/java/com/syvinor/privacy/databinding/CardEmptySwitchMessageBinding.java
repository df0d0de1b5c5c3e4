/*
 * Declares the typed binding for the card_empty_switch_message layout. It holds a nullable
 * SwitchingAddViewModel reference and static factories that either inflate the layout or bind a
 * view already built from it. The plain overloads pass a null component to the deprecated
 * overloads. Those call ViewDataBinding's inflateInternal or bind with the
 * card_empty_switch_message layout id. A concrete subclass implements setViewModel, and
 * getViewModel returns whatever the field holds.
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

import com.syvinor.privacy.ui.main.switching.add.SwitchingAddViewModel;

public abstract class CardEmptySwitchMessageBinding extends ViewDataBinding {

    /**
     * Null until a model is stored; getViewModel returns it unchanged.
     */
    @Bindable
    public SwitchingAddViewModel mViewModel;

    /**
     * Takes root before component and passes them to the superclass in reverse order, followed by
     * the number of observed fields.
     */
    public CardEmptySwitchMessageBinding(View _root, Object _bindingComponent, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable SwitchingAddViewModel viewModel);

    @Nullable
    public SwitchingAddViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static CardEmptySwitchMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is fetched and discarded, so these factories always inflate with a
        // null component.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static CardEmptySwitchMessageBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // Resolves to the two-argument overload, which inflates with no parent and does not
        // attach.
        return inflate(inflater, null);
    }

    @NonNull
    public static CardEmptySwitchMessageBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @NonNull
    @Deprecated
    public static CardEmptySwitchMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Adds the new tree to root only when attachToRoot is true; with a null root the card is
        // left detached for the caller to place.
        return ViewDataBinding.<CardEmptySwitchMessageBinding>inflateInternal(inflater, com.syvinor.privacy.R.layout.card_empty_switch_message, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static CardEmptySwitchMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<CardEmptySwitchMessageBinding>inflateInternal(inflater, com.syvinor.privacy.R.layout.card_empty_switch_message, null, false, component);
    }

    @NonNull
    @Deprecated
    public static CardEmptySwitchMessageBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id picks the binding built for the view, and the cast fails if the binding
        // found is of another type.
        return (CardEmptySwitchMessageBinding)bind(component, view, com.syvinor.privacy.R.layout.card_empty_switch_message);
    }
}
