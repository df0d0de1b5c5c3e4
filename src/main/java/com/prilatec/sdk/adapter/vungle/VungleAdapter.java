package com.prilatec.sdk.adapter.vungle;

import android.content.Context;

import com.prilatec.sdk.ReflectionFactor;
import com.prilatec.sdk.adapters.Adapter;
import com.prilatec.sdk.adapters.AdapterEntry;

import java.util.Objects;

/**
 * <BR/>
 * Vungle SDK Interface 를 상속받아 처리하는 Adapter<BR/>
 * Bidmad에서 연결시 사용되는 설정값은 아래와 같습니다.<BR/><BR/>
 *
 * <b>Adcode 값 : App id</b><BR/>
 * <b>Network name 값 : vungle</b><BR/>
 */
public class VungleAdapter extends Adapter {

    /**
     * Key for this adapter's entry in adaptedMap, also used as the log tag and success code by
     * both Vungle adapters.
     */
    public static final String TAG = "1e1947d2-eff2-11e9-9e1d-02c31b446301";

    public VungleAdapter(Context context) {
        super(context);

    }

    /**
     * Throws NullPointerException if init() has not yet put the entry.
     */
    @Override
    public String getSdkVersion() {
        return Objects.requireNonNull(adaptedMap.get(TAG)).getVersion();
    }

    @Override
    public void init() {
        super.init();
        AdapterEntry entry = new AdapterEntry();
        entry.setName(ReflectionFactor.ClassNameNetwork.VUNGLE.VALUE);
        // The package is the enum constant name in lower case.
        entry.setPackages(ReflectionFactor.ClassNameNetwork.VUNGLE.name().toLowerCase());
        entry.setVersion("6.12.1.1");
        adaptedMap.put(TAG, entry);
    }
}
