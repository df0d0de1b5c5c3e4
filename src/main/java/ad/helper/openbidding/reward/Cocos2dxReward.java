/*
 * Exposes rewarded ads to Cocos2d-x native code. getInstance keeps one object per zone id in the
 * shared static map, and events reach native code through JNI methods that carry the zone id.
 * makeReward builds the module and a listener that forwards load, fail, show, complete, close and
 * skip to those native callbacks. load and show post their module calls onto the activity's UI
 * thread, so an activity must be set with setActivity before they run.
 */
package ad.helper.openbidding.reward;

import ad.helper.openbidding.OBHLog;
import ad.helper.openbidding.initialize.BaseAuthTask;

import android.util.Log;

import com.prilatec.sdk.AdOption;
import com.prilatec.sdk.BMAdError;
import com.prilatec.sdk.reward.RewardListener;

@SuppressWarnings("unused")
public class Cocos2dxReward extends BaseReward {
    private static String LOG_TAG = "Cocos2dxReward";

    public Cocos2dxReward(String zoneid) {
        super(zoneid);
    }

    public static Cocos2dxReward getInstance(String zoneId) {
        OBHLog.write(LOG_TAG, "cocos2dx call getInstance");
        // Repeated calls with the same zone id return the object stored by the first call.
        if (mInstanceMap.containsKey(zoneId) == true) {
            return (Cocos2dxReward) mInstanceMap.get(zoneId);
        } else {
            Cocos2dxReward reward = new Cocos2dxReward(zoneId);
            mInstanceMap.put(zoneId, reward);
            return reward;
        }
    }

    private void makeReward() {
        OBHLog.write(LOG_TAG, "cocos2dx call makeReward");
        setObject();


        OBHLog.write(LOG_TAG, "rewardListener");
        RewardListener rewardListener = new RewardListener() {
            @Override
            public void onLoadAd() {
                Log.e("bidmad", "onLoadAd");
                onLoadAdCb(mZoneid);
            }

            @Override
            public void onLoadFailAd(BMAdError error) {
                Log.e("bidmad", "onFailedAd");
                // The message is the error code in brackets followed by the text; for example,
                // code 100 gives a string starting with "[100] ".
                onLoadFailAdCb(mZoneid, "[" + error.getErrorcode() + "] " + error.getMsg());
            }

            @Override
            public void onClickAd() {
                // Clicks are only logged; no native callback exists for them.
                Log.e("bidmad", "onClickAd");
            }

            @Override
            public void onCompleteAd() {
                Log.e("bidmad", "onCompleteAd");
                onCompleteAdCb(mZoneid);
            }

            @Override
            public void onShowAd() {
                Log.e("bidmad", "onShowAd");
                onShowAdCb(mZoneid);
                if (sAutoReload == true) {
                    // This calls this class's load, so the auto-reload also posts its request to
                    // the UI thread.
                    load();
                }
            }

            @Override
            public void onCloseAd() {
                Log.e("bidmad", "onCloseAd");
                onCloseAdCb(mZoneid);
            }

            @Override
            public void onSkipAd() {
                Log.e("bidmad", "onSkippedAd");
                onSkipAdCb(mZoneid);
            }
        };

        OBHLog.write(LOG_TAG, "set rewardListener");
        // Stored in mListener so that load's init-failure path and its changed-user rebuild reuse
        // this listener.
        mListener = rewardListener;
        mReward.setRewardListener(rewardListener);
    }

    @Override
    public void load() {
        OBHLog.write(LOG_TAG, "cocos2dx call load");
        OBHLog.write(LOG_TAG, "mReward null check : " + (mReward == null));

        // The init failure is reported synchronously on the calling thread, before anything is
        // posted.
        if (BaseAuthTask.getInitStatus() == false) {
            BMAdError error = new BMAdError(100).printMsg();
            if (mListener != null) {
                mListener.onLoadFailAd(error);
            }
            return;
        }
        // As in BaseReward, a changed user gets a new module; it takes this class's own listener.
        if (AdOption.getInstance().isChangedUser() == true) {
            setObject();
            mReward.setRewardListener(mListener);
        }

        // mActivity must be non-null here, since the zone-only constructor leaves it unset.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mReward.load();
            }
        });
    }

    @Override
    public void show() {
        OBHLog.write(LOG_TAG, "cocos2dx call show");
        // The readiness check also runs on the UI thread; when no ad is ready it falls back to
        // load, which posts its own request.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isLoaded()) {
                    mReward.show();
                } else {
                    load();
                }
            }
        });
    }

    // JNI 콜백 (native 쪽에서 구현)
    private native void onLoadAdCb(String zoneId);

    private native void onLoadFailAdCb(String zoneId, String msg);

    private native void onShowAdCb(String zoneId);

    private native void onCompleteAdCb(String zoneId);

    private native void onCloseAdCb(String zoneId);

    private native void onSkipAdCb(String zoneId);
}
