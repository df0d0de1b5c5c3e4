/*
 * Exposes the interstitial to Dart over a MethodChannel. initChannel registers a handler once, and
 * it maps the "makeInterstitial", "isLoaded", "load" and "show" calls onto this object, answering
 * each through its result. makeInterstitial sets the zone id, gets the module through setObject,
 * and installs a listener that sends each ad event back over the same channel. Events therefore
 * need initChannel to have run before makeInterstitial.
 */
package ad.helper.openbidding.interstitial;

import android.app.Activity;

import com.prilatec.sdk.BMAdError;
import com.prilatec.sdk.LogUtil;
import com.prilatec.sdk.interstitial.InterstitialListener;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public class FlutterInterstitial extends BaseInterstitial {
    /**
     * This stays null until initChannel runs, and every listener callback calls invokeMethod on
     * it.
     */
    private MethodChannel mChannel;

    public FlutterInterstitial(Activity activity){
        super(activity);
    }

    private void makeInterstitial(String zoneId){
        LogUtil.write_Log("FlutterInterstitial", "FlutterInterstitial - OBH ");
        // The zone id must be set before setObject, because setObject uses it as the preload
        // lookup key.
        mZoneid = zoneId;

        setObject();

        InterstitialListener listener = new InterstitialListener() {
            @Override
            public void onCloseAd() {
                LogUtil.write_Log("FlutterInterstitial", "onCloseAd");
                mChannel.invokeMethod("onCloseAd", null);
            }

            @Override
            public void onShowAd() {
                LogUtil.write_Log("FlutterInterstitial", "onShowAd");
                // Unlike the base and Cocos2d-x listeners, this one does not reload after a show.
                mChannel.invokeMethod("onShowAd", null);
            }

            @Override
            public void onLoadFailAd(BMAdError adError) {
                LogUtil.write_Log("FlutterInterstitial", "onFailAd");
                // The Dart side receives only the error message string under "onFailAd", without
                // the error code.
                mChannel.invokeMethod("onFailAd", adError.getMsg());
            }

            @Override
            public void onLoadAd() {
                LogUtil.write_Log("FlutterInterstitial", "onLoadAd");
                mChannel.invokeMethod("onLoadAd", null);
            }
        };
        // Storing the listener in mListener lets load's init-failure path report through the
        // channel as well.
        mListener = listener;

        mInterstitial.setInterstitialListener(listener);
    }

    public void initChannel(BinaryMessenger messenger, String channelName) {
        // A second call returns early, so the messenger and channel name from any later call are
        // ignored.
        if (mChannel != null)
            return;

        mChannel = new MethodChannel(messenger, channelName);
        mChannel.setMethodCallHandler(new MethodChannel.MethodCallHandler() {
            @Override
            public void onMethodCall(MethodCall methodCall, MethodChannel.Result result) {
                switch (methodCall.method) {
                    case "makeInterstitial":
                        makeInterstitial(methodCall.argument("zoneId"));
                        result.success(null);
                        break;

                    case "isLoaded":
                        result.success(isLoaded());
                        break;

                    case "load":
                        load();
                        result.success(null);
                        // The result only acknowledges the call; the load outcome arrives later as
                        // an "onLoadAd" or "onFailAd" event.
                        break;

                    case "show":
                        show();
                        result.success(null);
                        break;

                    default:
                        result.notImplemented();
                        break;
                }
            }
        });
    }

    public boolean isLoaded() {
        return mInterstitial != null && mInterstitial.isLoaded();
    }

    public void show(){
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // isLoaded is evaluated on the UI thread when the runnable runs.
                if (isLoaded())
                    mInterstitial.show();
                else
                    load();
            }
        });
    }
}
