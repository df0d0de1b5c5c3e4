/*
 * Registers the network's adapter during init by storing an AdapterEntry in the shared adaptedMap
 * under TAG, with the reflection class name, the lower-cased enum name as package, and a fixed
 * version. getSdkVersion reads that version back, so init must run first.
 */
package com.prilatec.sdk.adapter.coupang;

import android.content.Context;

import com.prilatec.sdk.ReflectionFactor;
import com.prilatec.sdk.adapters.Adapter;
import com.prilatec.sdk.adapters.AdapterEntry;

public class CoupangAdapter extends Adapter{
    public static final String TAG = "d34710de-0e82-11ee-bb90-026864a21938";

    public CoupangAdapter(Context context) {
        super(context);
    }

    @Override
    public void init() {
        super.init();

        AdapterEntry adapterEntry = new AdapterEntry();
        adapterEntry.setName(ReflectionFactor.ClassNameNetwork.COUPANG.VALUE);
        adapterEntry.setPackages(ReflectionFactor.ClassNameNetwork.COUPANG.name().toLowerCase());
        adapterEntry.setVersion("1.0.0.0");
        adaptedMap.put(TAG, adapterEntry);
    }

    @Override
    public String getSdkVersion() {
        return adaptedMap.get(TAG).getVersion();
    }


}
