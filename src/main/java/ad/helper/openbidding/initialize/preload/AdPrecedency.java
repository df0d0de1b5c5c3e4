/*
 * Fetches a site's priority list through SiteApiTask and preloads interstitial and reward ads, one
 * entry after another in list order. submit starts the fetch. When the map arrives, each ad type's
 * list is picked off an io thread and handed to the main thread. There, a relay method builds a
 * module for the head entry and loads it; on either load callback it drops that entry and
 * recurses. The first module per site id is kept in static maps shared by every instance, and each
 * per-instance flag turns true once its list has been drained.
 */
package ad.helper.openbidding.initialize.preload;

import ad.helper.openbidding.Constant;
import ad.helper.openbidding.OBHLog;
import ad.helper.openbidding.interstitial.InterstitialModule;
import ad.helper.openbidding.reward.RewardModule;

import android.app.Activity;

import com.prilatec.sdk.BMAdError;
import com.prilatec.sdk.interstitial.InterstitialListener;
import com.prilatec.sdk.reward.RewardListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AdPrecedency {
  private Activity mActivity;
  private String mSiteid;
  /**
   * These maps are static and keyed by site id, so modules outlive this instance and are shared
   * with any other AdPrecedency. The containsKey checks below keep the first module stored for a
   * site id.
   */
  public static Map<String,InterstitialModule> preloadedInterstitial = new HashMap();
  public static Map<String,RewardModule> preloadedReward = new HashMap();
  /**
   * Set only when the matching relay reaches an empty list. An empty list from the server starts
   * no relay, so the flag stays false.
   */
  public boolean isInterstitialPreloaded = false;
  public boolean isRewardPreloaded = false;

  public AdPrecedency(Activity activity, String siteid) {
    mActivity = activity;
    mSiteid = siteid;
  }

  /**
   * Starts the chain. SiteApiTask fetches and splits the priority list off the main thread, then
   * onSiteMapLoaded receives it on the main thread.
   */
  public void submit() {
    new SiteApiTask()
            .execute(mSiteid)
            .subscribe(this::onSiteMapLoaded,AdPrecedency::onSiteMapError);
  }

  /**
   * Reward is requested before interstitial, but each takeOrder runs its own stream, so the two
   * relays proceed independently.
   */
  private void onSiteMapLoaded(Map map) throws Exception {
    OBHLog.write("", "siteTask subscribe map : "+map.size());
    takeOrder("reward", map);
    takeOrder("interstitial", map);
  }

  private static void onSiteMapError(Throwable e) throws Exception {
    OBHLog.write("", "SiteApiTask error - "+e.getMessage());
  }

  /**
   * Returns the list stored under "reward" or "interstitial". When the fetch failed, the map has
   * no keys and the result is null; RxJava 2 turns a null from fromCallable into an error that
   * reaches onTakeOrderError.
   */
  private static ArrayList selectOrderList(Map map, String adType) throws Exception {
    return (ArrayList) map.get(adType);
  }

  /**
   * Routes by the adtype of the first entry, since SiteApiTask groups entries by that value. An
   * empty list starts no relay.
   */
  private void dispatchOrder(ArrayList orderList) throws Exception {
    if (orderList.size()>0) {
      SiteData data = (SiteData) orderList.get(0);
      String adtype = data.getAdtype();
      switch(adtype) {
        case "reward":
          relayReward(orderList);
          break;
        case "interstitial":
          relayInterstitial(orderList);
          break;
      }
    }
  }

  private static void onTakeOrderError(Throwable e) throws Exception {
    OBHLog.write("", "takeOrder error - "+e.getMessage());
  }

  /**
   * Loads one entry at a time: the listener of entry k removes it and calls this method again, so
   * entry k+1 loads only after entry k loaded or failed. Example: [A, B] loads A; A's callback
   * leaves [B] and loads B; B's callback leaves [] and sets the flag.
   */
  private void relayInterstitial(ArrayList<SiteData> orderList) {

    // order first
    if (orderList.size()>0) {
      SiteData data = orderList.get(0);
      InterstitialModule module = new InterstitialModule(mActivity) ;
      module.setAdInfo(data.getSiteid());
      module.setObhVersion(Constant.getSDKVersion());
      InterstitialListener listener = new InterstitialListener() {
        @Override
        public void onLoadAd() {
          OBHLog.write("", "Interstitial preload onLoadAd order new!! : "+data.getOrder());
          // Only one load is pending per list, so the head removed here is the entry this listener
          // was built for.
          orderList.remove(0);
          relayInterstitial(orderList);
        }

        @Override
        public void onLoadFailAd(BMAdError error) {
          OBHLog.write("", "Interstitial preload onLoadFailAd order : "+data.getOrder());
          orderList.remove(0);
          relayInterstitial(orderList);
        }

        @Override
        public void onShowAd() {

        }

        @Override
        public void onCloseAd() {

        }
      };

      module.setInterstitialListener(listener);
      module.load();
      // The module is stored after load() is called. For a repeated site id the earlier module
      // stays in the map, and this one is loaded but not kept.
      if (preloadedInterstitial.containsKey(data.getSiteid())==false) {
        preloadedInterstitial.put(data.getSiteid(), module);
      }
    } else {
      OBHLog.write("", "Preload Interstitial Complete");
      isInterstitialPreloaded = true;
    }

  }



  /**
   * Same one-at-a-time chain as relayInterstitial, using reward modules and preloadedReward.
   */
  private void relayReward(ArrayList<SiteData> orderList) {

    if (orderList.size()>0) {
      SiteData data = orderList.get(0);
      RewardModule module = new RewardModule(mActivity) ;
      module.setAdInfo(data.getSiteid());
      module.setObhVersion(Constant.getSDKVersion());
      RewardListener listener = new RewardListener() {
        @Override
        public void onLoadAd() {
          OBHLog.write("", "Reward preload onLoadAd order : "+data.getOrder());
          orderList.remove(0);
          relayReward(orderList);
        }

        @Override
        public void onLoadFailAd(BMAdError error) {
          OBHLog.write("", "Reward preload onLoadFailAd order : "+data.getOrder());
          orderList.remove(0);
          relayReward(orderList);
        }

        @Override
        public void onCompleteAd() {

        }

        @Override
        public void onShowAd() {

        }

        @Override
        public void onCloseAd() {

        }

        @Override
        public void onSkipAd() {

        }

        @Override
        public void onClickAd() {

        }
      };
      module.setRewardListener(listener);
      module.load();
      if (preloadedReward.containsKey(data.getSiteid())==false) {
        preloadedReward.put(data.getSiteid(), module);
      }
    } else {
      OBHLog.write("", "Preload Reward Complete");
      isRewardPreloaded = true;
    }
  }


  /**
   * selectOrderList runs on an io thread and dispatchOrder on the main thread, where the ad
   * modules are built and loaded.
   */
  private void takeOrder(String adType, Map map) {
    Observable.fromCallable(() -> selectOrderList(map, adType))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::dispatchOrder,AdPrecedency::onTakeOrderError);
  }
}
