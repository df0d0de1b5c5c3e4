/*
 * Bridges a rewarded ad to Flutter over one MethodChannel. Dart calls isLoaded, load, show and
 * makeReward, and every ad event is sent back by method name. The activity comes from the
 * constructor and the zone id from makeReward, which builds or takes the module through setObject.
 * initChannel must run before any event fires, because each callback invokes mChannel.
 */
package ad.helper.openbidding.reward;

import android.app.Activity;

import com.prilatec.sdk.BMAdError;
import com.prilatec.sdk.LogUtil;
import com.prilatec.sdk.reward.RewardListener;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public class FlutterReward extends BaseReward {

    private MethodChannel mChannel;

    public FlutterReward(Activity activity) {
        super(activity);
    }

    public void initChannel(BinaryMessenger messenger, String channelMethodName) {
        if (mChannel == null) {
            mChannel = new MethodChannel(messenger, channelMethodName);
            // Unknown method names get notImplemented. isLoaded replies with the boolean directly,
            // while load and show reply null at once and report their outcomes through events.
            mChannel.setMethodCallHandler(new MethodChannel.MethodCallHandler() {
                @Override
                public void onMethodCall(MethodCall call, MethodChannel.Result result) {
                    LogUtil.write_Log("FlutterReward", "call.method = " + call.method);
                    switch (call.method) {
                        case "isLoaded":
                            result.success(isLoaded());
                            break;
                        case "load":
                            load();
                            result.success(null);
                            break;
                        case "show":
                            show();
                            result.success(null);
                            break;
                        case "makeReward":
                            String zoneId = call.argument("zoneId");
                            makeReward(zoneId);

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

    // Reward 생성 및 리스너 등록
    public void makeReward(String zoneId) {
        LogUtil.write_Log("FlutterReward", "FlutterReward - makeReward Start ");
        this.mZoneid = zoneId;
        setObject();

        // This listener is installed directly, not through setListener's wrapper, so onShowAd
        // starts no auto-reload unless load later rebuilds the module and wraps this listener.
        mListener = new RewardListener() {
            @Override
            public void onLoadAd() {
                LogUtil.write_Log("FlutterReward", "onLoadAd");
                mChannel.invokeMethod("onLoadAd", null);
            }

            @Override
            public void onLoadFailAd(BMAdError error) {
                LogUtil.write_Log("FlutterReward", "onLoadFailAd");
                // As in the native widget, failures go to Dart as onFailAd with only the message
                // text.
                mChannel.invokeMethod("onFailAd", error.getMsg());
            }

            @Override
            public void onClickAd() {
                LogUtil.write_Log("FlutterReward", "onClickAd");
                mChannel.invokeMethod("onClickAd", null);
            }

            @Override
            public void onCompleteAd() {
                LogUtil.write_Log("FlutterReward", "onCompleteAd");
                mChannel.invokeMethod("onCompleteAd", null);
            }

            @Override
            public void onShowAd() {
                LogUtil.write_Log("FlutterReward", "onShowAd");
                mChannel.invokeMethod("onShowAd", null);
            }

            @Override
            public void onCloseAd() {
                LogUtil.write_Log("FlutterReward", "onCloseAd");
                mChannel.invokeMethod("onCloseAd", null);
            }

            @Override
            public void onSkipAd() {
                LogUtil.write_Log("FlutterReward", "onSkipAd");
                mChannel.invokeMethod("onSkipAd", null);
            }
        };
        mReward.setRewardListener(mListener);
    }
}
