/*
 * Relays the reward events of one zone to Unity. getInstance reuses one instance per zone id.
 * makeReward installs a RewardListener whose callbacks call UnityPlayer.UnitySendMessage on the
 * BidmadManager object with the zone id. show runs on the UI thread and falls back to loading when
 * nothing is ready.
 */
package ad.helper.openbidding.reward;

import ad.helper.openbidding.OBHLog;

import android.app.Activity;

import com.prilatec.sdk.BMAdError;
import com.prilatec.sdk.reward.RewardListener;
import com.unity3d.player.UnityPlayer;

public class UnityReward extends BaseReward {
    private static String LOG_TAG = "UnityReward";

    public  UnityReward(String zoneId) {
        super(zoneId);
    }

    public static UnityReward getInstance(String zoneId){
        OBHLog.write(LOG_TAG,"UnityAdView getInstance");
        // The cache is keyed by zoneId, so repeated calls with the same id return the same object.
        if(mInstanceMap.containsKey(zoneId)) {
            return (UnityReward)mInstanceMap.get(zoneId);
        }
        else{
            UnityReward ob = new UnityReward(zoneId);
            mInstanceMap.put(zoneId,ob);
            return ob;
        }
    }

    private void makeReward(){
        OBHLog.write(LOG_TAG,"UnityReward - makeReward Start ");
        setObject();

        RewardListener mRewardListener = new RewardListener() {
            @Override
            public void onLoadFailAd(BMAdError error) {
                // A failure is sent as a single string: the zone id, a "+", then the bracketed
                // code and message. For example, zone "Z" with code 5 and message "m" yields
                // "Z+[code: 5][message: m]".
                final String message = "[code: " + error.getErrorcode() + "][message: " + error.getMsg() + "]";
                UnityPlayer.UnitySendMessage("BidmadManager","OnRewardLoadFail",  mZoneid +"+"+ message );
            }

            @Override
            public void onClickAd() {

            }

            @Override
            public void onLoadAd() {
                UnityPlayer.UnitySendMessage("BidmadManager","OnRewardLoad", mZoneid);
            }

            @Override
            public void onShowAd() {
                UnityPlayer.UnitySendMessage("BidmadManager","OnRewardShow", mZoneid);

                // Both load paths set the module to IDLE before onShowAd reaches this code, so an
                // automatic reload here begins a new cycle.
                if(sAutoReload) {
                    load();
                }
            }

            @Override
            public void onCloseAd() {
                UnityPlayer.UnitySendMessage("BidmadManager","OnRewardClose", mZoneid);
            }

            @Override
            public void onCompleteAd() {
                UnityPlayer.UnitySendMessage("BidmadManager","OnRewardComplete", mZoneid);
            }

            @Override
            public void onSkipAd() {
                UnityPlayer.UnitySendMessage("BidmadManager","OnRewardSkip", mZoneid);
            }
        };
        mListener = mRewardListener;

        mReward.setRewardListener(mRewardListener);
    }

    @Override
    public void show(){
        // A show request with no ready ad turns into a load request, so the app gets load events
        // instead of a show.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                    OBHLog.write(LOG_TAG, "runOnUiThread");

                if(isLoaded()){
                    mReward.show();
                }else{
                    load();
                }
            }
        });
    }


}
