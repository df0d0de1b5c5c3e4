/*
 * Wraps an SDK RewardModule for one zone id, reusing a module preloaded into AdPrecedency when one
 * exists for that zone. setObject builds or takes the module, and setListener installs a wrapper
 * that forwards each event to the stored listener. load checks BaseAuthTask initialization and
 * rebuilds the module when AdOption reports a changed user. With auto-reload on, each onShowAd
 * passing through the wrapper starts the next load, so the module is refilled while the current ad
 * is on screen.
 */
package ad.helper.openbidding.reward;

import ad.helper.openbidding.Constant;
import ad.helper.openbidding.initialize.BaseAuthTask;
import ad.helper.openbidding.initialize.preload.AdPrecedency;

import android.app.Activity;
import android.content.Context;

import com.prilatec.sdk.AdOption;
import com.prilatec.sdk.BMAdError;
import com.prilatec.sdk.reward.RewardListener;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("unused")
public class BaseReward {
    /**
     * Static map keyed by zone id and shared across all BaseReward subclasses; Cocos2dxReward uses
     * it to keep one instance per zone.
     */
    protected static Map<String, BaseReward> mInstanceMap = new HashMap<String, BaseReward>();
    protected Activity mActivity;
    protected Context mContext;
    protected String mZoneid;
    protected RewardModule mReward;
    protected RewardListener mListener;


    /**
     * Static, so a single setAutoReload call applies to every reward instance.
     */
    protected static boolean sAutoReload = true;

    public BaseReward(Activity context) {
        mActivity = context;
        mContext = mActivity.getApplicationContext();
    }

    /**
     * Leaves mActivity and mContext null; setObject passes mActivity to a new module, so
     * setActivity should come first.
     */
    public BaseReward(String zoneId) {
        this.mZoneid = zoneId;
    }

    public BaseReward(Activity activity, String zoneid) {
        this.mActivity = activity;
        this.mContext = mActivity.getApplicationContext();
        this.mZoneid = zoneid;
    }

    public static void setAutoReload(boolean b) {
        sAutoReload = b;
    }

    public void setContext(Context context) {
        mContext = context;
    }

    public void setActivity(Activity activity) {
        mActivity = activity;
    }

    public RewardModule getBaseReward() {
        return this.mReward;
    }

    public void setBaseReward(RewardModule reward) {
        this.mReward = reward;
    }

    public void setObject() {
        // A preloaded module is removed from the shared map as it is taken, so one preload serves
        // one instance. The other branch builds a fresh module for mActivity.
        if (AdPrecedency.preloadedReward.get(mZoneid) != null) {
            mReward = AdPrecedency.preloadedReward.get(mZoneid);
            AdPrecedency.preloadedReward.remove(mZoneid);
        } else {
            mReward = new RewardModule(mActivity);
            mReward.setAdInfo(mZoneid);
            mReward.setObhVersion(Constant.getSDKVersion());
        }
    }

    public boolean isLoaded() {
        if (mReward != null) {
            return mReward.isLoaded();
        }
        return false;
    }

    public void load() {
        if (BaseAuthTask.getInitStatus() == false) {
            BMAdError error = new BMAdError(100).printMsg();
            if (mListener != null) {
                mListener.onLoadFailAd(error);
            }
            return;
        }
        // 사용자가 바뀌면 광고 객체를 새로 만든다
        if (AdOption.getInstance().isChangedUser() == true) {
            setObject();
            setListener(mListener);
        }
        if (mReward != null) {
            mReward.load();
        }
    }

    /**
     * If no ad is ready, this starts a load instead and shows nothing; the caller has to call show
     * again after onLoadAd.
     */
    public void show() {
        if (mReward != null) {
            if (isLoaded()) {
                mReward.show();
            } else {
                load();
            }
        }
    }

    public void setListener(final RewardListener listener) {
        mListener = listener;
        if (mReward != null) {
            // The wrapper reads the mListener field at event time, not the parameter, so each
            // event checks for null and is dropped when no listener is set.
            mReward.setRewardListener(new RewardListener() {
                @Override
                public void onLoadAd() {
                    if (mListener != null) {
                        mListener.onLoadAd();
                    }
                }

                @Override
                public void onLoadFailAd(BMAdError error) {
                    if (mListener != null) {
                        mListener.onLoadFailAd(error);
                    }
                }

                @Override
                public void onClickAd() {
                    if (mListener != null) {
                        mListener.onClickAd();
                    }
                }

                @Override
                public void onCompleteAd() {
                    if (mListener != null) {
                        mListener.onCompleteAd();
                    }
                }


                @Override
                public void onShowAd() {
                    if (mListener != null) {
                        mListener.onShowAd();
                    }
                    // Auto-reload requests the next ad as soon as this one is shown.
                    if (sAutoReload == true) {
                        load();
                    }

                }

                @Override
                public void onCloseAd() {
                    if (mListener != null) {
                        mListener.onCloseAd();
                    }
                }

                //Reward only listener
                @Override
                public void onSkipAd() {
                    if (mListener != null) {
                        mListener.onSkipAd();
                    }
                }
            });
        }
    }


}
