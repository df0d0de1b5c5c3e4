/*
 * Serves as both a Flutter platform view and the handler of its own MethodChannel, with one
 * instance per platform view. The constructor inflates a fixed layout and opens the channel named
 * by the factory. Dart sends makeAdView with a zone id, then loadWidget, which starts the ad load
 * and places mAdView, centered in a new RelativeLayout, inside the layout's
 * flutterBannerWidgetLayout container. Listener callbacks report click, load and load failure back
 * on the same channel, and dispose detaches the ad and stops handling calls.
 */
package ad.helper.openbidding.adview.flutterwidget;

import ad.helper.openbidding.R;
import ad.helper.openbidding.adview.BaseAdView;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.prilatec.sdk.BMAdError;
import com.prilatec.sdk.Common;
import com.prilatec.sdk.LogUtil;
import com.prilatec.sdk.adview.AdViewListener;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.platform.PlatformView;

public class FlutterBannerWidget extends BaseAdView implements PlatformView, MethodChannel.MethodCallHandler {
    private MethodChannel mChannel;
    private View mBannerView;
    private RelativeLayout relativeLayout;

    public FlutterBannerWidget(Activity activity, BinaryMessenger binaryMessenger, String viewCount){
        super(activity);
        // Returned unchanged by every getView call; the ad is added to it later by load.
        mBannerView = LayoutInflater.from(activity).inflate(R.layout.flutter_banner_widget, null);
        initChannel(binaryMessenger, viewCount);
    }

    private void makeAdView(String zoneId) {
        mZoneid = zoneId;
        setObject();

        relativeLayout = new RelativeLayout(mActivity);

        AdViewListener adViewListener = new AdViewListener() {
            @Override
            public void onClickAd() {
                LogUtil.write_Log("FlutterBanner", "onClickAd");
                mChannel.invokeMethod("onClickAd", null);
            }

            @Override
            public void onLoadAd() {
                LogUtil.write_Log("FlutterBanner", "onLoadAd");
                mChannel.invokeMethod("onLoadAd", null);
            }

            @Override
            public void onLoadFailAd(BMAdError adError) {
                LogUtil.write_Log("FlutterBanner", "onLoadFailAd");
                // The ad view is paused before Dart hears of the failure, which is reported here
                // as onLoadFailAd with the error message.
                mAdView.onPause();
                mChannel.invokeMethod("onLoadFailAd", adError.getMsg());
            }
        };
        mListener = adViewListener;
        mAdView.setAdViewListener(mListener);
    }

    @Override
    public void dispose() {
        // removeBanner posts its work to the UI thread while the handler is cleared at once, so no
        // Dart call is handled after dispose returns.
        removeBanner();
        mChannel.setMethodCallHandler(null);
    }

    @Override
    public View getView() {
        return mBannerView;
    }

    public void initChannel(BinaryMessenger binaryMessenger, String viewCount) {
        Log.d("bidmad", "initChannel : " + viewCount);
        Common.setDebugging(true);

        // A channel is opened only once per instance; when the factory builds the name, it is
        // unique per view id.
        if (mChannel == null) {
            mChannel = new MethodChannel(binaryMessenger, viewCount);
            mChannel.setMethodCallHandler(this);
        }
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        LogUtil.write_Log("FlutterBanner", "call.method = " + call.method);

        switch (call.method) {
            case "setInterval":
                // A missing sec argument fails when unboxed to int, before setInterval runs.
                int sec = call.argument("sec");
                setInterval(sec);
                result.success(null);
                break;
            // Dart asks for loading with loadWidget here, not load; any unknown method name is
            // answered as not implemented.
            case "loadWidget":
                load();
                result.success(null);
                break;
            case "removeBanner":
                removeBanner();
                result.success(null);
                break;
            case "makeAdView":
                String zoneId = call.argument("zoneId");
                makeAdView(zoneId);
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

    @Override
    public void load() {
        LogUtil.write_Log("FlutterBanner", "FlutterBannerWidget - OBH ");
        LogUtil.write_Log("FlutterBanner", " Flutter addView for Widget ");
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Detaching first lets load run repeatedly: Android rejects adding a view that
                // still has a parent, and without this the old wrapper would stay in the
                // container.
                removeView();
                // Without a prior makeAdView there is no module, and nothing is loaded or
                // attached.
                if(null != mAdView) {
                    mAdView.load();

                    relativeLayout = new RelativeLayout(mActivity);

                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                    RelativeLayout.LayoutParams BannerParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

                    // CENTER_IN_PARENT combined with a wrap-content size centers the banner inside
                    // the wrapper.
                    BannerParams.addRule(RelativeLayout.CENTER_IN_PARENT, 1);

                    mAdView.setLayoutParams(BannerParams);

                    relativeLayout.addView(mAdView);

                    ConstraintLayout layout = (ConstraintLayout)mBannerView.findViewById(R.id.flutterBannerWidgetLayout);
                    layout.addView(relativeLayout);
                }
            }
        });
    }

    public void removeBanner() {
        LogUtil.write_Log("", "Flutter AdView Hide : ");
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(mAdView != null){
                    // The module is paused and detached but not released, so a later loadWidget
                    // reattaches it and loads it again.
                    mAdView.onPause();
                    removeView();
                }

            }
        });
    }

    /**
     * Runs on the UI thread from load and removeBanner, and so from dispose; each step checks for
     * a parent, so repeated calls do nothing.
     */
    public void removeView() {
        if(mAdView != null && mAdView.getParent() != null){
            LogUtil.write_Log("", "Flutter banner AD remove : ");
            // 기존 광고뷰 삭제
            ((ViewGroup) mAdView.getParent()).removeView(mAdView);
        }

        if(relativeLayout != null && relativeLayout.getParent() != null){
            LogUtil.write_Log("", "Flutter banner AD remove Layout : ");
            // 기존 광고뷰 삭제
            ((ViewGroup) relativeLayout.getParent()).removeView(relativeLayout);
        }
    }

    public void hideBannerView() {
        LogUtil.write_Log("", "Flutter AdView Hide : ");
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Both the ad view and its wrapper are hidden, and showBannerView reverses both.
                if(mAdView != null){
                    mAdView.setVisibility(View.GONE);
                }

                if(relativeLayout != null){
                    relativeLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    public void showBannerView() {
        LogUtil.write_Log("", "Flutter AdView Show : ");
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(mAdView != null){
                    mAdView.setVisibility(View.VISIBLE);
                }

                if(relativeLayout != null){
                    relativeLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
