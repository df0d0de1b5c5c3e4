/*
 * Shows a full-screen Coupang reward screen: the product data from the "coupangAdData" extra is
 * bound into two image slots, and the ad-free minutes from "serverTimeData" are shown in the
 * header text. The listener cannot travel inside the Intent, so the caller registers it first with
 * setRewardAdopCoupangListener under a key and passes that key as the "listener_key" extra. A
 * product tap reports a click and, the first time only, completion. When the activity really
 * finishes, it drops the map entry, reports a skip if nothing was tapped, and then reports close.
 */
package com.prilatec.sdk.adapter.coupang.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prilatec.sdk.LogUtil;
import com.prilatec.sdk.adapter.coupang.R;
import com.prilatec.sdk.adapter.coupang.RewardCoupangListener;
import com.prilatec.sdk.adapter.coupang.model.CoupangEntry;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;

/**
 * Full-screen Coupang reward: visiting a product (a tap) earns the reward; closing without a visit
 * skips it. The extra "serverTimeData" is the ad-free time in minutes that a visit starts.
 */
public class RewardCoupangActivity extends Activity {
    /**
     * Static, so registered listeners outlive each activity instance; an entry is removed only
     * when an activity started with its key finishes.
     */
    private static final Map<String, RewardCoupangListener> listenerMap = new HashMap<>();

    private RewardCoupangListener mListener;
    /**
     * Set by the first product tap, so onCompleteAd fires at most once per instance and onSkipAd
     * is suppressed.
     */
    private boolean isCompleted = false;

    public static void setRewardAdopCoupangListener(String key, RewardCoupangListener listener) {
        listenerMap.put(key, listener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward_adop_coupang);
        // A missing or unknown key gives null; taps then report nothing and onDestroy sends no
        // callbacks.
        mListener = listenerMap.get(getIntent().getStringExtra("listener_key"));
        ViewGroup container = findViewById(R.id.adopcoupang_ad_container);
        getLayoutInflater().inflate(R.layout.coupang_reward_ad_layout, container, true);
        // Defaults to 0 when the extra is absent, so the text then reads 0 minutes.
        int minutes = getIntent().getIntExtra("serverTimeData", 0);
        ((TextView) findViewById(R.id.coupang_ad_text)).setText("상품을 방문하면 보상을 받고 " + minutes + "분 동안 광고 없이 이용할 수 있습니다.");
        try {
            JSONArray data = new JSONArray(getIntent().getStringExtra("coupangAdData"));
            CoupangEntry[] entries = InterstitialCoupangActivity.bindProducts(this, data,
                    new int[]{R.id.adopcoupang_ad_image_layout_1, R.id.adopcoupang_ad_image_layout_2},
                    new int[]{R.id.adopcoupang_ad_image_1, R.id.adopcoupang_ad_image_2},
                    new int[]{R.id.coupang_ad_text_1, R.id.coupang_ad_text_2}, v -> {
                        // Taps are ignored entirely when no listener was found.
                        if (mListener == null) return;
                        mListener.onClickAd();
                        if (!isCompleted) {
                            isCompleted = true;
                            mListener.onCompleteAd();
                        }
                    });
            // The image ids here must be the same ones passed to bindProducts above.
            InterstitialCoupangActivity.attachReport(this, findViewById(R.id.adopcoupang_ad_content_layout), entries,
                    new int[]{R.id.adopcoupang_ad_image_1, R.id.adopcoupang_ad_image_2});
        } catch (Exception e) {
            // Bad or missing JSON is only logged, leaving the screen with its empty slots and a
            // working close button.
            LogUtil.write_Log("d34710de-0e82-11ee-bb90-026864a21938", "RewardCoupangActivity error : " + e.toString());
        }
        findViewById(R.id.adopcoupang_ad_close).setOnClickListener(v -> finish());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // isFinishing is false when the activity is destroyed only for recreation, so the listener
        // stays registered and no close or skip is reported then.
        if (isFinishing()) listenerMap.remove(getIntent().getStringExtra("listener_key"));
        if (isFinishing() && mListener != null) {
            if (!isCompleted) mListener.onSkipAd();
            mListener.onCloseAd();
        }
    }
}
