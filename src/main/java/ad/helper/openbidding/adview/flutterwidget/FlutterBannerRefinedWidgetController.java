/*
 * Drives a banner ad from Dart over a MethodChannel and publishes each created ad view in a static
 * map for a separate platform-view factory. initChannel binds the channel once. A makeAdView call
 * stores mZoneid, runs setObject, attaches a listener that forwards click, load and failure events
 * back to Dart, and records mAdView under the Dart-supplied key. load, removeBanner, hideBanner
 * and showBanner then act on the current mAdView on the UI thread. makeAdView must reach this
 * object before a platform view is created for the same key.
 */
package ad.helper.openbidding.adview.flutterwidget;

import ad.helper.openbidding.adview.AdViewModule;
import ad.helper.openbidding.adview.BaseAdView;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.prilatec.sdk.BMAdError;
import com.prilatec.sdk.Common;
import com.prilatec.sdk.LogUtil;
import com.prilatec.sdk.adview.AdViewListener;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;

public class FlutterBannerRefinedWidgetController extends BaseAdView {
    private MethodChannel mChannel;
    /**
     * Shared by every controller and read by FlutterBannerRefinedWidgetFactory.create; keys come
     * from Dart, and a repeated key replaces the earlier module.
     */
    public static final Map<String, AdViewModule> AdViewMap = new HashMap<>();
    private String key;

    /**
     * The messenger is not kept here, so initChannel must be called before any Dart call can reach
     * this object.
     */
    public FlutterBannerRefinedWidgetController(Activity activity, BinaryMessenger binaryMessenger) {
        super(activity);
    }

    public void initChannel(BinaryMessenger binaryMessenger, String viewCount) {
        Common.setDebugging(true);

        // Only the first call opens a channel; later calls, even with another name, keep the first
        // one.
        if (mChannel == null) {
            mChannel = new MethodChannel(binaryMessenger, viewCount);

            mChannel.setMethodCallHandler(new MethodChannel.MethodCallHandler() {
                @Override
                public void onMethodCall(MethodCall call, MethodChannel.Result result) {
                    LogUtil.write_Log("FlutterBannerAdWidgetView", "call.method = " + call.method);

                    switch (call.method) {
                        case "setInterval":
                            // The sec argument is unboxed into an int, so a call without it fails
                            // before setInterval runs.
                            int sec = call.argument("sec");
                            setInterval(sec);
                            result.success(null);
                            break;
                        case "load":
                            load();
                            result.success(null);
                            break;
                        case "removeBanner":
                            removeBanner();
                            result.success(null);
                            break;
                        case "makeAdView":
                            key = call.argument("key");
                            String zoneId = call.argument("zoneId");
                            makeAdView(zoneId);
                            // Stores whatever mAdView holds after makeAdView, so each key points
                            // to the module that is current at that moment.
                            AdViewMap.put(key, mAdView);
                            LogUtil.write_Log("FlutterBannerAdWidgetView", "Native Side key / zoneid : " + key + "/" + zoneId);
                            result.success(null);
                            break;
                        case "hideBanner":
                            hideBannerView();
                            result.success(null);
                            break;
                        case "showBanner":
                            showBannerView();
                            result.success(null);
                            break;
                        default:
                            result.notImplemented();
                            break;
                    }
                }
            });
        }
    }


    public void makeAdView(String zoneId) {
        mZoneid = zoneId;
        setObject();

        AdViewListener adViewListener = new AdViewListener() {
            @Override
            public void onClickAd() {
                LogUtil.write_Log("FlutterBannerAd", "onClickAd");
                // Listener callbacks go to Dart on the channel set in initChannel; the failure
                // event is sent as onFailAd, with the error message as its argument.
                mChannel.invokeMethod("onClickAd", null);
            }

            @Override
            public void onLoadAd() {
                LogUtil.write_Log("FlutterBannerAd", "onLoadAd");
                mChannel.invokeMethod("onLoadAd", null);
            }

            @Override
            public void onLoadFailAd(BMAdError adError) {
                LogUtil.write_Log("FlutterBannerAd", "onLoadFailAd");
                // After a failed load the ad view is paused before Dart is told.
                mAdView.onPause();
                mChannel.invokeMethod("onFailAd", adError.getMsg());
            }
        };
        mListener = adViewListener;
        mAdView.setAdViewListener(mListener);
    }


    @Override
    public void load() {
        LogUtil.write_Log("FlutterBannerAd", "FlutterBannerWidget - OBH ");
        LogUtil.write_Log("FlutterBannerAd", " Flutter addView for Widget ");
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Calls made before makeAdView find no module and do nothing.
                if(null != mAdView) {
                    mAdView.load();
                }
            }
        });
    }

    public void removeBanner() {
        LogUtil.write_Log("FlutterBannerAd", "Flutter AdView Hide : ");
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(mAdView != null){
                    // Pauses the module and detaches it from its parent but keeps it in AdViewMap
                    // and mAdView, so a later load or platform view can use it again.
                    mAdView.onPause();
                    removeView();
                }

            }
        });
    }


    public void removeView() {
        if(mAdView != null && mAdView.getParent() != null){
            LogUtil.write_Log("FlutterBannerAd", "Flutter banner AD remove : ");
            // 기존 광고뷰 삭제
            ((ViewGroup) mAdView.getParent()).removeView(mAdView);
        }
    }

    public void hideBannerView() {
        LogUtil.write_Log("FlutterBannerAd", "Flutter AdView Hide : ");
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(mAdView != null){
                    // GONE also frees the banner's space in the layout, unlike INVISIBLE.
                    mAdView.setVisibility(View.GONE);
                }
            }
        });
    }

    public void showBannerView() {
        LogUtil.write_Log("FlutterBannerAd", "Flutter AdView Show : ");
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(mAdView != null){
                    mAdView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

}
