/*
 * Runs a waterfall of interstitial ad entries. load stores the list, and callAdNetwork ranks it
 * with AdWeight the first time, then creates the matching InterstitialBidmad adapter by reflection
 * and starts its load. loadAd, loadFailed, showAd and loadClose update state, send logs and
 * forward events to InterstitialListener. loadFailed moves nFailCount on to the next entry until
 * the list runs out, then reports failure and resets. The loadStatus strings gate load and
 * isLoaded, and an OB entry goes to CrossCallListener instead of an adapter.
 */
package com.prilatec.sdk.interstitial;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import com.prilatec.sdk.AdEntry;
import com.prilatec.sdk.AdWeight;
import com.prilatec.sdk.BMAdError;
import com.prilatec.sdk.BaseAdLayout;
import com.prilatec.sdk.ConnectionUtil;
import com.prilatec.sdk.CrossCallListener;
import com.prilatec.sdk.LogUtil;
import com.prilatec.sdk.Reflection;
import com.prilatec.sdk.ReflectionFactor;
import com.prilatec.sdk.adapters.AdapterUtil;
import com.prilatec.sdk.arpm.ARPMLabel;
import com.prilatec.sdk.arpm.model.ARPMEntry;
import com.prilatec.sdk.defined.ADS;
import com.prilatec.sdk.userinfo.DeviceInfo;

import java.lang.reflect.Constructor;
import java.util.List;

public class InterstitialModule extends BaseAdLayout
{
	public InterstitialBidmad AdNetworkAdapter = null;
	public InterstitialListener InterstitialListener = null;

	public List<AdEntry> mAdList = null;
	/**
	 * Also serves as the index in mAdList of the entry being tried; callAdNetwork can jump it to
	 * the weighted entry's order.
	 */
	public int nFailCount = 0;
	public DeviceInfo info;
	public String nSuccesCode = "-1";
	public String _FillRate = "";
	public CrossCallListener CrossCallListener = null;
	public ARPMEntry labelInfo;
	public ARPMLabel mArpmLabel = new ARPMLabel();
	public AdEntry mAdinfo;
	public String directNo;
	/**
	 * load starts a new waterfall only while this equals the IDLE string.
	 */
	public String loadStatus = ADS.LOADSTATUS.IDLE.getName();
	public Activity mActivity;


	/** Constructs a new instance of {@link InterstitialModule}, given a {@link Context}. */
	@Deprecated // use "InterstitialModule(Activity mActivity)" instead
	public InterstitialModule(Context context)
	{
		super(context);
		initUI();
	}

	@Deprecated
	public InterstitialModule(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initUI();		
	}
	
	@Deprecated
	public InterstitialModule(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		initUI();
	}

	public void setCrossCallListener(com.prilatec.sdk.CrossCallListener l) {
		this.CrossCallListener = l;
	}
	public void setInterstitialListener(InterstitialListener l) {
		InterstitialListener = l;
	}

	/**
	 * This is the only constructor that sets mActivity; the deprecated constructors leave it null,
	 * so adapters and AdWeight then receive a null activity.
	 */
	public InterstitialModule(Activity currentActivity) {
		super(currentActivity.getApplicationContext());

		mActivity = currentActivity;

		initUI();
	}

	public Activity getCurrentActivity()
	{
		return mActivity;
	}
	
	public void setAdInfo(String name)
	{
		mAdinfo = new AdEntry(name);
		directNo = mAdinfo.getDirectNo();
	}

	/**
	 * Only the exact "load" run type counts as success. Any other value is passed as the log type
	 * to loadFailed, which then moves on to the next entry.
	 */
	public void processCallResult(String runType, AdEntry errorInfo)
	{
		if(ADS.LOGTYPE.TYPE_LOAD.getName().equals(runType))
		{
			loadAd();
		} 
		else 
		{
			BMAdError bmError = new BMAdError(115);
			String strErr = bmError.printMsg().getMsg();

			loadFailed(runType);
		}
	}

	public void loadAd()
	{
		_FillRate = "";
		// Marks the ad LOADED and sends a load log only on the first report. A repeat call while
		// already LOADED just notifies the listener again.
		if(isLoaded() == false)
		{
			loadStatus = ADS.LOADSTATUS.LOADED.getName();
			ConnectionUtil.send_Log(getContext(), ADS.ADTYPE.TYPE_INTERSTITIAL.getName(),ADS.LOGTYPE.TYPE_LOAD.getName(),mAdinfo);
		}

		if(InterstitialListener != null)
			InterstitialListener.onLoadAd();
	}
	
	/**
	 * Requires mAdList, which load sets. With 3 entries, a failure at index 0 sets nFailCount to 1
	 * and tries entry 1; a failure at index 2 sets it to 3, which is not below 3, so a noshow log
	 * and error 111 are reported.
	 */
	public void loadFailed(String _log)
	{
		nFailCount ++;

		removeAllViews();
		
		LogUtil.write_Log("bidmad",mAdinfo.toString());
		ConnectionUtil.send_Log(getContext(), ADS.ADTYPE.TYPE_INTERSTITIAL.getName(),_log,mAdinfo);

		if( nFailCount < mAdList.size())
		{
			mAdinfo = mAdList.get( nFailCount );

			// nFailCount is now at least 1, so callAdNetwork skips weighting and sends a req log
			// for this entry.
			callAdNetwork(mAdinfo.getAdtype());
		}
		else
		{
			loadStatus = ADS.LOADSTATUS.IDLE.getName();
			ConnectionUtil.send_Log(getContext(), ADS.ADTYPE.TYPE_INTERSTITIAL.getName(),ADS.LOGTYPE.TYPE_NOSHOW.getName(),mAdinfo);
			if(InterstitialListener != null)
				InterstitialListener.onLoadFailAd(new BMAdError(111).printMsg());

			// Resetting the index, together with loadStatus being IDLE, lets the next load start
			// over from index 0.
			nFailCount = 0;
		}
	}
	
	/**
	 * Device info is collected right away, while the advertising-id lookup runs as a task given
	 * this module. Any exception is only logged.
	 */
	public void initUI()
	{
		try
		{
			info = new DeviceInfo(getContext());
			info.getDeviceInfo();

			ARPMLabel.AdidTask adidTask =  new ARPMLabel.AdidTask(this);
			adidTask.execute();

		}
		catch(Exception e)
		{
			LogUtil.write_Log("","Bidmad BaseInterstitial initUI error : "+e.toString());
		}
	}

	private void setGender(String adopGender)
	{
		mAdinfo.setGender(adopGender);
	}

	private void setAge(int adopAge)
	{
		mAdinfo.setAge(adopAge);
	}

	private void setKeyword(String adopKeyword)
	{
		mAdinfo.setKeyword(adopKeyword);
	}

    public boolean isLoaded()
	{
		// LOADING and IDLE both count as not loaded; only the exact LOADED string returns true.
		if(!loadStatus.equals(ADS.LOADSTATUS.LOADED.getName())){
			return false;
		}
        return true;
    }
	
	public void showAd() 
	{
		// Showing uses up the loaded ad: the status goes back to IDLE so that the next load runs a
		// fresh waterfall.
		loadStatus = ADS.LOADSTATUS.IDLE.getName();

		nSuccesCode = "-1";

		ConnectionUtil.send_Log(getContext(), ADS.ADTYPE.TYPE_INTERSTITIAL.getName(), ADS.LOGTYPE.TYPE_SHOW.getName(), mAdinfo);

		if(InterstitialListener != null)
			InterstitialListener.onShowAd();
	}
	
	public void show() 
	{
		_FillRate = "";

		// The label step runs before the adapter shows. When no adapter was created, as on the
		// cross-call path, nothing else happens.
		mArpmLabel.labelInInterstitial(labelInfo, this, mAdinfo.getAdtype());
		if(AdNetworkAdapter != null)
			AdNetworkAdapter.showAd();

	}
	
	public void loadClose()
	{
		if(InterstitialListener != null)
			InterstitialListener.onCloseAd();
	}
	
	
	/**
	 * 광고 로드 API
	 * @param baseEntry
	 * @param adList
	 */
	public void load( AdEntry baseEntry, List<AdEntry> adList) {

		// A call while LOADING is ignored, and a call while LOADED only fires onLoadAd again.
		// adList must not be empty, or get(0) throws.
		if(loadStatus.equals(ADS.LOADSTATUS.IDLE.getName())){
			loadStatus = ADS.LOADSTATUS.LOADING.getName();
			this.mAdList = adList;
			nFailCount = 0;
			this.mAdinfo = adList.get( nFailCount );

			// Copies the identifiers from the base entry onto the first list entry.
			mAdinfo.setAdid(baseEntry.getAdid());
			mAdinfo.setUuid(baseEntry.getUuid());
			mAdinfo.setObhversion(baseEntry.getObhversion());

			callAdNetwork(mAdinfo.getAdtype()); //광고사 진행
		}else{
			if(isLoaded()){
				loadAd();
			}
		}
	}

	// 광고요청
	private void callAdNetwork(String strAdType)
	{
		try
		{
			// Weighting runs only on the first call of a waterfall, when nFailCount is 0.
			if( nFailCount < 1 ) {

				AdWeight adWeight = new AdWeight(mActivity, mAdList, ADS.ADTYPE.TYPE_INTERSTITIAL.getName());
				// 단가체크 // 단가정렬
				AdEntry weightEntry = adWeight.applyWeight(mAdinfo, 0);

				LogUtil.write_Log("AdWeight", "getOrder : " + mAdinfo.getOrder());
				
				if(weightEntry == null){
					// With 4 entries this sets nFailCount to 3; loadFailed raises it to 4, which
					// equals the list size, so the waterfall ends at once.
					nFailCount = mAdList.size() -1;
					mAdinfo = mAdList.get( nFailCount );

					// 예외처리
					BMAdError bmErr = new BMAdError(114);
					String strErr = bmErr.printMsg().getMsg();
					loadFailed(ADS.LOGTYPE.TYPE_FAIL.getName());
					return;
				}

				LogUtil.write_Log("AdWeight", "weightEntry getOrder : " + weightEntry.getOrder());


				// Later failures move on from the weighted entry's position; for example,
				// weightorder 2 means the next failure tries index 3.
				nFailCount = weightEntry.getWeightorder();
				mAdinfo = weightEntry;
				strAdType = weightEntry.getAdtype();
			}else{
				ConnectionUtil.send_Log(getContext(), ADS.ADTYPE.TYPE_INTERSTITIAL.getName(),ADS.LOGTYPE.TYPE_REQ.getName(),mAdinfo);
			}

			Constructor construct;
			Object adapterInstance;

			// The OB key creates no adapter and hands the entry to CrossCallListener. If that
			// listener is missing, the thrown exception reaches the catch and counts as a failure.
			if(strAdType.equals(ADS.AD_GOOGLE_ADMOB_OB)){

				if( CrossCallListener == null ) throw new Exception("OBH cross call not ready!!");

				CrossCallListener.onCalled(mAdinfo);
				return;
			}

			// The adapter class name comes from the ad type key. Its constructor must take
			// (InterstitialModule, AdEntry, ARPMEntry), matching InterstitialBidmad.
			String strPackageName = AdapterUtil.getAdNetworkPath(ReflectionFactor.AdTypeName.INTERSTITIAL.VALUE, strAdType);

			Reflection reflection =  new Reflection();
			construct = Reflection.getConstructor(strPackageName, InterstitialModule.class, AdEntry.class, ARPMEntry.class);
			adapterInstance = reflection.createInstance(construct, this, mAdinfo, labelInfo);

			AdNetworkAdapter = (InterstitialBidmad)adapterInstance;
			// A null instance is treated as an unsupported network and sent to the catch block.
			if(AdNetworkAdapter == null)
				throw new Exception(strPackageName+" is not supported!!");
			
			AdNetworkAdapter.loadAd();
		} 
		catch (Exception e) 
		{
			// Any exception here, whether a missing class, a missing constructor or an error in
			// the adapter's load, counts as a failed entry and moves the waterfall on.
			BMAdError bmError = new BMAdError(115);
	    	String strErr = bmError.printMsg(null, e.getMessage()).getMsg();
    		loadFailed(ADS.LOGTYPE.TYPE_FAIL.getName());
		}
	}

}
