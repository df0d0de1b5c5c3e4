/*
 * Fills a caller-supplied native ad layout with a single product from a remote feed. loadAd builds
 * the listener and then requests data. The subscriber copies the first item of "data" into
 * coupangEntry and has Picasso load the product image into mCustomView. Once the bitmap arrives,
 * the listener reports success and setAdElement fills in the title, price, icon, click handler, ad
 * sign and report button, attaches the container to mLayout and pings the impression URL. Any
 * empty response or failed step reports a no-fill. A click opens the landing page and starts a
 * frequency block.
 */
package com.prilatec.sdk.adapter.coupang;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.prilatec.sdk.AdEntry;
import com.prilatec.sdk.AdFrequency;
import com.prilatec.sdk.BMAdError;
import com.prilatec.sdk.ConnectionUtil;
import com.prilatec.sdk.LogUtil;
import com.prilatec.sdk.adapter.coupang.model.CoupangConfig;
import com.prilatec.sdk.adapter.coupang.model.CoupangEntry;
import com.prilatec.sdk.arpm.model.ARPMEntry;
import com.prilatec.sdk.defined.ADS;
import com.prilatec.sdk.nativead.NativeAdBidmad;
import com.prilatec.sdk.nativead.NativeAdModule;
import com.prilatec.sdk.view.AdSimbol;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Picasso.LoadedFrom;
import com.squareup.picasso.Target;

import org.json.JSONArray;
import org.json.JSONObject;

public class NativeCoupangAdapter extends NativeAdBidmad {
    // Picasso holds its Target weakly: the adapter keeps it until the image arrives.
    private Target imageTarget;
    /**
     * Created in loadAd before the request starts; every callback below calls it, so loadCoupang
     * must not run before setListener.
     */
    private NativeAdCoupangListener mCoupangNativeAdListener = null;
    private CoupangEntry coupangEntry = null;
    private JSONArray coupangAdData = null;
    /**
     * Split once at construction on the literal "|"; the fourth field is used as the block time in
     * minutes when the ad is clicked.
     */
    private String[] adcode = null;

    public NativeCoupangAdapter(NativeAdModule buNativeAd, AdEntry mAdentry, ViewGroup adplrLayout, ImageView customViewResourceNo,
                                TextView titleViewRN, TextView descViewRN, ImageView iconViewRN, Button callToActionViewRN, ARPMEntry ARPMEntry) {
        super(buNativeAd, mAdentry, adplrLayout, customViewResourceNo, titleViewRN, descViewRN, iconViewRN, callToActionViewRN, ARPMEntry);
        this.coupangEntry = new CoupangEntry();
        this.adcode = mAdEntry.getAdcode().split("\\|");
    }

    private void loadCoupang() {
        CoupangConfig.requestAd(mAdEntry)
                .subscribe(coupangApiResponseData -> {
                            LogUtil.write_Log("d34710de-0e82-11ee-bb90-026864a21938", "coupang pass result : " + coupangApiResponseData.toString());
                            String message = coupangApiResponseData.getString("Message");
                            coupangAdData = coupangApiResponseData.getJSONArray("data");
                            // Only a "success" message together with a non-empty "data" array
                            // leads to rendering; anything else is a no-fill.
                            if(message.equals("success") && coupangAdData != null && coupangAdData.length() != 0) {
                                LogUtil.write_Log("d34710de-0e82-11ee-bb90-026864a21938", "coupangAdData is : " + coupangAdData);
                                // Only the first product is shown; any further items in the array
                                // are ignored.
                                JSONObject coupangAdDataObject = coupangAdData.getJSONObject(0);
                                coupangEntry.setImage(coupangAdDataObject.getString("productImage"));
                                coupangEntry.setTitle(coupangAdDataObject.getString("productName"));
                                // getInt throws a JSONException if the field is missing or can't
                                // be read as an int, which ends this handler.
                                coupangEntry.setPrice(coupangAdDataObject.getInt("productPrice"));
                                coupangEntry.setLanding_url(coupangAdDataObject.getString("productUrl"));
                                coupangEntry.setImp_url(coupangAdDataObject.getString("impressionUrl"));

                                // The part after "url=" is Base64-encoded for the report page
                                String landing_url = coupangEntry.getLanding_url();
                                // For "p?url=xyz", urlIndex is 2 and substring(6) gives "xyz". If
                                // "url=" is absent, indexOf returns -1 and substring(3) keeps
                                // everything from the fourth character on.
                                int urlIndex = landing_url.indexOf("url=");
                                String product_url_runc = landing_url.substring(urlIndex+4);
                                // getBytes uses the platform default charset. NO_WRAP keeps the
                                // Base64 text on one line, and Uri.encode then escapes '+', '/'
                                // and '=' so the value can travel in a query parameter.
                                String product_url_encoded = Uri.encode(Base64.encodeToString(product_url_runc.getBytes(),Base64.NO_WRAP));
                                coupangEntry.setProduct_url(product_url_encoded);

                                // Without a main image view the ad has nowhere to render, so it
                                // reports a no-fill without loading the image.
                                if (mCustomView != null) {
                                    Picasso.get().load(Uri.parse(coupangEntry.getImage())).into(imageTarget = new Target() {
                                        @Override
                                        public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                                            LogUtil.write_Log("d34710de-0e82-11ee-bb90-026864a21938", "adopCoupangNativeAd main Image load failure");
                                            // A failed image download is reported as a no-fill,
                                            // the same as an empty response.
                                            mCoupangNativeAdListener.onFailedAd();
                                        }

                                        @Override
                                        public void onBitmapLoaded(Bitmap bitmap, LoadedFrom from) {
                                            mCustomView.setImageBitmap(bitmap);
                                            // Success is reported before setAdElement runs, so
                                            // loadSuccess is called before the container is
                                            // attached to mLayout.
                                            mCoupangNativeAdListener.onLoadAd();
                                            setAdElement(coupangEntry.getTitle(), coupangEntry.getPrice());
                                        }

                                        @Override
                                        public void onPrepareLoad(Drawable placeHolderDrawable) {

                                        }
                                    });
                                } else {
                                    LogUtil.write_Log("d34710de-0e82-11ee-bb90-026864a21938", "AdopCoupang NativeAd Main Image Resource NotFound");
                                    mCoupangNativeAdListener.onFailedAd();
                                }
                            }else {
                                LogUtil.write_Log("d34710de-0e82-11ee-bb90-026864a21938", "coupangAdData.length() 0 ");
                                mCoupangNativeAdListener.onFailedAd();
                            }
                        },
                        throwable -> {
                            LogUtil.write_Log("d34710de-0e82-11ee-bb90-026864a21938", "Adop Coupang NativeAd Data Pasing Error : " + throwable.toString());
                            mCoupangNativeAdListener.onFailedAd();
        });
    }


    /**
     * Runs only after the image has loaded. mCustomView is non-null by then, and its parent hosts
     * the ad sign and the report button.
     */
    private void setAdElement(String title, int Price) {

        if (mTitleText != null) {
            mTitleText.setText(title);
        }

        if (mAdCallToAction != null) {
            // The price gets no digit grouping: 12900 is shown as "12900원".
            mAdCallToAction.setText(Price + "원");
        }

        if (mIconImage != null) {
            mIconImage.setBackgroundResource(R.drawable.coupang_icon);
        }

        // The whole inner container is the click target. It opens the landing URL through the
        // current activity and then runs the listener's click callback.
        mNativeAd.getNativeAdInnerContainer().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.write_Log("d34710de-0e82-11ee-bb90-026864a21938", "adImage Button Event");
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(coupangEntry.getLanding_url()));
                mNativeAd.getCurrentActivity().startActivity(intent);
                mCoupangNativeAdListener.onClickAd();
            }
        });

        // ViewGroup.addView throws if the child already has a parent, so the container is detached
        // here before the addView below.
        ViewGroup nativeAdParent = (ViewGroup) mNativeAd.getNativeAdInnerContainer().getParent();
        if (nativeAdParent != null) {
            nativeAdParent.removeView(mNativeAd.getNativeAdInnerContainer());
        }

        // The sign and the report button sit at the same position on the same parent and differ
        // only in size and margins.
        AdSimbol symbol = new AdSimbol.Builder()
                .setContext(mNativeAd.getContext())
                .setParentView((ViewGroup) mCustomView.getParent())
                .setSize(12)
                .setPosition(7)
                .build();
        symbol.attachAdSign();

        AdSimbol reportBtn = new AdSimbol.Builder()
                .setContext(mNativeAd.getContext())
                .setParentView((ViewGroup) mCustomView.getParent())
                .setSize(15)
                .setPosition(7)
                .setMargin(20,2,2,2)
                .build();
        reportBtn.attachAdReport().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // The activity is started from getContext(), which may not be an Activity, and
                // starting an activity from a non-Activity context requires NEW_TASK.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // product1 carries the Base64, URI-escaped tail of the landing URL that was built
                // in loadCoupang.
                intent.setData(Uri.parse("https://cdn.example/app-report/index.html?product1="+coupangEntry.getProduct_url()));
                mNativeAd.getContext().startActivity(intent);
            }
        });

        mLayout.addView(mNativeAd.getNativeAdInnerContainer());
        // Impression ping runs off the main thread
        new Thread(() -> ConnectionUtil.getJSONDataFromUrl(coupangEntry.getImp_url())).start();
    }


    private void setListener() {
        mCoupangNativeAdListener = new NativeAdCoupangListener() {
            @Override
            public void onClickAd() {
                LogUtil.write_Log("d34710de-0e82-11ee-bb90-026864a21938", "onClickAd");

                AdFrequency adFreq = AdFrequency.getInstance(mNativeAd.getContext());
                // Minutes to milliseconds: an adcode[3] of "10" gives 600000.
                adFreq.setAdBlockTime(Integer.parseInt(adcode[3])*1000*60);
                adFreq.start();
                // The frequency block starts before the module is told about the click.
                mNativeAd.onClicked("d34710de-0e82-11ee-bb90-026864a21938");
            }

            @Override
            public void onFailedAd() {
                LogUtil.write_Log("d34710de-0e82-11ee-bb90-026864a21938", "onFailedAd");
                mNativeAd.loadFailed(ADS.LOGTYPE.TYPE_NOFILL.getName());
            }

            @Override
            public void onLoadAd() {
                LogUtil.write_Log("d34710de-0e82-11ee-bb90-026864a21938", "onLoadAd");
                mNativeAd.loadSuccess();
            }
        };
    }


    @Override
    public void loadAd() {
        // Only exceptions thrown here synchronously reach this catch and are reported as
        // TYPE_FAIL. Failures inside the asynchronous callbacks go through the listener as
        // TYPE_NOFILL.
        try {
            setListener();
            loadCoupang();
        } catch (Exception e) {
            LogUtil.write_Log("d34710de-0e82-11ee-bb90-026864a21938", "Exception loadAdview : " + e.getMessage());
            BMAdError error = new BMAdError(300);
            error.printMsg("d34710de-0e82-11ee-bb90-026864a21938", e.getMessage());
            mNativeAd.loadFailed(ADS.LOGTYPE.TYPE_FAIL.getName());
        }
    }

    /**
     * Callbacks the adapter raises on itself; the only implementation is the one built in
     * setListener.
     */
    public interface NativeAdCoupangListener {
        void onFailedAd();

        void onLoadAd();

        void onClickAd();
    }
}
