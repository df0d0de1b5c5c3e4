/*
 * Registers PubMatic as an adapter entry: init stores its name, lower-cased package key and
 * version in adaptedMap under TAG, and getSdkVersion reads that entry back.
 */
package com.prilatec.sdk.adapter.pubmatic;

import android.content.Context;

import com.prilatec.sdk.ReflectionFactor;
import com.prilatec.sdk.adapters.Adapter;
import com.prilatec.sdk.adapters.AdapterEntry;

import java.util.Objects;

public class PubMaticAdapter extends Adapter {
    public static final String TAG = "ec4a2c71-58c8-11ed-a117-026864a21938";
    
    public PubMaticAdapter(Context context) {
        super(context);
    }
    
    @Override
    public String getSdkVersion() {
        // Throws NullPointerException if init has not run, because the entry is then missing from
        // adaptedMap.
        return Objects.requireNonNull(adaptedMap.get(TAG)).getVersion();
    }
    
    @Override
    public void init() {
        super.init();
        AdapterEntry adapterEntry = new AdapterEntry();
        adapterEntry.setName(ReflectionFactor.ClassNameNetwork.PUBMATIC.VALUE);
        adapterEntry.setPackages(ReflectionFactor.ClassNameNetwork.PUBMATIC.name().toLowerCase());
        adapterEntry.setVersion("2.7.1.1");
        adaptedMap.put(TAG, adapterEntry);
    }
}
