/*
 * Serves a native ad as a Flutter platform view, driven over a per-view MethodChannel. The
 * constructor inflates a fixed container layout and resolves the app's custom ad layout and view
 * ids. The Dart side then sends makeNativeAd to build the module and bind those ids, and
 * loadWidget to request an ad. On a successful load the listener places the module view into the
 * container found by makeNativeAd, and each event is forwarded to Dart by method name.
 * removeWidget and dispose clear the container, and dispose also detaches the channel handler.
 */
package ad.helper.openbidding.nativead.flutterwidget;

import ad.helper.openbidding.OBHLog;
import ad.helper.openbidding.R;
import ad.helper.openbidding.initialize.BaseAuthTask;
import ad.helper.openbidding.nativead.BaseNativeAd;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.prilatec.sdk.BMAdError;
import com.prilatec.sdk.nativead.NativeListener;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.platform.PlatformView;

public class FlutterNativeAdWidget extends BaseNativeAd implements PlatformView,
        MethodChannel.MethodCallHandler {

    private MethodChannel mChannel;

    private FrameLayout containerLayout;
    private View nativeContainerLayout;

    private int nativeContainerId;
    private int mainMediaId;
    private int iconId;
    private int bodyId;
    private int titleId;
    private int actionButtonId;

    /**
     * This field hides BaseNativeAd.mListener. It is installed on the module in makeNativeAd and
     * used by loadWidget's failure path, while the inherited field stays unset here.
     */
    private NativeListener mListener = new NativeListener() {
        @Override
        public void onLoadAd() {
            // Add View
            containerLayout.addView(mNativeAd);

            OBHLog.write("FlutterNativeAdWidget", "onLoadAd");
            mChannel.invokeMethod("onLoadAd", null);
        }

        @Override
        public void onLoadFailAd(BMAdError error) {
            OBHLog.write("FlutterNativeAdWidget", "onLoadFailAd");
            // Dart receives failures under the name onFailAd, with only the error message as
            // argument.
            mChannel.invokeMethod("onFailAd", error.getMsg());
        }

        @Override
        public void onClickAd() {
            OBHLog.write("FlutterNativeAdWidget", "onClickAd");
            mChannel.invokeMethod("onClickAd", null);
        }
    };

    /**
     * Fixed container layout from this library; its native_ad_container view is where a loaded ad
     * is placed.
     */
    private int containerLayoutId = R.layout.flutter_nativead_container_widget;

    public FlutterNativeAdWidget(Activity activity, BinaryMessenger messenger,
                                 String channelMethodName, String nativeContainerName) {
        super(activity);

        // Inflated with no parent; getView hands this root to Flutter.
        nativeContainerLayout = View.inflate(mActivity, containerLayoutId, null);

        // The ids are resolved during construction, before any makeNativeAd call can arrive,
        // because makeNativeAd passes them to setViewForInteraction.
        setNativeAdView(nativeContainerName);
        initChannel(messenger, channelMethodName);
    }

    // Init Channel
    private void initChannel(BinaryMessenger messenger, String channelMethodName) {
        // Guarded so that a second call keeps the first channel and handler.
        if (mChannel == null) {
            mChannel = new MethodChannel(messenger, channelMethodName);
            mChannel.setMethodCallHandler(this);
        }
    }

    // NativeAd 생성 및 리스너 등록
    private void makeNativeAd(String zoneId) {
        mZoneId = zoneId;
        setObject();

        // containerLayout is assigned only here, so onLoadAd depends on makeNativeAd having run.
        containerLayout = nativeContainerLayout.findViewById(R.id.native_ad_container);
        setViewForInteraction(nativeContainerId, mainMediaId, iconId, bodyId, titleId, actionButtonId);
        mNativeAd.setNativeListener(mListener);
    }

    private void setNativeAdView(String nativeContainerName) {
        // 커스텀 Xml Id를 가져온다.
        nativeContainerId = mActivity.getResources().getIdentifier(nativeContainerName, "layout", mActivity.getPackageName());
        View.inflate(mActivity, nativeContainerId, null);

        // Layout 내 광고 View들의 커스텀 Id를 가져온다.
        mainMediaId = mActivity.getResources().getIdentifier(mActivity.getResources().getResourceName(R.id.AD_MAIN), "id", mActivity.getPackageName());
        iconId = mActivity.getResources().getIdentifier(mActivity.getResources().getResourceName(R.id.AD_ICON), "id", mActivity.getPackageName());
        bodyId = mActivity.getResources().getIdentifier(mActivity.getResources().getResourceName(R.id.AD_BODY), "id", mActivity.getPackageName());
        titleId = mActivity.getResources().getIdentifier(mActivity.getResources().getResourceName(R.id.AD_TITLE), "id", mActivity.getPackageName());
        actionButtonId = mActivity.getResources().getIdentifier(mActivity.getResources().getResourceName(R.id.AD_BUTTON), "id", mActivity.getPackageName());
    }

    // Dispose
    @Override
    public void dispose() {
        removeView();
        mChannel.setMethodCallHandler(null);
    }

    public void loadWidget() {
        // Runs on the UI thread, because the ad view is detached and reloaded there.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 초기화 콜백 전까지 광고 요청 금지
                if (BaseAuthTask.getInitStatus() == false) {
                    BMAdError error = new BMAdError(100).printMsg();
                    if (mListener != null) {
                        mListener.onLoadFailAd(error);
                    }
                    return;
                }

                // Clears any earlier ad from the container first, so that onLoadAd can add the
                // module again without a duplicate child.
                removeView();
                // Before makeNativeAd the module is null, and the request is skipped with no
                // callback.
                if (mNativeAd != null) {
                    mNativeAd.load();
                }
            }
        });
    }

    // flutter -> native 이벤트, MethodCall Arguments로 데이터 교환 가능
    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        // Each handled call replies success(null) as soon as the work has started; load results
        // arrive later through the listener's invokeMethod calls.
        switch (call.method) {
            case "makeNativeAd":
                String zoneId = call.argument("zoneId");
                makeNativeAd(zoneId);

                result.success(null);
                break;
            case "removeWidget":
                removeView();

                result.success(null);
                break;
            case "loadWidget":
                loadWidget();

                result.success(null);
                break;
            default:
                break;
        }
    }

    // platform view 삭제 이벤트
    public void removeView() {
        // Clears containerLayout only once makeNativeAd has assigned it.
        removeNativeAdView();
        if (containerLayout != null) {
            containerLayout.removeAllViews();
        }
    }

    // Return View Layout
    @Override
    public View getView() {
        return nativeContainerLayout;
    }
}
