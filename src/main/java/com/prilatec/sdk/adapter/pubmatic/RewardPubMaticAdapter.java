/*
 * Adapts a PubMatic OpenWrap rewarded ad to the RewardBidmad contract. loadAd unpacks the
 * pipe-separated ad code into store URL, publisher, app and zone values. It then configures the
 * global OpenWrapSDK, creates a POBRewardedAd and starts its load. The SDK listener forwards each
 * outcome to the owning RewardModule (mReward): a received ad becomes mReward.loadAd, failures
 * become loadFailed with a no-fill or fail type, and reward, click and close events become
 * loadCompleted, loadClicked, loadSkipped and loadClosed. showAd acts only once the ad reports
 * isReady, and onDestroy releases it.
 */
package com.prilatec.sdk.adapter.pubmatic;

import androidx.annotation.NonNull;

import com.prilatec.sdk.AdEntry;
import com.prilatec.sdk.AdOption;
import com.prilatec.sdk.BMAdError;
import com.prilatec.sdk.Common;
import com.prilatec.sdk.LogUtil;
import com.prilatec.sdk.arpm.model.ARPMEntry;
import com.prilatec.sdk.defined.ADS;
import com.prilatec.sdk.reward.RewardBidmad;
import com.prilatec.sdk.reward.RewardModule;
import com.pubmatic.sdk.common.OpenWrapSDK;
import com.pubmatic.sdk.common.POBError;
import com.pubmatic.sdk.common.models.POBApplicationInfo;
import com.pubmatic.sdk.openwrap.core.POBReward;
import com.pubmatic.sdk.rewardedad.POBRewardedAd;

import java.net.MalformedURLException;
import java.net.URL;

public class RewardPubMaticAdapter extends RewardBidmad {

	/**
	 * These four values are filled from the ad code only when it splits into exactly four parts;
	 * otherwise they keep their previous values, which start as null.
	 */
	private String STORE_URL = null;
	private String PUBLISHER_ID = null;
	private String APP_ID = null;
	private String ZONE_ID = null;

	/**
	 * Created in loadAd and then replaced by the instance the SDK passes to onAdReceived; showAd
	 * and onDestroy act on it only when it is non-null.
	 */
	private POBRewardedAd mRewardPubMatic;

	/**
	 * Set when the SDK grants the reward; onAdClosed reads it to decide whether a skip must be
	 * reported before the close.
	 */
	private boolean isComplete = false;

	public RewardPubMaticAdapter(RewardModule reward, AdEntry adEntry, ARPMEntry arpmEntry) {
		super(reward, adEntry, arpmEntry);
	}

	@Override
	public boolean isLoaded() {
		// Load state is kept by the shared RewardModule, which learns of a successful load through
		// mReward.loadAd in onAdReceived.
		return mReward.isLoaded();
	}

	@Override
	public void loadAd() {

		try{
			// The pipe is escaped because split takes a regular expression. Example: "a|b|123|c"
			// gives four parts, so STORE_URL is "a", PUBLISHER_ID is "b", APP_ID is "123" and
			// ZONE_ID is "c".
			String[] patchesAdcode = adEntry.getAdcode().split("\\|");
			if(patchesAdcode.length == 4) {
				STORE_URL = patchesAdcode[0];  // Store URL of the application
				PUBLISHER_ID = patchesAdcode[1]; // Identifier for the publisher
				APP_ID = patchesAdcode[2]; // Identifier for the media or the app
				ZONE_ID = patchesAdcode[3]; // Identifier for the ad tag
			}

			if (Common.isDEBUG()) {
				OpenWrapSDK.setLogLevel(OpenWrapSDK.LogLevel.Debug);
			}

			POBApplicationInfo appInfo = new POBApplicationInfo();
			try {
				// A null or malformed store URL throws MalformedURLException, which only prints a
				// stack trace here, so the application info is still registered, just without a
				// store URL.
				appInfo.setStoreURL(new URL(STORE_URL));
			} catch (MalformedURLException e) {
				e.printStackTrace();
			}
			OpenWrapSDK.setApplicationInfo(appInfo);

			// COPPA is set on every load, so the global SDK flag follows the current AdOption
			// child-directed setting.
			if(AdOption.getInstance().isChildDirected()) {
				OpenWrapSDK.setCoppa(true);
			} else {
				OpenWrapSDK.setCoppa(false);
			}

			// APP_ID must be a decimal integer; a null or non-numeric value makes parseInt throw
			// into the outer catch, which reports a TYPE_FAIL load failure.
			mRewardPubMatic = POBRewardedAd.getRewardedAd(mReward.getContext(), PUBLISHER_ID, Integer.parseInt(APP_ID), ZONE_ID);

			if (mRewardPubMatic != null) {
				mRewardPubMatic.setListener(new POBRewardedAd.POBRewardedAdListener() {
					@Override
					public void onAdClicked(@NonNull POBRewardedAd ad) {
						super.onAdClicked(ad);
						LogUtil.write_Log("ec4a2c71-58c8-11ed-a117-026864a21938", "onAdClicked");
						mReward.loadClicked(adEntry);
					}

					@Override
					public void onAdClosed(@NonNull POBRewardedAd ad) {
						super.onAdClosed(ad);
						LogUtil.write_Log("ec4a2c71-58c8-11ed-a117-026864a21938", "onAdClosed");
						// A close with no reward granted first is reported as a skip, so the
						// module sees skipped and then closed.
						if(!isComplete) {
							mReward.loadSkipped(adEntry);
						}
						mReward.loadClosed(adEntry);
					}

					@Override
					public void onAdExpired(@NonNull POBRewardedAd ad) {
						super.onAdExpired(ad);
						LogUtil.write_Log("ec4a2c71-58c8-11ed-a117-026864a21938", "onAdExpired");
					}

					@Override
					public void onAdFailedToLoad(@NonNull POBRewardedAd ad, @NonNull POBError error) {
						super.onAdFailedToLoad(ad, error);
						LogUtil.write_Log("ec4a2c71-58c8-11ed-a117-026864a21938", "onAdFailedToLoad" +" : "+ error.toString());
						new BMAdError(301).printMsg("ec4a2c71-58c8-11ed-a117-026864a21938", error.toString());
						// 1002: no ads available
						if(error.getErrorCode() == 1002) {
							mReward.loadFailed(ADS.LOGTYPE.TYPE_NOFILL.getName(), adEntry);
						}else {
							mReward.loadFailed(ADS.LOGTYPE.TYPE_FAIL.getName(), adEntry);
						}
					}

					@Override
					public void onAdFailedToShow(@NonNull POBRewardedAd ad, @NonNull POBError error) {
						super.onAdFailedToShow(ad, error);
						LogUtil.write_Log("ec4a2c71-58c8-11ed-a117-026864a21938", "onAdFailedToShow");
						// A show failure goes through loadFailed with TYPE_FAIL, the same call
						// used for a failed load.
						mReward.loadFailed(ADS.LOGTYPE.TYPE_FAIL.getName(), adEntry);
					}

					@Override
					public void onAdOpened(@NonNull POBRewardedAd ad) {
						super.onAdOpened(ad);
						LogUtil.write_Log("ec4a2c71-58c8-11ed-a117-026864a21938", "onAdOpened");
					}

					@Override
					public void onAdReceived(@NonNull POBRewardedAd ad) {
						super.onAdReceived(ad);
						LogUtil.write_Log("ec4a2c71-58c8-11ed-a117-026864a21938", "onAdReceived");
						// Keeps the instance handed back by the SDK, so showAd and onDestroy work
						// on the ad that loaded.
						mRewardPubMatic = ad;
						// The success code is set before mReward.loadAd, so it is in place when
						// the module handles the success.
						mReward.nSuccesCode = "ec4a2c71-58c8-11ed-a117-026864a21938";
						mReward.loadAd(adEntry);
					}

					@Override
					public void onAppLeaving(@NonNull POBRewardedAd ad) {
						super.onAppLeaving(ad);
						LogUtil.write_Log("ec4a2c71-58c8-11ed-a117-026864a21938", "onAppLeaving");
					}

					@Override
					public void onReceiveReward(@NonNull POBRewardedAd ad, @NonNull POBReward reward) {
						super.onReceiveReward(ad, reward);
						LogUtil.write_Log("ec4a2c71-58c8-11ed-a117-026864a21938", "onReceiveReward");
						// The flag is set before loadCompleted, so the later onAdClosed reports
						// only the close and no skip.
						isComplete = true;
						mReward.loadCompleted(adEntry);
					}

				});

			}

			mRewardPubMatic.loadAd();
		}
		catch (Exception e) {
			// Any exception during setup, including a badly formed ad code, is reported as error
			// 300 and a TYPE_FAIL load failure.
			new BMAdError(300).printMsg("ec4a2c71-58c8-11ed-a117-026864a21938", e.getMessage());
			mReward.loadFailed(ADS.LOGTYPE.TYPE_FAIL.getName(), adEntry);
		}
	}

	@Override
	public void onDestroy() {
		if(mRewardPubMatic != null) {
			mRewardPubMatic.destroy();
		}
	}

	@Override
	public void showAd() {
		// Nothing happens when no ad exists or the SDK reports it is not ready; mReward.showAd is
		// called only after show has been requested.
		if (mRewardPubMatic != null && mRewardPubMatic.isReady()) {
			LogUtil.write_Log("ec4a2c71-58c8-11ed-a117-026864a21938", "pubmatic reward show");
			mRewardPubMatic.show();
			mReward.showAd(adEntry);
		}
	}
	
}
