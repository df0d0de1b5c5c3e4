/*
 * Base class for per-network interstitial adapters. InterstitialModule finds a subclass by
 * reflection through exactly this (InterstitialModule, AdEntry, ARPMEntry) constructor, calls
 * loadAd, and later calls showAd from show. The context and activity are read from the module at
 * construction. The lifecycle hooks do nothing unless a subclass overrides them.
 */
package com.prilatec.sdk.interstitial;

import android.app.Activity;
import android.content.Context;

import com.prilatec.sdk.AdEntry;
import com.prilatec.sdk.arpm.model.ARPMEntry;

public abstract class InterstitialBidmad 
{
	public InterstitialModule mInterstitial;

	public Context mContext;
	public Activity mActivity;
	
	public AdEntry adEntry = null;
	public ARPMEntry mLabelEntry = null;

	public  InterstitialBidmad (InterstitialModule mInterstitial, AdEntry entry, ARPMEntry label)
	{
		this.mContext = mInterstitial.getContext();
		this.mActivity = mInterstitial.getCurrentActivity();
		this.mInterstitial = mInterstitial;
		this.adEntry = entry;
		this.mLabelEntry = label;
	}

	
	public abstract void loadAd();
	public abstract void showAd();
	public abstract boolean isLoaded();
	public void onResume() { }
	public void onPause() { }
	public void onDestroy() { }
}
