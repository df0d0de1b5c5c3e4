/*
 * Registers the Pangle network in adaptedMap under TAG by building one AdapterEntry from the
 * PANGLE network constant. getSdkVersion reads that entry back, so init must run first.
 */
package com.prilatec.sdk.adapter.pangle;

import android.content.Context;

import com.prilatec.sdk.ReflectionFactor;
import com.prilatec.sdk.adapters.Adapter;
import com.prilatec.sdk.adapters.AdapterEntry;

import java.util.Objects;

/**
 * Registers the Pangle network, so its entries pass the serving-list filter and reach
 * RewardPangleAdapter.
 */
public class PangleAdapter extends Adapter {

    public static final String TAG = "640ab9f2-d8b8-11eb-8e02-021baddf8c08";

    public PangleAdapter(Context context) {
        super(context);
    }

    @Override
    public String getSdkVersion() {
        // requireNonNull throws NullPointerException if init has not put the entry yet.
        return Objects.requireNonNull(adaptedMap.get(TAG)).getVersion();
    }

    @Override
    public void init() {
        // The parent setup runs before the entry is added.
        super.init();
        AdapterEntry entry = new AdapterEntry();
        entry.setName(ReflectionFactor.ClassNameNetwork.PANGLE.VALUE);
        entry.setPackages(ReflectionFactor.ClassNameNetwork.PANGLE.name().toLowerCase());
        entry.setVersion("5.2.0.7");
        adaptedMap.put(TAG, entry);
    }
}
