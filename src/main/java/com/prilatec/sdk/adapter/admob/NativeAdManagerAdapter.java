/*
 * Loads a Google Ad Manager native ad and binds its headline, body, call to action, icon and media
 * into views that the module supplies, reporting success, failure and clicks back to the
 * NativeAdModule. loadAd initializes MobileAds, and its completion callback runs loadAdManager.
 * That method destroys any earlier ad, moves the module's inner container into the SDK's
 * NativeAdView, builds an AdLoader, sets the global request configuration and sends the request.
 * onDestroy shares the loader and the current ad; it nulls the loader, so an ad arriving
 * afterwards is destroyed instead of bound.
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
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.Arrays;
import java.util.List;

public class NativeAdManagerAdapter extends NativeAdBidmad {
    private static final String SUCCESS_CODE = "41350b05-4415-44b2-8e17-b5fe52d1bd6e";

    /**
     * Set when loadAdManager builds the loader and nulled by onDestroy; the load listener checks
     * it to tell a late result from a live one.
     */
    private AdLoader admanagerNativeAd;
    /**
     * The ad currently bound to the view; it is destroyed before each new load and again in
     * onDestroy, so the old ad is not left held.
     */
    private NativeAd admanagerbNativeView;

    public NativeAdManagerAdapter(NativeAdModule nativeAdModule, AdEntry adEntry, ViewGroup rootView, ImageView mIconImage,
                                  TextView mTitleText, TextView mBodyText, ImageView mCustomView, Button mAdCallToAction, ARPMEntry mArpmEntry) {

        super(nativeAdModule, adEntry, rootView, mIconImage, mTitleText, mBodyText, mCustomView, mAdCallToAction, mArpmEntry);
    }

    @Override
    public void loadAd() {
        try {
            LogUtil.write_Log(SUCCESS_CODE, "Adcode : " + mAdEntry.getAdcode());
            // The request is issued from the completion listener, so it waits for initialization;
            // the surrounding catch only covers exceptions thrown before initialize returns.
            MobileAds.initialize(mNativeAd.getContext(), new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                    loadAdManager();
                }
            });
        } catch (Exception ex) {
            new BMAdError(102).printMsg(SUCCESS_CODE, ex.getMessage());
            mNativeAd.loadFailed(ADS.LOGTYPE.TYPE_FAIL.getName());
        }
    }

    private void loadAdManager() {
        if (admanagerbNativeView != null) {
            admanagerbNativeView.destroy();
        }
        admanagerbNativeView = null;
        NativeAdView admanagerMediaView;

        CustomNativeAdLayout layout = mNativeAd.getNativeAdContainer();
        // The container is initialised with this adapter's code before getAdmobLayout is read; the
        // NativeAdView it returns hosts the inner container and the asset views registered below.
        layout.init(SUCCESS_CODE);
        admanagerMediaView = layout.getAdmobLayout();

        // A view can have only one parent, so the inner container is detached from wherever it
        // sits, for example an earlier load's layout, before addView, which would otherwise throw.
        ViewGroup parent = (ViewGroup) mNativeAd.getNativeAdInnerContainer().getParent();
        if (parent != null) {
            parent.removeView(mNativeAd.getNativeAdInnerContainer());
        }

        admanagerMediaView.addView(mNativeAd.getNativeAdInnerContainer());

        AdLoader.Builder builder = new AdLoader.Builder(mNativeAd.getContext(), mAdEntry.getAdcode());
        admanagerNativeAd = builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd unifiedNativeAd) {
                // A null loader means onDestroy ran while the request was in flight, so the
                // incoming ad is destroyed and nothing is bound or reported.
                if (admanagerNativeAd == null) {
                    if (unifiedNativeAd != null) {
                        unifiedNativeAd.destroy();
                    }
                    return;
                }
                // A missing ad, or a loader still reporting isLoading, is treated as a failed load
                // and reported as TYPE_FAIL without binding anything.
                if (unifiedNativeAd == null || admanagerNativeAd.isLoading()) {
                    new BMAdError(301).printMsg(null, "isLoading");
                    mNativeAd.loadFailed(ADS.LOGTYPE.TYPE_FAIL.getName());
                    return;
                }

                LogUtil.write_Log(SUCCESS_CODE, "native AD loaded.");
                admanagerbNativeView = unifiedNativeAd;

                //Video
                VideoController mVideoController = admanagerbNativeView.getMediaContent().getVideoController();
                // Video content only changes the log line and registers a lifecycle callback; the
                // asset binding below is the same for video and image ads.
                if (mVideoController.hasVideoContent()) {
                    LogUtil.write_Log(SUCCESS_CODE, "native Video AD loaded.");
                    mVideoController.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                        @Override
                        public void onVideoEnd() {
                            super.onVideoEnd();
                        }
                    });
                } else {
                    LogUtil.write_Log(SUCCESS_CODE, "native Video AD Not loaded.");
                }

                // The placeholder image is swapped for a MediaView at the same index with the same
                // layout params, keeping its place in the layout. The swap is skipped when an
                // earlier load already took the placeholder out.
                if (mCustomView != null && mCustomView.getParent() != null) {
                    MediaView mediaView = new MediaView(mNativeAd.getContext());
                    mediaView.setLayoutParams(mCustomView.getLayoutParams());

                    ViewGroup vg = (ViewGroup) mCustomView.getParent();
                    int index = vg.indexOfChild(mCustomView);

                    vg.removeView(mCustomView);
                    vg.addView(mediaView, index);

                    // Only a freshly inserted MediaView is registered, so when the swap is skipped
                    // this pass registers none.
                    admanagerMediaView.setMediaView(mediaView);
                }

                // Each asset is registered and filled only when the module supplies its view; a
                // null view leaves that asset unbound, and the cast below reads back the TextView
                // just registered.
                if (mNativeAd.getTitleText() != null) {
                    admanagerMediaView.setHeadlineView(mNativeAd.getTitleText());
                    String title = admanagerbNativeView.getHeadline();
                    ((TextView) admanagerMediaView.getHeadlineView()).setText(title);
                }
                if (mNativeAd.getBodyText() != null) {
                    admanagerMediaView.setBodyView(mNativeAd.getBodyText());
                    String description = admanagerbNativeView.getBody();
                    ((TextView) admanagerMediaView.getBodyView()).setText(description);
                }

                if (mNativeAd.getAdCallToAction() != null) {
                    admanagerMediaView.setCallToActionView(mNativeAd.getAdCallToAction());
                    // With no call to action the button is made INVISIBLE, which keeps its space
                    // in the layout, whereas a missing icon below uses GONE and collapses its
                    // space.
                    if (admanagerbNativeView.getCallToAction() == null) {
                        admanagerMediaView.getCallToActionView().setVisibility(View.INVISIBLE);
                    } else {
                        // Visibility is set on the constructor's mAdCallToAction, while the text
                        // goes to the view registered from the module.
                        mAdCallToAction.setVisibility(View.VISIBLE);
                        ((Button) admanagerMediaView.getCallToActionView()).setText(admanagerbNativeView.getCallToAction());
                    }
                }

                if (mNativeAd.getIconImage() != null) {
                    admanagerMediaView.setIconView(mNativeAd.getIconImage());
                    NativeAd.Image icon = admanagerbNativeView.getIcon();

                    if (icon == null) {
                        admanagerMediaView.getIconView().setVisibility(View.GONE);
                    } else {
                        // The drawable goes on the constructor's mIconImage, and VISIBLE is set
                        // explicitly because a previous ad without an icon may have left the
                        // registered icon view GONE.
                        mIconImage.setImageDrawable(icon.getDrawable());
                        admanagerMediaView.getIconView().setVisibility(View.VISIBLE);
                    }
                }
                // setNativeAd comes after every asset view is registered, and loadSuccess is
                // reported only once that binding is done.
                admanagerMediaView.setNativeAd(unifiedNativeAd);

                mNativeAd.loadSuccess();
            }
        }).withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError errorCode) {
                // count holds the load error code, which decides between TYPE_NOFILL and TYPE_FAIL
                // below.
                int count = errorCode.getCode();
                LogUtil.write_Log(SUCCESS_CODE, "native AD onAdFailedToLoad : " + count);
                new BMAdError(301).printMsg(SUCCESS_CODE, errorCode.getMessage());

                if (3 == count) {
                    //Ad request successful, but no ad returned due to lack of ad inventory.
                    mNativeAd.loadFailed(ADS.LOGTYPE.TYPE_NOFILL.getName());
                } else {
                    //Any other load failure
                    mNativeAd.loadFailed(ADS.LOGTYPE.TYPE_FAIL.getName());
                }
            }

            @Override
            public void onAdClicked() {
                LogUtil.write_Log(SUCCESS_CODE, "native AD onAdClicked() - AdListener ");
                // Clicks are forwarded to the module tagged with this adapter's code; onAdOpened
                // below only logs.
                mNativeAd.onClicked(SUCCESS_CODE);
            }

            @Override
            public void onAdOpened() {
                LogUtil.write_Log(SUCCESS_CODE, "native AD onAdOpened()");

            }
        }).withNativeAdOptions(new NativeAdOptions.Builder()
                .build()).build();

        // Built as in the interstitial adapters: default settings, one test-device id when
        // Common.getGgTestDeviceid is not empty, and the child-directed tag when AdOption asks for
        // it, all applied globally before loadAd.
        RequestConfiguration.Builder bu = new RequestConfiguration.Builder();
        RequestConfiguration mRequestConfig = bu.build();

        if (!Common.getGgTestDeviceid().isEmpty()) {
            List<String> testDeviceIds = Arrays.asList(Common.getGgTestDeviceid());
            mRequestConfig = mRequestConfig.toBuilder().setTestDeviceIds(testDeviceIds).build();
        }
        if (AdOption.getInstance().isChildDirected()) {
            MobileAds.setRequestConfiguration(mRequestConfig.toBuilder().setTagForChildDirectedTreatment(RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE).build());
        } else {
            MobileAds.setRequestConfiguration(mRequestConfig);
        }

        final AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder()
                .build();
        admanagerNativeAd.loadAd(adRequest);
    }

    @Override
    public void onDestroy() {
        // Nulling the loader makes a result still in flight destroy itself in the load listener
        // rather than being bound.
        super.onDestroy();
        if (admanagerNativeAd != null) {
            admanagerNativeAd = null;
        }
        if (admanagerbNativeView != null) {
            // The bound ad is destroyed and then cleared, so a later onDestroy or reload does not
            // destroy it a second time.
            admanagerbNativeView.destroy();
        }
        admanagerbNativeView = null;
    }
}
