/*
 * Registers two adapter entries, one for AdMob and one for Ad Manager, in the inherited adaptedMap
 * under the two tag constants, and reads the SDK version back from the AdMob entry. init has to
 * run before getSdkVersion, because the version lookup depends on the entry that init stores.
 */
package com.prilatec.sdk.adapter.admob;

import android.content.Context;

import com.prilatec.sdk.ReflectionFactor;
import com.prilatec.sdk.adapters.Adapter;
import com.prilatec.sdk.adapters.AdapterEntry;

import java.util.Objects;

public class AdMobAdapter extends Adapter {
    /**
     * Key of the AdMob entry in adaptedMap; the AdMob banner and app-open adapters also use it as
     * their log tag.
     */
    public static final String ADMOB_TAG = "ce56da00-1a18-11e9-9ed2-02c31b446301";
    public static final String AD_MANAGER_TAG = "41350b05-4415-44b2-8e17-b5fe52d1bd6e";

    public AdMobAdapter(Context _context) {
        super(_context);
    }

    @Override
    public String getSdkVersion(){
        AdapterEntry entry = adaptedMap.get(ADMOB_TAG);
        // If nothing is stored under ADMOB_TAG yet, requireNonNull throws NullPointerException
        // instead of returning a null version.
        Objects.requireNonNull(entry);
        return entry.getVersion();
    }

    @Override
    public void init() {
       super.init();

        AdapterEntry adapter = new AdapterEntry();
        adapter.setName(ReflectionFactor.ClassNameNetwork.ADMOB.VALUE);
        adapter.setPackages(ReflectionFactor.ClassNameNetwork.ADMOB.name().toLowerCase());
        adapter.setVersion("22.0.0.1");

        adaptedMap.put(ADMOB_TAG,adapter);

        AdapterEntry admanagerAdapter = new AdapterEntry();
        admanagerAdapter.setName(ReflectionFactor.ClassNameNetwork.ADMANAGER.VALUE);
        // Both entries get the same lowercased package name from the ADMOB constant and the same
        // version string; only the name differs.
        admanagerAdapter.setPackages(ReflectionFactor.ClassNameNetwork.ADMOB.name().toLowerCase());
        admanagerAdapter.setVersion("22.0.0.1");

        adaptedMap.put(AD_MANAGER_TAG,admanagerAdapter);
    }
}
