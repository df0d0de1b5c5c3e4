/*
 * Loads a Google native ad through AdLoader and binds it into the host module's native layout.
 * loadAd initializes MobileAds, and only when initialization completes does loadAdMob run: it
 * destroys any earlier ad, wraps the host's inner container in the AdMob NativeAdView, applies the
 * global request configuration and starts the load. The loaded-ad listener maps headline, body,
 * call-to-action and icon onto whichever host views exist, swaps the custom media placeholder for
 * a MediaView, and reports success, failure, click or video end back to mNativeAd. admobNativeAd
 * and admobNativeView are shared by the load path, its callbacks and onDestroy, which clears both.
 */
package com.prilatec.sdk.adapter.admob;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.prilatec.sdk.AdEntry;
import com.prilatec.sdk.AdOption;
import com.prilatec.sdk.BMAdError;
import com.prilatec.sdk.Common;
import com.prilatec.sdk.LogUtil;
import com.prilatec.sdk.arpm.model.ARPMEntry;
import com.prilatec.sdk.defined.ADS;
import com.prilatec.sdk.nativead.CustomNativeAdLayout;
import com.prilatec.sdk.nativead.NativeAdBidmad;
import com.prilatec.sdk.nativead.NativeAdModule;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.Arrays;
import java.util.List;

/**
 * Builds on the native base class, which supplies the mNativeAd module, mAdEntry, mCustomView,
 * mAdCallToAction and mIconImage used throughout the load callbacks.
 */
public class NativeAdMobAdapter extends NativeAdBidmad {

    /**
     * 어댑터 식별 코드 (로그 및 콜백에 사용).
     */
    private static final String nSuccesCode = "ce56da00-1a18-11e9-9ed2-02c31b446301";

    /**
     * Native 구글 AdMob Native Object.
     */
    private AdLoader admobNativeAd;

    /**
     * Native 구글 AdMob NativeAd Object.
     */
    private NativeAd admobNativeView;

    /**
     * 생성자 - 비드매드 광고 종류와 광고에 사용되는 Object를 받아 초기화한다.
     * @param bd 비드매드 Native 광고 Class.
     * @param ai ad 관련 entry Object.
     * @param container 네이티브 광고 container.
     * @param mImageView Native Image Object.
     * @param mTitle  Native title Object.
     * @param mDescription Native text Object.
     * @param mIcon Native icon Object.
     * @param mAdCallToAction Native button Object.
     * @param arpm arpm Object.
     */
    public NativeAdMobAdapter(NativeAdModule bd, AdEntry ai, ViewGroup container, ImageView mImageView, TextView mTitle, TextView mDescription, ImageView mIcon, Button mAdCallToAction, ARPMEntry arpm) {
        super(bd, ai, container, mImageView, mTitle, mDescription, mIcon, mAdCallToAction, arpm);
    }

    /**
     * Admob 광고 호출하여 setting한다.
     */
    private void loadAdMob() {
        // Releases the ad from a previous load before requesting a new one, so at most one loaded
        // NativeAd is held and the field stays null until the new ad arrives.
        if(admobNativeView != null){
            admobNativeView.destroy();
        }
        admobNativeView = null;

        CustomNativeAdLayout layout = mNativeAd.getNativeAdContainer();
        // The container is initialized with this adapter's code and given fresh generated ids, so
        // repeated loads do not reuse stale view ids.
        layout.init(nSuccesCode);
        layout.setId(View.generateViewId());
        final NativeAdView adLayout = layout.getAdmobLayout();
        adLayout.setId(View.generateViewId());

        // An Android view can have only one parent, so the inner container is detached from
        // wherever it sits (for example the NativeAdView of a previous load) before it is added to
        // this load's NativeAdView.
        ViewGroup rootParent = (ViewGroup) mNativeAd.getNativeAdInnerContainer().getParent();
        if(rootParent != null) {
            rootParent.removeView(mNativeAd.getNativeAdInnerContainer());
        }
        adLayout.addView(mNativeAd.getNativeAdInnerContainer());

        // Muting is only ever switched on here; when the option is off the app-wide mute state is
        // left as it was.
        if(AdOption.getInstance().isUseMute()) {
            MobileAds.setAppMuted(true);
        }

        LogUtil.write_Log(nSuccesCode, "Ad code :" + mAdEntry.getAdcode());

        AdLoader.Builder builder = new AdLoader.Builder(mNativeAd.getContext(), mAdEntry.getAdcode());
        admobNativeAd = builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                // OnNativeAdLoadedListener implementation.
            @Override
            public void onNativeAdLoaded(NativeAd unifiedNativeAd) {
                // A null loader means onDestroy ran while the request was in flight, so the late
                // ad is destroyed and nothing is bound or reported.
                if(admobNativeAd == null){
                    if(unifiedNativeAd != null){
                        unifiedNativeAd.destroy();
                    }
                    return;
                }
                // The ad is bound only when it is non-null and the loader no longer reports
                // loading; otherwise the else branch reports a plain failure to the module.
                if(unifiedNativeAd != null && !admobNativeAd.isLoading()){
                    LogUtil.write_Log(nSuccesCode, "native AD loaded.");
                    admobNativeView = unifiedNativeAd;
                    // Get the video controller for the ad.
                    VideoController vc = admobNativeView.getMediaContent().getVideoController();

                    // An ad without video content is only logged; the end-of-video callback is
                    // registered only when there is video.
                    if (!vc.hasVideoContent()) {
                        LogUtil.write_Log(nSuccesCode, "native Video AD Not loaded.");
                    } else {
                        LogUtil.write_Log(nSuccesCode, "native Video AD loaded.");
                        // Create a new VideoLifecycleCallbacks object and pass it to the VideoController.
                        vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                            @Override
                            public void onVideoEnd() {
                                super.onVideoEnd();
                                LogUtil.write_Log(nSuccesCode, "onVideoEnd");
                                mNativeAd.onEnded();
                            }
                        });
                    }

                    // The MediaView takes the placeholder's layout params and its exact child
                    // index, so sibling order is kept; this happens only when the placeholder is
                    // attached to a parent.
                    if(mCustomView != null && mCustomView.getParent() != null){
                        MediaView mAdMedia = new MediaView(mNativeAd.getContext());
                        mAdMedia.setLayoutParams(mCustomView.getLayoutParams());
                        ViewGroup common = (ViewGroup)mCustomView.getParent();
                        int index = common.indexOfChild(mCustomView);
                        common.removeView(mCustomView);
                        mAdMedia.setId(View.generateViewId());
                        common.addView(mAdMedia,index);

                        adLayout.setMediaView(mAdMedia);
                    }

                    // Each asset is bound only when the host supplied the matching view, so a
                    // layout without, say, a body view simply skips that asset.
                    String adTitle ="", adMsg="", adCallToa ="";
                    if(mNativeAd.getTitleText() != null) {
                        adLayout.setHeadlineView(mNativeAd.getTitleText());
                        adTitle = unifiedNativeAd.getHeadline();
                        ((TextView) adLayout.getHeadlineView()).setText(adTitle);
                    }

                    if(mNativeAd.getBodyText() != null) {
                        adLayout.setBodyView(mNativeAd.getBodyText());
                        adMsg = unifiedNativeAd.getBody();
                        ((TextView) adLayout.getBodyView()).setText(adMsg);
                    }

                    if(mNativeAd.getAdCallToAction() != null) {
                        adLayout.setCallToActionView(mNativeAd.getAdCallToAction());
                        // A missing call-to-action hides the button with INVISIBLE, which keeps
                        // its space in the layout, whereas a missing icon below uses GONE, which
                        // removes it.
                        if (unifiedNativeAd.getCallToAction() == null) {
                            adLayout.getCallToActionView().setVisibility(View.INVISIBLE);
                        } else {
                            mAdCallToAction.setVisibility(View.VISIBLE);
                            adCallToa = unifiedNativeAd.getCallToAction();
                            ((Button) adLayout.getCallToActionView()).setText(adCallToa);
                        }
                    }

                    if(mNativeAd.getIconImage() != null) {
                        adLayout.setIconView(mNativeAd.getIconImage());
                        NativeAd.Image icon = unifiedNativeAd.getIcon();
                        if (icon == null) {
                            adLayout.getIconView().setVisibility(View.GONE);
                        } else {
                            mIconImage.setImageDrawable(icon.getDrawable());
                            adLayout.getIconView().setVisibility(View.VISIBLE);
                        }
                    }

                    // The ad is attached to the NativeAdView only after every available asset view
                    // has been assigned, and success is reported last.
                    adLayout.setNativeAd(unifiedNativeAd);

                    mNativeAd.loadSuccess();

                }else{
                    BMAdError ae = new BMAdError(301);
                    ae.printMsg(nSuccesCode,"isLoading");
                    mNativeAd.loadFailed(ADS.LOGTYPE.TYPE_FAIL.getName());
                }
            }
        }).withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError errorCode) {
                int code = errorCode.getCode();

                LogUtil.write_Log(nSuccesCode, "native AD onAdFailedToLoad : " + code);
                BMAdError ae = new BMAdError(301);
                ae.printMsg(nSuccesCode, errorCode.getMessage());

                // Error code 3 is reported to the module as a no-fill; every other code is
                // reported as a general failure.
                switch (code) {
                    case 3:
                        mNativeAd.loadFailed(ADS.LOGTYPE.TYPE_NOFILL.getName());
                        break;
                    default:
                        mNativeAd.loadFailed(ADS.LOGTYPE.TYPE_FAIL.getName());
                        break;
                }
            }

            @Override
            public void onAdOpened() {
                LogUtil.write_Log(nSuccesCode, "native AD onAdOpened()");
            }

            @Override
            public void onAdClicked() {
                LogUtil.write_Log(nSuccesCode, "native AD onAdClicked() - AdListener ");
                // Clicks are forwarded with this adapter's code; onAdOpened is only logged.
                mNativeAd.onClicked(nSuccesCode);
            }
        })
                .withNativeAdOptions(new NativeAdOptions.Builder()
                        .setMediaAspectRatio(NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_ANY)
                        .build())
                .build();

        // The configuration starts empty and gains test device ids only when one is configured and
        // the child-directed tag only when that option is set; MobileAds.setRequestConfiguration
        // applies it process-wide, not just to this request.
        RequestConfiguration.Builder reqConfigBuilder = new RequestConfiguration.Builder();
        RequestConfiguration requestConfiguration = reqConfigBuilder.build();
        if(!Common.getGgTestDeviceid().isEmpty()) {
            List<String> testDeviceIds = Arrays.asList(Common.getGgTestDeviceid());
            requestConfiguration = requestConfiguration.toBuilder().setTestDeviceIds(testDeviceIds).build();
        }

        if(AdOption.getInstance().isChildDirected()) {
            requestConfiguration = requestConfiguration.toBuilder().setTagForChildDirectedTreatment(RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE).build();
        }
        MobileAds.setRequestConfiguration(requestConfiguration);

        final AdRequest adRequest = new AdRequest.Builder()
                .build();

        admobNativeAd.loadAd(adRequest);

    }

    /**
     * Ad Loading시 호출되는 Override Method.
     */
    @Override
    public void loadAd() {
        // The try covers only the synchronous initialize call; anything thrown later inside
        // loadAdMob from the completion callback is not caught here.
        try {
            LogUtil.write_Log(nSuccesCode, "Adcode : " + mAdEntry.getAdcode());
            MobileAds.initialize(mNativeAd.getContext(), new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                    loadAdMob();
                }
            });

        } catch (Exception e) {
            LogUtil.write_Log(nSuccesCode, "Exception loadNativeAd : " + e.getMessage());
            BMAdError ae = new BMAdError(300);
            ae.printMsg(nSuccesCode, e.getMessage());
            mNativeAd.loadFailed(ADS.LOGTYPE.TYPE_FAIL.getName());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the loader makes any ad that still arrives be destroyed by the null check in
        // onNativeAdLoaded.
        if(admobNativeAd != null){
            admobNativeAd = null;
        }

        if(admobNativeView != null){
            admobNativeView.destroy();
        }
        admobNativeView = null;
    }
}
