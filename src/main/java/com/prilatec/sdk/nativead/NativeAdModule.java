/*
 * Shows a native ad inside a FrameLayout by walking a server-supplied waterfall of ad network
 * entries. After setAdInfo and setViewForInteraction, load inflates the developer's layout,
 * fetches the advertising ID off the main thread, then asks DataParsingTask for the entry list.
 * callAdNetwork then builds the matching adapter by reflection and hands it this module plus the
 * developer's views. nFailCount is the shared cursor into mAdList: loadFailed and
 * loadBiddingFailed move it forward, and when the list runs out the module shows a house ad if a
 * main image resource is set, or reports failure to the listener.
 */
package com.prilatec.sdk.nativead;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prilatec.sdk.AdEntry;
import com.prilatec.sdk.AdWeight;
import com.prilatec.sdk.BMAdError;
import com.prilatec.sdk.Common;
import com.prilatec.sdk.ConnectionUtil;
import com.prilatec.sdk.DataParsingTask;
import com.prilatec.sdk.LogUtil;
import com.prilatec.sdk.Reflection;
import com.prilatec.sdk.ReflectionFactor;
import com.prilatec.sdk.adapters.AdapterUtil;
import com.prilatec.sdk.arpm.ARPMLabel;
import com.prilatec.sdk.arpm.model.ARPMEntry;
import com.prilatec.sdk.defined.ADS;
import com.prilatec.sdk.userinfo.DeviceInfo;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class NativeAdModule extends FrameLayout {
    public NativeListener NativeListener = null;
    public Activity mActivity;
    public Context mContext;
    public NativeAdBidmad AdNetworkAdapter = null;
    public String directNo;
    /**
     * Resource IDs for the house ad; a non-zero iHouseMainImage is what each fallback path checks
     * before showing the house ad instead of reporting failure.
     */
    public int iHouseMainImage, iHouseIconImage;
    /**
     * Index of the current entry in mAdList. At 0 it makes callAdNetwork apply weighting; it is
     * reset to 0 on success and at the end of each waterfall.
     */
    public int nFailCount = 0;
    public List<AdEntry> mAdList;
    public DeviceInfo info;
    /**
     * Passed unchanged to each adapter's constructor.
     */
    public ARPMEntry labelInfo;
    public ARPMLabel mArpmLabel;
    /**
     * The entry being tried. setAdInfo must create it before load, because the ADID callback
     * writes the country into it and sends it as the DataParsingTask request; afterwards it is
     * replaced by entries from mAdList.
     */
    public AdEntry mAdinfo;
    public String sHouseTitleText, sHouseBodyText, sHouseButtonText;
    public boolean isEnded = false;
    public boolean isPaused = false;
    /**
     * Counts finished waterfalls; loadBiddingFailed compares it before and after callAdNetwork to
     * learn whether that call reached the end of the list.
     */
    private int nWaterfallCount = 0;
    /**
     * Created invisible in initUI, handed to each adapter as its ad container, and attached and
     * shown only by loadSuccess.
     */
    public CustomNativeAdLayout mContainerLayout;
    /**
     * Resource IDs from setViewForInteraction; createDetailView resolves them inside the inflated
     * detail layout.
     */
    public int mMainImageID, mIconID, mTextID, mTitleID, mActionID, mDetailLayoutID;
    public ImageView mMainImage, mIconView;
    public TextView mBodyView, mTitleView;
    public Button mAdCallToAction;
    public View mDetailLayout;

    /**
     * Keeps the given context for the container and device info; mActivity is set only when that
     * context is an Activity, so getCurrentActivity can return null.
     */
    public NativeAdModule(Context context) {
        super(context);
        mContext = context;
        if (context instanceof Activity) {
            mActivity = (Activity) context;
        }
        initUI();
    }


    public NativeAdModule(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        if (context instanceof Activity) {
            mActivity = (Activity) context;
        }
        initUI();
    }


    /**
     * Unlike the Context constructors, this stores the application context in mContext, so the
     * container and DeviceInfo are built on it while getContext() and layout inflation use the
     * activity.
     */
    public NativeAdModule(Activity activity) {
        super(activity);
        mActivity = activity;
        mContext = activity.getApplicationContext();
        initUI();
    }

    public NativeAdModule(Activity activity, AttributeSet attrs) {
        super(activity, attrs);
        mActivity = activity;
        mContext = activity.getApplicationContext();
        initUI();
    }


    private int getMainImageID() {
        return mMainImageID;
    }

    private void setMainImageID(int mainImageID) {
        this.mMainImageID = mainImageID;
    }

    private int getIconID() {
        return mIconID;
    }

    private void setIconID(int iconID) {
        this.mIconID = iconID;
    }

    private int getTextID() {
        return mTextID;
    }

    private void setTextID(int textID) {
        this.mTextID = textID;
    }

    private int getTitleID() {
        return mTitleID;
    }

    private void setTitleID(int titleID) {
        this.mTitleID = titleID;
    }

    private int getActionID() {
        return mActionID;
    }

    private void setActionID(int actionID) {
        this.mActionID = actionID;
    }

    public int getDetailLayoutID() {
        return mDetailLayoutID;
    }

    /**
     * Runs at the start of every load. Any ID not found in the layout leaves the matching field
     * null, which later null checks tolerate. Because all lookups come before the setters, an
     * invalid layout ID or a view of the wrong type throws before any field changes, keeping the
     * views from the previous call.
     */
    private void createDetailView() {
        try {
            mDetailLayout = LayoutInflater.from(getContext()).inflate(mDetailLayoutID, null);
            ImageView mainImage = mDetailLayout.findViewById(getMainImageID());
            ImageView iconImage = mDetailLayout.findViewById(getIconID());
            TextView bodyText = mDetailLayout.findViewById(getTextID());
            TextView titleText = mDetailLayout.findViewById(getTitleID());
            Button callToAction = mDetailLayout.findViewById(getActionID());

            setMainImage(mainImage);
            setIconImage(iconImage);
            setBodyText(bodyText);
            setTitleText(titleText);
            setAdCallToAction(callToAction);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Detaches everything from this module and from the container, so the next attempt, the house
     * ad or loadSuccess's addView starts from an empty tree; adding the container while it still
     * had a parent would throw.
     */
    private void removeNativeAdView() {
        removeAllViews();
        mContainerLayout.removeAllViews();
    }

    /**
     * Called by every constructor. A failure is only logged, leaving mContainerLayout or info
     * unset.
     */
    public void initUI() {
        try {
            mContainerLayout = new CustomNativeAdLayout(mContext);
            mContainerLayout.setVisibility(View.INVISIBLE);

            info = new DeviceInfo(mContext);
            info.getDeviceInfo();

        } catch (Exception e) {
            LogUtil.write_Log("", "Bidmad BaseNativeAd initUI error : " + e.toString());
        }
    }

    /**
     * Returns false for the first missing view among icon, body, title and button, in that order,
     * printing the reason; the main image is not checked. The exceptions only carry the message to
     * the catch block.
     */
    private boolean checkRequiredView() {
        boolean isCheck = true;
        try {
            if (getIconImage() == null) {
                throw new Exception("You inputted an invalid IconView ID. Please check setViewForInteraction.");
            } else if (getBodyText() == null) {
                throw new Exception("You inputted an invalid BodyText ID. Please check setViewForInteraction.");
            } else if (getTitleText() == null) {
                throw new Exception("You inputted an invalid TitleText ID. Please check setViewForInteraction.");
            } else if (getAdCallToAction() == null) {
                throw new Exception("You inputted an invalid Action Button ID. Please check setViewForInteraction.");
            }
        } catch (Exception e) {
            e.printStackTrace();
            isCheck = false;
        }
        return isCheck;
    }


    /**
     * Only stores the IDs; nothing is looked up until load calls createDetailView, so this must
     * come before load.
     */
    public void setViewForInteraction(int detailLayoutID, int mainImageID, int iconImageID, int bodyTextID, int titleTextID, int actionButtonID) {
        try {
            mDetailLayoutID = detailLayoutID;
            setMainImageID(mainImageID);
            setIconID(iconImageID);
            setTextID(bodyTextID);
            setTitleID(titleTextID);
            setActionID(actionButtonID);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Each call re-inflates the detail layout, so views from an earlier load are replaced before
     * the new request starts.
     */
    public void load() {
        createDetailView();
        new AdidTask(this).execute();
    }

    /**
     * Inner class so its callbacks read and write the module's fields directly. The ADID lookup
     * runs on an I/O thread and everything after it on the main thread.
     */
    public class AdidTask {
        public final Object layout;
        public Disposable backgroundTask;

        public AdidTask(Object layout) {
            this.layout = layout;
        }


        public void execute() {
            backgroundTask = Observable.fromCallable(() -> {
                        String Adid = "";
                        try {
                            // A failed lookup is logged and yields an empty string, so the request
                            // still goes ahead.
                            Adid = Common.getADID(getContext());
                        } catch (Exception e) {
                            LogUtil.write_Log("", "ARPMLabel Adid Check Fail : " + e.getMessage());
                        }
                        return Adid;
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(id -> {
                        // mAdinfo must already exist here; the device country is upper-cased into
                        // it before it serves as the request. An exception thrown in this callback
                        // is routed by RxJava to the error handler below.
                        mAdinfo.setCountry(info.getCountry().toUpperCase());
                        DataParsingTask.DataParsingTaskCallback mhandler = new DataParsingTask.DataParsingTaskCallback() {

                            @Override
                            public void complete(List<AdEntry> list) {
                                mAdList = list;
                                // nFailCount is 0 after a success or a finished waterfall, so the
                                // first entry is picked, and callAdNetwork may then swap it for a
                                // weighted choice. An empty list throws here.
                                mAdinfo = mAdList.get(nFailCount);
                                String a_type;

                                // Clears any previous ad so the new attempt starts with empty
                                // views.
                                removeNativeAdView();

                                //ad network
                                a_type = mAdinfo.getAdtype();

                                callAdNetwork(a_type);


                            }

                            @Override
                            public void fail() {
                                LogUtil.write_Log("", "Native Ad Data Parsing Failed");

                                // With no entries to try, a configured house ad counts as a load;
                                // otherwise failure code 113 goes to the listener.
                                if (iHouseMainImage != 0) {
                                    LogUtil.write_Log("", "Native Load AD loadHouseAd");

                                    loadHouseAd();

                                    LogUtil.write_Log("", "Native Load AD loadHouseAd Success");

                                    if (NativeListener != null)
                                        NativeListener.onLoadAd();
                                } else {
                                    if (NativeListener != null)
                                        NativeListener.onLoadFailAd(new BMAdError(113).printMsg(null, "Native Ad Data Parsing Failed"));
                                }
                            }
                        };

                        DataParsingTask task = new DataParsingTask(ADS.ADTYPE.TYPE_NATIVE.getName(), mAdinfo, getContext(), mhandler);
                        task.start();
                        // fromCallable emits a single ID, so the subscription is released once the
                        // parsing task has started.
                        backgroundTask.dispose();

                    }, throwable -> {
                        LogUtil.write_Log("", "AdidLogApiTask subscribe onError : " + throwable.toString());
                        if (NativeListener != null)
                            NativeListener.onLoadFailAd(new BMAdError(113).printMsg(null, throwable.getMessage()));
                    });
        }
    }

    /**
     * Tries the entry at nFailCount by building its adapter. Any exception, including an unknown
     * adapter path, ends in loadFailed, which moves to the next entry and calls back here, so a
     * run of failures recurses once per entry until the list is used up.
     */
    private void callAdNetwork(String a_type) {


        try {
            // Only the first attempt of a waterfall goes through AdWeight; later attempts take
            // entries in list order and send a request log instead.
            if (nFailCount < 1) {
                AdWeight weight = new AdWeight(mContext, mAdList, ADS.ADTYPE.TYPE_NATIVE.getName());
                AdEntry weightEntry = weight.applyWeight(mAdinfo, 0);

                LogUtil.write_Log("AdWeight", "getOrder : " + mAdinfo.getOrder());

                // With no weighted entry, the cursor goes to the last entry so loadFailed's
                // increment ends the waterfall at once. Example: 3 entries gives nFailCount 2,
                // loadFailed makes it 3, which is not below the size, so the house ad or error 111
                // follows.
                if (weightEntry == null) {
                    nFailCount = mAdList.size() - 1;
                    mAdinfo = mAdList.get(nFailCount);

                    new BMAdError(114).printMsg();

                    loadFailed(ADS.LOGTYPE.TYPE_FAIL.getName());
                    return;
                } else {

                    LogUtil.write_Log("AdWeight", "weightEntry getOrder : " + weightEntry.getOrder());

                    // Later failures continue from the index after the weighted entry's order: an
                    // order of 2 means the next try is mAdList index 3.
                    nFailCount = weightEntry.getWeightorder();
                    mAdinfo = weightEntry;
                    a_type = weightEntry.getAdtype();
                }

            } else {
                ConnectionUtil.send_Log(getContext(), ADS.ADTYPE.TYPE_NATIVE.getName(), ADS.LOGTYPE.TYPE_REQ.getName(), mAdinfo);
            }

            if (getAdCallToAction() != null)
                getAdCallToAction().setVisibility(View.VISIBLE);

            // The adapter class is resolved from the ad type and built through a constructor with
            // exactly this parameter list; it receives this module, the entry, the container and
            // the developer's views, so it can report back through the public result methods.
            String path = AdapterUtil.getAdNetworkPath(ReflectionFactor.AdTypeName.NATIVEAD.VALUE, a_type);
            AdNetworkAdapter = (new Reflection<NativeAdBidmad>().createInstance(Reflection.getConstructor(path, NativeAdModule.class, AdEntry.class, ViewGroup.class, ImageView.class, TextView.class, TextView.class, ImageView.class, Button.class, ARPMEntry.class)
                    , this, mAdinfo, getNativeAdContainer(), getIconImage(), getTitleText(), getBodyText(), getMainImage(), getAdCallToAction(), labelInfo));
            if (AdNetworkAdapter == null) {
                throw new Exception(path + " is not supported!!");
            } else {
                AdNetworkAdapter.loadAd();
            }

        } catch (Exception e) {
            new BMAdError(115).printMsg(null, e.getMessage());
            //remove fail view
            loadFailed(ADS.LOGTYPE.TYPE_FAIL.getName());
        }

    }

    /**
     * Logs the failed attempt under the given type against the entry that failed, then tries the
     * next one. When the list is exhausted it logs a no-show, shows the house ad or reports error
     * 111, resets the cursor and counts one finished waterfall.
     */
    public void loadFailed(String type) {

        nFailCount += 1;

        removeNativeAdView();

        ConnectionUtil.send_Log(getContext(), ADS.ADTYPE.TYPE_NATIVE.getName(), type, mAdinfo);

        if (nFailCount < mAdList.size()) {
            mAdinfo = mAdList.get(nFailCount);
            String a_type = mAdinfo.getAdtype();
            callAdNetwork(a_type);

        } else {
            ConnectionUtil.send_Log(getContext(), ADS.ADTYPE.TYPE_NATIVE.getName(), ADS.LOGTYPE.TYPE_NOSHOW.getName(), mAdinfo);
            if (iHouseMainImage != 0) {
                loadHouseAd();

                // The house-ad log and the load callback are both sent only when a listener is
                // set.
                if (NativeListener != null) {
                    ConnectionUtil.send_Log(getContext(), ADS.ADTYPE.TYPE_NATIVE.getName(), ADS.LOGTYPE.TYPE_HOUSE.getName(), mAdinfo);
                    NativeListener.onLoadAd();
                }
            } else {
                if (NativeListener != null)
                    NativeListener.onLoadFailAd(new BMAdError(111).printMsg());
            }

            // Reset after the fallback so the next load starts with weighting again.
            nFailCount = 0;
            nWaterfallCount += 1;
        }
    }

    /**
     * Handles a failed bidding attempt. At the end of the list it shows the house ad or reports
     * error 102 and resets only the cursor: no no-show log is sent and nWaterfallCount stays as it
     * is.
     */
    public void loadBiddingFailed(String message) {

        removeNativeAdView();

        // Unlike loadFailed, this retries the entry at the current index and sends no failure log.
        // The increment comes after the call, so it adds to whatever index callAdNetwork left,
        // unless that call finished the waterfall.
        if (nFailCount < mAdList.size()) {
            mAdinfo = mAdList.get(nFailCount);
            String a_type = mAdinfo.getAdtype();
            int waterfall = nWaterfallCount;

            callAdNetwork(a_type);

            // Example: with nFailCount 1 and a loadAd that does not throw, the cursor becomes 2;
            // if callAdNetwork failed through to the end, loadFailed already reset it to 0 and
            // raised nWaterfallCount, so it stays 0.
            if (waterfall == nWaterfallCount)
                nFailCount += 1;
        } else {
            if (iHouseMainImage != 0) {
                loadHouseAd();

                if (NativeListener != null)
                    NativeListener.onLoadAd();
            } else {
                if (NativeListener != null)
                    NativeListener.onLoadFailAd(new BMAdError(102));
            }

            nFailCount = 0;
        }
    }


    /**
     * Parses the serialized entry and replaces any current one, so it must come before load and
     * before setObhVersion, which writes into it.
     */
    public void setAdInfo(String AdInfoData) {

        mAdinfo = new AdEntry(AdInfoData);
        directNo = mAdinfo.getDirectNo();

    }

    public void setObhVersion(String apiVersion) {
        mAdinfo.setObhversion(apiVersion);
    }


    /**
     * The container is attached only here. Resetting the cursor makes the next load begin at the
     * first entry with weighting, and the load log is sent for the entry that succeeded before the
     * body text is adjusted and the listener called.
     */
    public void loadSuccess() {
        nFailCount = 0;

        addView(mContainerLayout);
        mContainerLayout.setVisibility(View.VISIBLE);

        ConnectionUtil.send_Log(getContext(), ADS.ADTYPE.TYPE_NATIVE.getName(), ADS.LOGTYPE.TYPE_LOAD.getName(), mAdinfo);


        replaceBodyText();


        if (NativeListener != null)
            NativeListener.onLoadAd();
    }

    /**
     * Fills the developer's views with the house resources and text. Texts are set only when both
     * the view and the text exist; images are set whenever the view exists.
     */
    public void loadHouseAd() {
        LogUtil.write_Log("", "loadHouseAd : " + getHouseTitleText());
        if (getTitleText() != null && getHouseTitleText() != null)
            getTitleText().setText(getHouseTitleText());
        if (getBodyText() != null && getHouseBodyText() != null)
            getBodyText().setText(getHouseBodyText());
        // The house images go into the developer's own icon and main views.
        if (getIconImage() != null) {
            ImageView mImageView = getIconImage();
            mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
            mImageView.setImageResource(getHouseIconImage());

        }
        if (getMainImage() != null) {
            ImageView mImageView = getMainImage();
            mImageView.setAdjustViewBounds(false);
            mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
            mImageView.setImageResource(getHouseMainImage());
        }

        // The developer's layout alone is shown in the module, as an adapter shows it on success.
        removeNativeAdView();
        if (mDetailLayout != null) {
            // A view may have only one parent, so the layout is detached from any earlier one
            // before being added.
            if (mDetailLayout.getParent() != null)
                ((ViewGroup) mDetailLayout.getParent()).removeView(mDetailLayout);
            addView(mDetailLayout);
        }

        LogUtil.write_Log("", "getAdCallToAction() : " + getAdCallToAction());

        if (getAdCallToAction() != null) {
            getAdCallToAction().setText(getHouseAdCallToActionText());
            getAdCallToAction().setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only for one ad type ID is the body view read from the container's getAdmobLayout; a body
     * that reads exactly "description" after trimming is cleared, while other text and other ad
     * types are left as they are.
     */
    public void replaceBodyText() {

        TextView bodyText = null;

        String a_type = mAdinfo.getAdtype();

        if (a_type.equals("ce56da00-1a18-11e9-9ed2-02c31b446301")) {
            bodyText = (TextView) mContainerLayout.getAdmobLayout().getBodyView();
        }

        if (bodyText == null) {
            return;
        }

        if ("description".equals(bodyText.getText().toString().trim())) {
            LogUtil.write_Log("", "bodytext : ");
            bodyText.setText("");
        }

    }


    public void loadClose() {
    }

    /**
     * If onEnded was called, this pause starts a new load instead of pausing. Otherwise a live
     * adapter is paused and destroyed and isPaused is set so onResume reloads; with no adapter
     * nothing happens and onResume will not reload.
     */
    public void onPause() {
        if (getContext() != null) {
            if (isEnded) {
                isEnded = false;

                load();
                return;
            }

            if (AdNetworkAdapter != null) {
                AdNetworkAdapter.onPause();
                AdNetworkAdapter.onDestroy();
                isPaused = true;
            }
        }
    }

    public void onResume() {
        // Only a resume after onPause destroyed the adapter starts a new load, including a new
        // ADID lookup and data request.
        if (getContext() != null && isPaused) {
            isPaused = false;
            load();
        }
    }


    public void setNativeListener(NativeListener listener) {
        NativeListener = listener;
    }

    /**
     * Logs the click against the current entry before notifying the listener.
     */
    public void onClicked(String impression_check) {
        ConnectionUtil.send_Log(getContext(), ADS.ADTYPE.TYPE_NATIVE.getName(), ADS.LOGTYPE.TYPE_CLICK.getName(), mAdinfo);

        if (NativeListener != null)
            NativeListener.onClickAd();
    }


    /**
     * Only sets a flag; its effect comes at the next onPause, which starts a fresh load.
     */
    public void onEnded() {
        isEnded = true;
    }


    public Activity getCurrentActivity() {
        return mActivity;
    }


    public CustomNativeAdLayout getNativeAdContainer() {
        return mContainerLayout;
    }

    /**
     * The inflated developer layout, or null before the first load.
     */
    public View getNativeAdInnerContainer() {
        return mDetailLayout;
    }


    public ImageView getMainImage() {
        return mMainImage;
    }

    public void setMainImage(ImageView mainImage) {
        mMainImage = mainImage;
    }


    public ImageView getIconImage() {
        return mIconView;
    }

    public void setIconImage(ImageView iconImage) {
        mIconView = iconImage;
    }


    public TextView getBodyText() {
        return mBodyView;
    }

    public void setBodyText(TextView bodyText) {
        mBodyView = bodyText;
    }


    public TextView getTitleText() {
        return mTitleView;
    }

    public void setTitleText(TextView titleText) {
        mTitleView = titleText;
    }


    public Button getAdCallToAction() {
        return mAdCallToAction;
    }

    public void setAdCallToAction(Button adCallToAction) {
        mAdCallToAction = adCallToAction;
    }


    public int getHouseMainImage() {
        return iHouseMainImage;
    }

    public void setHouseMainImage(int houseImage) {
        iHouseMainImage = houseImage;
    }


    public int getHouseIconImage() {
        return iHouseIconImage;
    }

    public void setHouseIconImage(int houseImage) {
        iHouseIconImage = houseImage;
    }


    public String getHouseTitleText() {
        return sHouseTitleText;
    }

    public void setHouseTitleText(String houseText) {
        sHouseTitleText = houseText;
    }


    public String getHouseBodyText() {
        return sHouseBodyText;
    }

    public void setHouseBodyText(String houseText) {
        sHouseBodyText = houseText;
    }


    public String getHouseAdCallToActionText() {
        return sHouseButtonText;
    }

    public void setHouseAdCallToActionText(String houseText) {
        sHouseButtonText = houseText;
    }




}
