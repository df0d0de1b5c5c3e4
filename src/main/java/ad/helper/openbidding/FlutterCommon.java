/*
 * Bridges a Flutter plugin's common method channel to the Android SDK. initChannel creates that
 * channel once and dispatches each incoming method name to initialization, consent, ad-free and
 * per-ad-type setup. For the ad types, setup builds a fresh channel name, hands it to a new
 * Flutter ad object that listens on it, and returns the name to Dart so Dart can talk to that
 * object. The activity must be supplied through setActivity before most calls, because
 * initialization, consent and the ad objects all use it. Callbacks that may arrive on other
 * threads are posted to the UI thread before Dart is invoked.
 */
package ad.helper.openbidding;

import ad.helper.openbidding.adview.FlutterAdView;
import ad.helper.openbidding.adview.flutterwidget.FlutterBannerRefinedWidgetController;
import ad.helper.openbidding.adview.flutterwidget.FlutterBannerRefinedWidgetFactory;
import ad.helper.openbidding.adview.flutterwidget.FlutterBannerWidgetFactory;
import ad.helper.openbidding.initialize.BidmadInitializeListener;
import ad.helper.openbidding.interstitial.FlutterInterstitial;
import ad.helper.openbidding.nativead.flutterwidget.FlutterNativeAdWidgetFactory;
import ad.helper.openbidding.reward.FlutterReward;

import android.app.Activity;

import com.prilatec.sdk.AdOption;
import com.prilatec.sdk.LogUtil;
import com.prilatec.sdk.userinfo.consent.Consent;
import com.prilatec.sdk.userinfo.consent.FlutterGoogleGDPRConsent;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.UUID;

public class FlutterCommon {

    /**
     * Static, so each view factory is registered at most once while the class is loaded, even
     * across several FlutterCommon instances.
     */
    private static boolean initBannerWidgetFactory = false;
    private static boolean initBannerWidgetFactoryController = false;

    /**
     * Joined with a random UUID to name each ad object's channel, for example com.bidmad.sdk/
     * followed by the 36-character UUID text.
     */
    private String chanNmPrefix = "com.bidmad.sdk/";
    private String defualtChannelNm = "com.bidmad.sdk.common/Flutter";

    private MethodChannel mChannel;

    private Activity mActivity = null;

    private FlutterPlugin.FlutterPluginBinding mFlutterBinding;

    public FlutterCommon(FlutterPlugin.FlutterPluginBinding flutterPluginBinding) {
        mFlutterBinding = flutterPluginBinding;
    }

    private boolean isAdBlock() {
        // True means ads are blocked, since it compares against STATUS_AD_BLOCK; Dart reaches this
        // through isAdFree, and mActivity must already be set.
        return AdFreeInformation.getInstance(mActivity.getApplicationContext()).getAdFreeStatus() == AdFreeInformation.STATUS_AD_BLOCK;
    }

    private void setAdFreeEventListener() {

        // The AdFreeInformation singleton holds only one listener, so this replaces any listener
        // set before.
        AdFreeInformation.getInstance(mActivity.getApplicationContext()).setOnAdFreeListener(new AdFreeInformation.AdFreeEventListener() {
            @Override
            public void onAdStatus(boolean status) {

                // MethodChannel calls must be made on the platform main thread, and this class
                // does not control which thread the change callback runs on.
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mChannel.invokeMethod("onAdStatus", status);
                    }
                });

            }
        });

    }

    public int getGDPRSetting() {

        // Kept as the result when mActivity is null; otherwise the value comes from Consent.
        int retValue = -2;

        if (mActivity != null) {
            Consent consent = new Consent(mActivity.getApplicationContext());
            retValue = consent.getGdprConsentForOtherPlatform();
        } else {
            LogUtil.write_Log("FlutterCommon", "Activity is Null");
        }

        return retValue;
    }

    public void initChannel() {

        // Guarded so that repeated calls keep the first channel and handler instead of creating a
        // second one.
        if (mChannel == null) {

            // Final so the handler can pass it on to the per-type channels it creates.
            final BinaryMessenger binaryMessenger = mFlutterBinding.getBinaryMessenger();

            mChannel = new MethodChannel(binaryMessenger, defualtChannelNm);

            mChannel.setMethodCallHandler(
                    new MethodChannel.MethodCallHandler() {
                        @Override
                        public void onMethodCall(MethodCall call, MethodChannel.Result result) {

                            switch (call.method) {
                                case "initializeSdk":
                                    // A missing appKey gives null, which is passed on as the site
                                    // id.
                                    String siteId = call.argument("appKey");
                                    initializeSdk(siteId);
                                    result.success(null);
                                    break;
                                case "initializeSdkWithCallback":
                                    String siteId2 = call.argument("appKey");
                                    initializeSdkWithListener(siteId2);
                                    result.success(null);
                                    break;
                                case "setCUID":
                                    String cuid = call.argument("cuid");
                                    setCUID(cuid);
                                    result.success(null);
                                    break;
                                case "setDebugging":

                                    // isDebug must be present, because the Boolean is unboxed when
                                    // it is passed to setDebugging.
                                    Boolean isDebug = call.argument("isDebug");
                                    setDebugging(isDebug);
                                    result.success(null);
                                    break;
                                case "getGDPRSetting":
                                    result.success(getGDPRSetting());
                                    break;
                                case "setUseArea":
                                    // Reads the whole arguments object as a Boolean rather than a
                                    // named argument, so Dart must send a bare bool;
                                    // setGDPRSetting below works the same way.
                                    Boolean isUseArea = (Boolean) call.arguments;
                                    setUseArea(isUseArea);
                                    result.success(null);
                                    break;
                                case "setGDPRSetting":
                                    Boolean isConsent = (Boolean) call.arguments;
                                    setGDPRSetting(isConsent);
                                    result.success(null);
                                    break;
                                case "isAdFree":
                                    result.success(isAdBlock());
                                    break;
                                case "setAdFreeEventListener":
                                    setAdFreeEventListener();
                                    result.success(null);
                                    break;
                                case "getActivity":
                                    // Activity Get.
                                    Activity activity = getActivity();
                                    if (activity != null) {
                                        result.success(activity.toString());
                                    } else {
                                        result.error("s1", "s2", "");
                                    }
                                    break;
                                case "initBannerChannel":          //할당된 채널 값 전달하기.
                                    // Each init case replies through the private initChannel,
                                    // which sends the channel name or an error itself, so no
                                    // result is sent here.
                                    initChannel("Banner", binaryMessenger, call, result);
                                    break;
                                case "initBannerWidget":
                                    initChannel("BannerWidget", binaryMessenger, call, result);
                                    break;
                                case "initBannerRefinedChannel":          //할당된 채널 값 전달하기.
                                    initChannel("BannerRefinedWidget", binaryMessenger, call, result);
                                    break;
                                case "initInterstitialChannel":    //할당된 채널 값 전달하기.
                                    initChannel("Interstitial", binaryMessenger, call, result);
                                    break;
                                case "initRewardChannel":          //할당된 채널 값 전달하기.
                                    initChannel("Reward", binaryMessenger, call, result);
                                    break;
                                case "initNativeAdWidget":
                                    initChannel("NativeAdWidget", binaryMessenger, call, result);
                                    break;
                                case "initGDPRforGoogle":
                                    initChannel("GoogleGDPR", binaryMessenger, call, result);
                                    break;
                                default:
                                    // Unknown names are answered as not implemented, which Dart
                                    // receives as a MissingPluginException.
                                    result.notImplemented();
                                    break;
                            }
                        }
                    }
            );
        }
    }

    public void initializeSdk(String siteId) {
        // Uses the listener stored in BidmadCommon, so the last one stored there, possibly by
        // initializeSdkWithListener, also receives this result.
        BidmadCommon.initializeSdk(mActivity, siteId);
    }

    public void initializeSdkWithListener(String siteId) {
        LogUtil.write_Log("FlutterCommon", "initializeSdkWithListener");

        // This listener also becomes BidmadCommon's stored listener, so later plain initializeSdk
        // calls report to Dart through onInitialized as well.
        BidmadCommon.initializeSdk(mActivity, siteId, new BidmadInitializeListener() {
            @Override
            public void onInitialized(boolean status) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Posted to the UI thread because the channel must be invoked from the
                        // platform main thread.
                        mChannel.invokeMethod("onInitialized", status);
                    }
                });
            }
        });
    }

    public void setCUID(String cuid) {
        AdOption.getInstance().setCuid(cuid);
    }

    public void setDebugging(boolean debugging) {
        BidmadCommon.setDebugging(debugging);
    }

    public void setGDPRSetting(boolean isConsent) {
        if (mActivity != null) {
            Consent consent = new Consent(mActivity.getApplicationContext());
            consent.setGdprConsent(isConsent);
        } else {
            LogUtil.write_Log("FlutterCommon", "Activity is Null");
        }
    }

    public void setUseArea(boolean isUseAreaCheck) {
        if (mActivity != null) {
            Consent consent = new Consent(mActivity.getApplicationContext(), isUseAreaCheck);
        } else {
            LogUtil.write_Log("FlutterCommon", "Activity is Null");
        }
    }


    private void initChannel(String type, BinaryMessenger binaryMessenger, MethodCall call, MethodChannel.Result result) {
        // A new name is generated for every type, including GoogleGDPR, which replies with a fixed
        // name instead.
        String chanNm = chanNmPrefix + UUID.randomUUID().toString();
        switch (type) {
            case "BannerWidget":
                // The factory is registered only once; later calls just return a new name, and
                // nothing in this method binds that name to a listener.
                if (!initBannerWidgetFactory) {
                    mFlutterBinding.getPlatformViewRegistry().registerViewFactory("BidmadBannerWidget", new FlutterBannerWidgetFactory(getActivity(), binaryMessenger));
                    initBannerWidgetFactory = true;
                }
                result.success(chanNm);
                break;
            case "BannerRefinedWidget":
                // A new controller listens on the fresh name on every call, while its view factory
                // is registered only the first time.
                FlutterBannerRefinedWidgetController flutterBannerRefinedWidgetController = new FlutterBannerRefinedWidgetController(getActivity(), binaryMessenger);
                flutterBannerRefinedWidgetController.initChannel(binaryMessenger, chanNm);
                result.success(chanNm);
                if (!initBannerWidgetFactoryController) {
                    mFlutterBinding.getPlatformViewRegistry().registerViewFactory("BidmadBannerRefinedWidget", new FlutterBannerRefinedWidgetFactory(getActivity()));
                    initBannerWidgetFactoryController = true;
                }
                break;
            case "Banner":
                FlutterAdView flutterAdView = new FlutterAdView(getActivity());
                flutterAdView.initChannel(binaryMessenger, chanNm);
                result.success(chanNm);
                break;
            case "Interstitial":
                FlutterInterstitial flutterInterstitial = new FlutterInterstitial(getActivity());
                flutterInterstitial.initChannel(binaryMessenger, chanNm);
                result.success(chanNm);
                break;
            case "Reward":
                FlutterReward flutterReward = new FlutterReward(getActivity());
                flutterReward.initChannel(binaryMessenger, chanNm);
                result.success(chanNm);
                break;
            case "GoogleGDPR":
                FlutterGoogleGDPRConsent flutterGoogleGDPRConsent = new FlutterGoogleGDPRConsent(getActivity());
                // This consent object listens on its own fixed channel, so that name is returned
                // instead of chanNm.
                flutterGoogleGDPRConsent.initChannel(binaryMessenger);
                result.success("com.bidmad.sdk.GoogleGDPR/Flutter");
                break;
            case "NativeAdWidget":

                String layoutNm = call.argument("layoutName");

                // No flag guards this registration, and each time the factory is built with the
                // layoutName from the current call.
                mFlutterBinding.getPlatformViewRegistry().registerViewFactory(
                        "BidmadNativeAdWidget", new FlutterNativeAdWidgetFactory(getActivity(), binaryMessenger, layoutNm));

                result.success(chanNm);
                break;
            default:
                result.error("s1", "s2", null);
                break;
        }
    }

    public Activity getActivity() {
        return mActivity;
    }

    /**
     * Must be called before channel calls that use the activity; getGDPRSetting, setGDPRSetting
     * and setUseArea log and skip their work while it is null.
     */
    public void setActivity(Activity activity) {
        mActivity = activity;
    }

}
