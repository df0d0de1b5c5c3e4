/*
 * Abstract base for ad-network adapters: each keeps the Context it was built with, offers an empty
 * init hook and reports its SDK version, and all share the static adaptedMap keyed by ad type.
 */
package com.prilatec.sdk.adapters;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public abstract class Adapter {

    public static Map<String, AdapterEntry> adaptedMap = new HashMap<String, AdapterEntry>();

    public Context mContext;

    public Adapter(Context Context){
        this.mContext = Context;

    }

    public void init(){

    }

    public abstract String getSdkVersion();

}
