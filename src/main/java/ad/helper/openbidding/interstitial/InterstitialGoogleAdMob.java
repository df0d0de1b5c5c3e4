/*
 * Loads a Google Mobile Ads interstitial for an InterstitialModule and reports the outcome back to
 * that module. Before loading, it configures MobileAds from AdOption and Common (mute, test
 * devices, child-directed tag). A successful load stores the ad, sets nSuccesCode and calls
 * loadAd; a failure calls loadFailed with a no-fill or fail type. Show displays the stored ad, and
 * the full-screen callback calls loadClose on dismissal or show failure. The stored ad is cleared
 * once shown or failed, so each loaded ad is shown at most once.
 */
package ad.helper.openbidding.interstitial;

import ad.helper.openbidding.OBHLog;

import com.prilatec.sdk.AdEntry;
import com.prilatec.sdk.AdOption;
import com.prilatec.sdk.BMAdError;
import com.prilatec.sdk.Common;
import com.prilatec.sdk.defined.ADS;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.Arrays;
import java.util.List;

public class InterstitialGoogleAdMob {

	private InterstitialModule mInterstitial;
	/**
	 * This value is the log tag, the value returned by loadInterstitial, and the nSuccesCode set
	 * on a successful load.
	 */
	private String TAG = "ce56da00-1a18-11e9-9ed2-02c31b446301";
	/**
	 * Holds the loaded ad; it is null before any successful load and after the ad has shown or
	 * failed to show.
	 */
	private InterstitialAd GoogleInterstitial = null;
	private AdEntry adEntry = null;
	private AdOption adOpt = null;

	/** Interstitial */
	private FullScreenContentCallback interstitialListener = new FullScreenContentCallback(){
		@Override
		public void onAdDismissedFullScreenContent() {
			OBHLog.write(TAG, "onAdClosed");
			mInterstitial.loadClose();
		}

		@Override
		public void onAdFailedToShowFullScreenContent(AdError adError) {
			// Called when fullscreen content failed to show.
			OBHLog.write(TAG, "The ad failed to show");
			// Clearing the ad stops Show from retrying one that already failed.
			GoogleInterstitial = null;
			mInterstitial.loadClose();
		}

		// The stored ad is cleared as soon as it shows, so Show does nothing until another load
		// succeeds.
		@Override
		public void onAdShowedFullScreenContent() {
			// Called when fullscreen content is shown.
			GoogleInterstitial = null;
			OBHLog.write(TAG, "onAdShowedFullScreenContent");
		}

		@Override
		public void onAdImpression() {
			super.onAdImpression();
			OBHLog.write(TAG, "onAdImpression");
		}

	};

	public void Show() {
		// With no ad stored, Show returns without notifying the module at all.
		if ( GoogleInterstitial != null ) {
			GoogleInterstitial.show( mInterstitial.getCurrentActivity() );
			// The module is notified as soon as show is called, without waiting for
			// onAdShowedFullScreenContent.
			mInterstitial.showAd();
		}
	}

	/**
	 * The parameter shadows the field, so the field is assigned through this; the load callbacks
	 * read the field.
	 */
	public String loadInterstitial (final InterstitialModule mInterstitial, AdEntry adEntry) {
		try {
			this.mInterstitial = mInterstitial;
			adOpt = AdOption.getInstance();
			this.adEntry = adEntry;

			// MobileAds.initialize is called again on every load.
			MobileAds.initialize(mInterstitial.getContext());

			if(adOpt.isUseMute())
				MobileAds.setAppMuted(true);

			RequestConfiguration.Builder builder = new RequestConfiguration.Builder();
			RequestConfiguration requestConfiguration = builder.build();

			if(Common.getGgTestDeviceid().isEmpty() == false){
				List<String> testDeviceIds = Arrays.asList(Common.getGgTestDeviceid());
				requestConfiguration = requestConfiguration.toBuilder().setTestDeviceIds(testDeviceIds).build();
			}

			// toBuilder carries over the test device ids, so both settings apply when both are
			// present.
			if(adOpt.isChildDirected())
				requestConfiguration = requestConfiguration.toBuilder().setTagForChildDirectedTreatment(RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE).build();

			MobileAds.setRequestConfiguration(requestConfiguration);

			AdRequest adRequest = new AdRequest.Builder().build();

			// The load is asynchronous: the method returns TAG before either callback runs.
			InterstitialAd.load(mInterstitial.getContext(), adEntry.getAdcode(), adRequest,  new InterstitialAdLoadCallback() {

				@Override
				public void onAdFailedToLoad(LoadAdError loadAdError) {
					OBHLog.write(TAG, "onAdFailedToLoad : " + loadAdError.getCode());
					GoogleInterstitial = null;

					BMAdError error = new BMAdError( 301 );
					error.printMsg( TAG, loadAdError.getMessage() );
					// A no-fill code is logged as TYPE_NOFILL, and any other load error is logged
					// as TYPE_FAIL.
					if ( AdRequest.ERROR_CODE_NO_FILL == loadAdError.getCode() ) {
						InterstitialGoogleAdMob.this.mInterstitial.loadFailed(ADS.LOGTYPE.TYPE_NOFILL.getName());
					} else {
						InterstitialGoogleAdMob.this.mInterstitial.loadFailed(ADS.LOGTYPE.TYPE_FAIL.getName());
					}
				}

				@Override
				public void onAdLoaded(InterstitialAd interstitialAd) {
					OBHLog.write(TAG, "interstitial AD loaded.");
					GoogleInterstitial = interstitialAd;
					// The callback is attached before the module is told about the load, so show
					// events that follow reach it.
					GoogleInterstitial.setFullScreenContentCallback(interstitialListener);

					// nSuccesCode is set before loadAd so the module can read the success code
					// when it handles the load.
					InterstitialGoogleAdMob.this.mInterstitial.nSuccesCode = TAG;
					InterstitialGoogleAdMob.this.mInterstitial.loadAd();
				}
			});

		} catch (Exception e) {
			// Exceptions thrown during setup become error 300 with TYPE_FAIL; asynchronous load
			// failures use 301 instead.
			BMAdError error = new BMAdError( 300 );
			error.printMsg( TAG, e.getMessage() );
			this.mInterstitial.loadFailed(ADS.LOGTYPE.TYPE_FAIL.getName());
		}

		// TAG is returned on both the normal path and the exception path.
		return TAG;
	}
}
