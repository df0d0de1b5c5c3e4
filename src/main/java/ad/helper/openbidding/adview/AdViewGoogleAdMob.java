/*
 * Builds a Google Mobile Ads banner for one AdEntry, sizes it from the entry's bSize, loads it,
 * and reports the outcome to the owning AdViewModule. The module and entry are stored before
 * loading, and the listener reads them when the ad callbacks arrive, so the banner is added and
 * success, failure or click reported against that pair. onPause and onDestroy act only once a view
 * has been created.
 */
package ad.helper.openbidding.adview;

import ad.helper.openbidding.OBHLog;

import android.graphics.Color;

import com.prilatec.sdk.AdEntry;
import com.prilatec.sdk.AdOption;
import com.prilatec.sdk.BMAdError;
import com.prilatec.sdk.Common;
import com.prilatec.sdk.defined.ADS;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;

import java.util.Arrays;

/**
 * Loads one Google Mobile Ads banner into the AdViewModule and reports load, failure and click
 * back to it.
 */
public class AdViewGoogleAdMob {

	private String TAG = "ce56da00-1a18-11e9-9ed2-02c31b446301";
	private AdView GoogleAdView = null;
	private AdViewModule mAdView;
	private AdEntry adEntry;

	/**
	 * Called back by the ads library after loadAd. On success the view is centred inside the
	 * module with a transparent background before loadSuccess, so the module holds the ad when it
	 * is told.
	 */
	private AdListener adListener = new AdListener() {
		@Override
		public void onAdLoaded() {
			OBHLog.write(TAG, "banner AD loaded.");
			mAdView.addView(mAdView.setPlaceCenter(GoogleAdView, adEntry));
			mAdView.setBackgroundColor(Color.TRANSPARENT);
			mAdView.loadSuccess(adEntry);
		}

		@Override
		public void onAdFailedToLoad(LoadAdError loadAdError) {
			OBHLog.write(TAG, "onAdFailedToLoad : " + loadAdError.getCode());
			new BMAdError(301).printMsg(TAG, loadAdError.getMessage());
			// A no-fill answer is logged as TYPE_NOFILL and every other load error as TYPE_FAIL,
			// so the module can tell an empty auction apart from a failure.
			if (AdRequest.ERROR_CODE_NO_FILL == loadAdError.getCode()) {
				mAdView.loadFailed(ADS.LOGTYPE.TYPE_NOFILL.getName(), adEntry);
			} else {
				mAdView.loadFailed(ADS.LOGTYPE.TYPE_FAIL.getName(), adEntry);
			}
		}

		@Override
		public void onAdClicked() {
			mAdView.loadClicked(adEntry);
		}
	};

	/**
	 * Takes the module and entry and starts one asynchronous load. Any exception while building or
	 * loading is caught and reported as TYPE_FAIL to the module just stored.
	 */
	public void loadAdview(AdViewModule adView, AdEntry adEntry) {
		this.mAdView = adView;
		this.adEntry = adEntry;
		try {
			GoogleAdView = new AdView(adView.getContext());
			GoogleAdView.setAdUnitId(adEntry.getAdcode());
			// Only exact strings match: "320x100" gives LARGE_BANNER, "300x250" gives
			// MEDIUM_RECTANGLE, and any other value, null included, falls back to the standard
			// BANNER size.
			if ("320x100".equals(adEntry.getbSize())) {
				GoogleAdView.setAdSize(AdSize.LARGE_BANNER);
			} else if ("300x250".equals(adEntry.getbSize())) {
				GoogleAdView.setAdSize(AdSize.MEDIUM_RECTANGLE);
			} else {
				GoogleAdView.setAdSize(AdSize.BANNER);
			}
			GoogleAdView.setAdListener(adListener);

			// The configuration is set process-wide through MobileAds, so the test device and
			// child-directed flags also apply to later requests. The test device list holds the
			// single configured id.
			RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().build();
			if (!Common.getGgTestDeviceid().isEmpty()) {
				requestConfiguration = requestConfiguration.toBuilder().setTestDeviceIds(Arrays.asList(Common.getGgTestDeviceid())).build();
			}
			if (AdOption.getInstance().isChildDirected()) {
				requestConfiguration = requestConfiguration.toBuilder().setTagForChildDirectedTreatment(RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE).build();
			}
			MobileAds.setRequestConfiguration(requestConfiguration);

			GoogleAdView.loadAd(new AdRequest.Builder().build());
		} catch (Exception e) {
			new BMAdError(300).printMsg(TAG, e.getMessage());
			mAdView.loadFailed(ADS.LOGTYPE.TYPE_FAIL.getName(), adEntry);
		}
	}

	/**
	 * Both lifecycle calls are null-guarded because no view exists before loadAdview, or if its
	 * constructor threw.
	 */
	public void onPause() {
		if (GoogleAdView != null) {
			GoogleAdView.pause();
		}
	}

	public void onDestroy() {
		if (GoogleAdView != null) {
			GoogleAdView.destroy();
		}
	}
}
