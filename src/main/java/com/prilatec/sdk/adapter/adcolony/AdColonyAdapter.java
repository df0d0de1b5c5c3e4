/*
 * Stores the AdColony network's name, lowercase package key and fixed SDK version in the shared
 * adapted map under TAG, and reads the version back from that entry. init must run before
 * getSdkVersion.
 */
package com.prilatec.sdk.adapter.adcolony;

import android.content.Context;

import com.prilatec.sdk.ReflectionFactor;
import com.prilatec.sdk.adapters.Adapter;
import com.prilatec.sdk.adapters.AdapterEntry;

import java.util.Objects;

public class AdColonyAdapter extends Adapter {
    public static String TAG = "e0d7c94e-d391-11e9-9e1d-02c31b446301";

    public AdColonyAdapter(Context context) {
        super(context);
    }

    @Override
    public String getSdkVersion() {
        AdapterEntry networkEntry = adaptedMap.get(TAG);
        // Throws NullPointerException when init has not yet stored an entry under TAG.
        Objects.requireNonNull(networkEntry);
        return networkEntry.getVersion();
    }

    @Override
    public void init() {
        super.init();
        AdapterEntry networkEntry = new AdapterEntry();
        networkEntry.setName(ReflectionFactor.ClassNameNetwork.ADCOLONY.VALUE);
        networkEntry.setPackages(ReflectionFactor.ClassNameNetwork.ADCOLONY.name().toLowerCase());
        networkEntry.setVersion("4.8.0.1");

        adaptedMap.put(TAG, networkEntry);
    }
}
