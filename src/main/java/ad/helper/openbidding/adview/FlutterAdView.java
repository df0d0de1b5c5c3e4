/*
 * Shows a banner at the bottom of the Flutter Activity, driven by Dart through a per-banner method
 * channel. Calls must arrive in order: initChannel opens the channel, "makeAdView" builds the
 * module for a zone and forwards its load, fail and click events back over the same channel, and
 * only then do "load" and the show, hide and remove calls act. Before makeAdView, mAdView is null
 * and the UI-thread actions return without effect.
 */
package ad.helper.openbidding.adview;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.prilatec.sdk.BMAdError;
import com.prilatec.sdk.LogUtil;
import com.prilatec.sdk.adview.AdViewListener;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/**
 * Banner over the bottom of the Flutter Activity, driven through its own method channel.
 */
public class FlutterAdView extends BaseAdView {
    private MethodChannel mChannel;

    public FlutterAdView(Activity activity) {
        super(activity);
    }

    /**
     * Forwards events as "onLoadAd", "onFailAd" carrying the error message, and "onClickAd". The
     * module must exist, via setObject, before its listener is attached.
     */
    private void makeAdView(String zoneId) {
        mZoneid = zoneId;
        setObject();
        mListener = new AdViewListener() {
            @Override
            public void onLoadAd() {
                mChannel.invokeMethod("onLoadAd", null);
            }

            @Override
            public void onLoadFailAd(BMAdError adError) {
                mChannel.invokeMethod("onFailAd", adError.getMsg());
            }

            @Override
            public void onClickAd() {
                mChannel.invokeMethod("onClickAd", null);
            }
        };
        mAdView.setAdViewListener(mListener);
    }

    public void initChannel(BinaryMessenger binaryMessenger, String channelName) {
        // A second initChannel call is ignored, so the first channel name and handler stay in
        // place.
        if (mChannel != null) return;
        mChannel = new MethodChannel(binaryMessenger, channelName);
        mChannel.setMethodCallHandler(new MethodChannel.MethodCallHandler() {
            @Override
            public void onMethodCall(MethodCall call, MethodChannel.Result result) {
                LogUtil.write_Log("FlutterAdView", "call.method = " + call.method);
                switch (call.method) {
                    case "makeAdView":
                        makeAdView(call.argument("zoneId"));
                        break;
                    case "setInterval":
                        // The "sec" argument must be present as an integer, because it is unboxed
                        // into an int here.
                        int sec = call.argument("sec");
                        setInterval(sec);
                        break;
                    case "load":
                        load();
                        break;
                    case "removeBanner":
                        removeBanner();
                        break;
                    case "hideBanner":
                        setBannerVisibility(View.GONE);
                        break;
                    case "showBanner":
                        setBannerVisibility(View.VISIBLE);
                        break;
                    // Unknown methods return right after notImplemented, so a call is never
                    // answered twice.
                    default:
                        result.notImplemented();
                        return;
                }
                // Answered at once, before the work posted to the UI thread has run, so Dart
                // learns only that the call was accepted.
                result.success(null);
            }
        });
    }

    /**
     * Attaches the banner to the Activity's content the first time, then loads it.
     */
    @Override
    public void load() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mAdView == null) return;
                // The banner is added only while it has no parent, so repeated loads never add it
                // twice. After removeBanner it is added again on the next load.
                if (mAdView.getParent() == null) {
                    mActivity.addContentView(mAdView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
                }
                FlutterAdView.super.load();
            }
        });
    }

    /**
     * Pauses and detaches the banner without destroying it, so a later load can reattach and reuse
     * the same module.
     */
    public void removeBanner() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mAdView != null) {
                    mAdView.onPause();
                    if (mAdView.getParent() != null) {
                        ((ViewGroup) mAdView.getParent()).removeView(mAdView);
                    }
                }
            }
        });
    }

    /**
     * GONE hides the banner and frees its space while it stays attached; VISIBLE shows it again.
     */
    private void setBannerVisibility(int visibility) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mAdView != null) {
                    mAdView.setVisibility(visibility);
                }
            }
        });
    }
}
