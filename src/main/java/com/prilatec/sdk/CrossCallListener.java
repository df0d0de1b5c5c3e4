package com.prilatec.sdk;

/**
 * Hands an "AdMob OB" entry of the waterfall back to the helper layer, which loads it and reports
 * through processCallResult.
 */
public interface CrossCallListener {
    void onCalled(AdEntry adEntry);
}
