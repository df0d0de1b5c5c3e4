/*
 * Registers the Unity Ads adapter's name, package name and version in the shared
 * Adapter.adaptedMap under TAG, and getSdkVersion reads the version back from that entry.
 */
package com.prilatec.sdk.adapter.unityads;

import android.content.Context;

import com.prilatec.sdk.ReflectionFactor;
import com.prilatec.sdk.adapters.Adapter;
import com.prilatec.sdk.adapters.AdapterEntry;

import java.util.Objects;

public class UnityAdsAdapter extends Adapter {

    public static final String TAG = "2e88609b-d916-11e9-9e1d-02c31b446301";

    public UnityAdsAdapter(Context context) {
        super(context);
    }

    @Override
    public String getSdkVersion() {
        AdapterEntry adapterEntry = Adapter.adaptedMap.get(TAG);
        // getSdkVersion must follow init; without a registered entry this throws
        // NullPointerException.
        Objects.requireNonNull(adapterEntry);
        return adapterEntry.getVersion();
    }

    @Override
    public void init(){
        super.init();
        AdapterEntry adapterEntry = new AdapterEntry();
        adapterEntry.setName(ReflectionFactor.ClassNameNetwork.UNITYADS.VALUE);
        // The enum constant's name is lower-cased, so UNITYADS becomes "unityads".
        adapterEntry.setPackages(ReflectionFactor.ClassNameNetwork.UNITYADS.name().toLowerCase());
        adapterEntry.setVersion("4.6.1.1");

        // put replaces any earlier entry under this key, so repeated init calls leave one entry.
        Adapter.adaptedMap.put(TAG, adapterEntry);
    }
}
