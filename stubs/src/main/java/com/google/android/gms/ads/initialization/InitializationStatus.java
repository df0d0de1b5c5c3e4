// Stand-in for Google Mobile Ads (not served): the state MobileAds.initialize hands its listener.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {}
