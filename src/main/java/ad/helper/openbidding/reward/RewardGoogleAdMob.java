/*
 * Loads and shows one rewarded ad through the Google Mobile Ads SDK on behalf of a RewardModule,
 * and reports each outcome back to it. loadReward sets the global MobileAds options and starts an
 * asynchronous RewardedAd.load, whose result arrives in adLoadCallback. On success the ad is kept
 * in mRewardedAds and the module is marked as ready. Show presents the ad, and the reward,
 * dismissal and show-failure callbacks call the module's loadCompleted, loadSkipped and
 * loadClosed. loadReward must run first, because Show does nothing while mRewardedAds is null.
 */
package ad.helper.openbidding.reward;

import ad.helper.openbidding.OBHLog;

import android.app.Activity;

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
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.ads.rewarded.ServerSideVerificationOptions;

import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class RewardGoogleAdMob {
	/**
	 * loadReward returns this value and onAdLoaded copies it into the module's nSuccesCode.
	 * RewardModule.show matches it against its case labels to route to Show, so it must stay equal
	 * to one of them.
	 */
	private String TAG = "ce56da00-1a18-11e9-9ed2-02c31b446301";

	private RewardedAd mRewardedAds;
	private AdEntry adEntry = null;
	private Activity mActivity = null;
	private RewardModule mReward;
	private boolean isComplete = false;

	private AdOption adOpt = null;

	private Timer mTimer;
	private TimerTask mTimerTask;

	private boolean isFailedbyTimeout = false;

	protected RewardedAdLoadCallback adLoadCallback = new RewardedAdLoadCallback() {
		@Override
		public void onAdFailedToLoad(LoadAdError loadAdError) {
			/*
		     * UNKNOWN                - 내부 오류 자세한 내용은 메소드 정보를 확인하세요
		     * INVALID_REQUEST        - 잘못된 Ad 요청
		     * NETWORK_ERROR          - Ad 요청이 네트워크 연결 오류로 실패했습니다
		     * NO_FILL                - 요청에 성공했지만 응답에 광고가 없습니다
		     */

			OBHLog.write(TAG, "onRewardedVideoAdFailedToLoad error : " + loadAdError.getCode());
			mRewardedAds = null;
			new BMAdError(301).printMsg(TAG, loadAdError.getMessage());

			// NO_FILL goes under the no-fill log type. Every other code, such as internal, invalid
			// request or network errors, goes under the generic fail type.
			if(AdRequest.ERROR_CODE_NO_FILL == loadAdError.getCode()) {
				mReward.loadFailed(ADS.LOGTYPE.TYPE_NOFILL.getName(), adEntry);
			}else{
				mReward.loadFailed(ADS.LOGTYPE.TYPE_FAIL.getName(), adEntry);
			}
		}

		@Override
		public void onAdLoaded(RewardedAd  rewardedAd) {
			OBHLog.write(TAG, "onRewardedVideoAdLoaded");
			mRewardedAds = rewardedAd;

			// With server-side callbacks on, the AdOption cuid is attached as the user id, so the
			// server-side reward verification carries it.
			if(adOpt.getUseServerSideCallback()){
				ServerSideVerificationOptions options =
						new ServerSideVerificationOptions.Builder()
								.setUserId(adOpt.getCuid())
								.build();
				mRewardedAds.setServerSideVerificationOptions(options);
			}

			mRewardedAds.setFullScreenContentCallback(rewwardListener);
			// This must be set before loadAd, because loadAd notifies the app's listener, and that
			// listener may call show straight away.
			mReward.nSuccesCode = TAG;
			mReward.loadAd(adEntry);
		}
	};

	private FullScreenContentCallback rewwardListener = new FullScreenContentCallback() {

		@Override
		public void onAdDismissedFullScreenContent() {
			OBHLog.write(TAG, "onAdDismissedFullScreenContent");

			// isComplete is still false when the ad was closed before onUserEarnedReward fired, so
			// a skip is logged ahead of the close.
			if (!isComplete) {
				OBHLog.write(TAG, "Skip");
				mReward.loadSkipped(adEntry);
			}
			OBHLog.write(TAG, "onRewardedVideoClosed");
			mReward.loadClosed(adEntry);
		}
		@Override
		public void onAdFailedToShowFullScreenContent(AdError adError) {
			OBHLog.write(TAG, "onAdFailedToShowFullScreenContent");
			mRewardedAds = null;
			mReward.loadClosed(adEntry);
		}
		@Override
		public void onAdShowedFullScreenContent() {
			OBHLog.write(TAG, "onAdShowedFullScreenContent");
			// A RewardedAd can be shown only once, so it is dropped here. A new loadReward is
			// needed for the next view.
			mRewardedAds = null;
		}
	};

	public void Show() {
		OnUserEarnedRewardListener onUserEarnedRewardListener = new OnUserEarnedRewardListener() {
			@Override
			public void onUserEarnedReward(RewardItem rewardItem) {
				OBHLog.write(TAG, "onRewardedVideoCompleted");
				isComplete = true;
				mReward.loadCompleted(adEntry);
			}
		};

		if (mRewardedAds != null) {
		    mRewardedAds.show(mActivity, onUserEarnedRewardListener);
			mReward.showAd(adEntry);
		}

	}
	
	public String loadReward(RewardModule rewardModule,  AdEntry adentry) {
		mActivity = rewardModule.getCurrentActivity();

		adOpt = AdOption.getInstance();
		// Both flags are reset on each load, so a completion from an earlier ad cannot hide the
		// skip event of this one.
		isComplete = false;
		isFailedbyTimeout = false;

		try {
			MobileAds.initialize(rewardModule.getContext());
			
			if (adOpt.isUseMute()) {
				MobileAds.setAppMuted(true);
			}

			this.mReward = rewardModule;
			this.adEntry = adentry;

			RequestConfiguration.Builder requestConfigurationBuilder = new RequestConfiguration.Builder();

			RequestConfiguration requestConfiguration = requestConfigurationBuilder.build();
			if (!Common.getGgTestDeviceid().isEmpty()) {

				List<String> testDeviceIds = Arrays.asList(Common.getGgTestDeviceid());

				requestConfiguration = requestConfiguration.toBuilder().setTestDeviceIds(testDeviceIds).build();
			}

			if (adOpt.isChildDirected()) {
				requestConfiguration = requestConfiguration.toBuilder().setTagForChildDirectedTreatment(RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE).build();
			}

			// Each call starts from an empty builder, so test ids or a child-directed tag set by
			// an earlier load are replaced rather than merged.
			MobileAds.setRequestConfiguration(requestConfiguration);

			AdRequest adRequest = new AdRequest.Builder().build();
			// The load is asynchronous. TAG is returned before adLoadCallback reports success or
			// failure, and the catch below sees only setup errors.
			RewardedAd.load(this.mReward.getCurrentActivity(), adentry.getAdcode(), adRequest, adLoadCallback);

		} catch (Exception ex) {
			new BMAdError(300).printMsg(TAG, ex.getMessage());
			rewardModule.loadFailed(ADS.LOGTYPE.TYPE_FAIL.getName(), adentry);
		}
		return TAG;
	}
}
