/*
 * Abstract base for one network's rewarded-ad adapter. RewardModule builds a subclass by
 * reflection, calls loadAd, and later calls showAd and forwards the lifecycle hooks.
 */
package com.prilatec.sdk.reward;

import android.app.Activity;
import android.content.Context;

import com.prilatec.sdk.AdEntry;
import com.prilatec.sdk.arpm.model.ARPMEntry;

public abstract class RewardBidmad {
	public Context mContext;
	public Activity mActivity;
	public RewardModule mReward;
	public AdEntry adEntry;
	public boolean isComplete;
	public ARPMEntry mLabelInfo;

	public RewardBidmad(RewardModule mAds, AdEntry adEntry, ARPMEntry labelInfo) {
		this.mReward = mAds;
		this.adEntry = adEntry;
		this.mLabelInfo = labelInfo;
		// Both context fields come from the module's activity, so a module without an activity
		// makes this constructor throw.
		mContext = mAds.getCurrentActivity().getApplicationContext();
		mActivity = mAds.getCurrentActivity();
	}

	public abstract boolean isLoaded();

	public abstract void loadAd();

	public abstract void showAd();

	public void onResume() {

	}

	public void onPause() {

	}

	public void onDestroy() {

	}
}
