/*
 * Drives a test screen that loads one native ad for the network passed in as the fragment
 * argument, and counts how often each listener callback fires. Pressing Load builds fresh ad
 * views, configures a NativeAdModule and sets private fields on it by reflection. A
 * NativeAdViewTask then fetches the ad list on an IO thread and, back on the main thread, keeps
 * the last entry whose adtype matches the target network. That entry goes to an adapter class that
 * is looked up by reflection from the ad type, and the adapter loads the ad. The listener
 * callbacks attach the detail layout and bump the matching counters, and destroying the view
 * disposes a pending fetch.
 */
package ad.helper.openbidding.initialize.testtool.view.network;

import ad.helper.openbidding.OBHLog;
import ad.helper.openbidding.R;
import ad.helper.openbidding.initialize.testtool.model.network.CallbackItem;
import ad.helper.openbidding.initialize.testtool.model.network.CallbackItemAdapter;
import ad.helper.openbidding.initialize.testtool.model.network.ResetListener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prilatec.sdk.AdEntry;
import com.prilatec.sdk.BMAdError;
import com.prilatec.sdk.Common;
import com.prilatec.sdk.ConnectionUtil;
import com.prilatec.sdk.LogUtil;
import com.prilatec.sdk.Reflection;
import com.prilatec.sdk.ReflectionFactor;
import com.prilatec.sdk.adapters.AdapterUtil;
import com.prilatec.sdk.arpm.ARPMLabel;
import com.prilatec.sdk.arpm.model.ARPMEntry;
import com.prilatec.sdk.defined.ADS;
import com.prilatec.sdk.nativead.NativeAdBidmad;
import com.prilatec.sdk.nativead.NativeAdModule;
import com.prilatec.sdk.nativead.NativeListener;
import com.prilatec.sdk.userinfo.DeviceInfo;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.UUID;

import org.json.JSONObject;

public class NativeAdFragment extends BaseFragment {
    private NativeAdModule nativeAd;
    private FrameLayout layoutNative;
    private TextView txt_title, txt_body;
    private Button adCallToActionButton;
    private ImageView iconView,
            mediaView;

    /**
     * Bundle key under which newInstance stores the target network and onCreate reads it back.
     */
    private static final String TARGET = "target";

    // Client Setting
    private String zone_id = "YOUR_ZONE_ID";


    // Ad SDK Instance
    private NativeListener mNativeListener;
    /**
     * Built in callAdNetwork and stays null until a fetch succeeds; a null result from
     * createInstance is reported through onLoadFailAd instead of loading.
     */
    private NativeAdBidmad AdNetworkAdapter = null;

    // Response Data
    private AdEntry mAdinfo = null;
    /**
     * Ad type of the fetched entry, which decides the adapter class that callAdNetwork
     * instantiates.
     */
    private String mAdType = null;

    // for load ad
    private ARPMEntry mArpmInfo = null;


    // View
    private View mDetailLayout;

    // Callback
    private CallbackItemAdapter callbackItemAdapter;
    private RecyclerView recyclerView;

    // Reset
    private ResetListener mResetListener;

    /**
     * Target network from the arguments, copied into the inherited adNetwork field that
     * fetchAdEntry compares each ad's adtype against.
     */
    private String mTarget;

    /**
     * Most recent fetch, kept so onDestroyView can dispose its subscription; each Load press
     * replaces it.
     */
    private NativeAdViewTask mAdViewTask;

    public NativeAdFragment() {

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment is built without newInstance, which leaves mTarget
        // and adNetwork unset.
        if (getArguments() != null) {
            mTarget = getArguments().getString(TARGET);
            adNetwork = mTarget;
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_native_ad, container, false);

        // View setting
        bridgeView = view.getRootView();
        Button loadButton = (Button) view.findViewById(R.id.btn_common_load);
        Button showButton = (Button) view.findViewById(R.id.btn_common_show);
        Button resetButton = (Button) view.findViewById(R.id.btn_common_reset);
        layoutNative = (FrameLayout) view.findViewById(R.id.native_ad_container);

        // Show is hidden because onLoadAd attaches the ad as soon as it loads.
        showButton.setVisibility(View.GONE);

        setCallbackDirection(view);

        loadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadNativeAd();
            }
        });
        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands this fragment to whichever listener was registered through
                // setResetListener.
                mResetListener.onReset(NativeAdFragment.this);
            }
        });
        return view.getRootView();
    }

    private void createDetailView() {
        try {
            // Inflated with no parent so onLoadAd can attach it to layoutNative later; an
            // exception here is printed and swallowed, leaving the view fields as they were.
            mDetailLayout = LayoutInflater.from(getContext()).inflate(R.layout.native_large_ad, null);

            mediaView = (ImageView) mDetailLayout.findViewById(R.id.mediaView);
            iconView = (ImageView) mDetailLayout.findViewById(R.id.img_icon);
            txt_body = (TextView) mDetailLayout.findViewById(R.id.txt_body);
            txt_title = (TextView) mDetailLayout.findViewById(R.id.txt_title);
            adCallToActionButton = (Button) mDetailLayout.findViewById(R.id.adCallToActionButton);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadNativeAd() {
        createDetailView();

        // Every load creates a new module and new detail views, so nothing from an earlier load is
        // reused.
        nativeAd = new NativeAdModule(getActivity());
        // Carries the zone id and advertising ID; it is used both to build the request URL and to
        // seed NativeAdViewTask.
        AdEntry mEntry = new AdEntry(zone_id);
        mEntry.setAdid(Common.getADID(getContext()));

        nativeAd.setAdInfo(zone_id);
        nativeAd.setIconImage(iconView);
        nativeAd.setBodyText(txt_body);
        nativeAd.setTitleText(txt_title);

        nativeAd.setMainImage(mediaView);
        nativeAd.setAdCallToAction(adCallToActionButton);

        // Inject a fresh ARPMLabel into the module's private field
        try{
            // If the field is absent or cannot be set, the failure is only logged and loading goes
            // on.
            Field mArpmLabelField =  nativeAd.getClass().getDeclaredField("mArpmLabel");
            mArpmLabelField.setAccessible(true);
            ARPMLabel value = new ARPMLabel();
            mArpmLabelField.set(nativeAd, value);
            mArpmLabelField.setAccessible(false);
        }
        catch (Exception e){
            OBHLog.write("", "nativeAd class : " + e.getMessage());
        }

        mNativeListener = new NativeListener() {
            @Override
            public void onLoadAd() {

                // A view that still has a parent cannot be added again, so the layout is detached
                // from any earlier container before being added here.
                layoutNative.removeAllViews();
                // Here, we merely add the custom ad layout given to SDK by the publisher.
                ViewGroup parent = (ViewGroup) mDetailLayout.getParent();
                if (parent != null) {
                    parent.removeView(mDetailLayout);
                }
                layoutNative.addView(mDetailLayout);
                // The name must equal a NativeListener method name, since setCallbackDirection
                // creates its counters from those names.
                setCallbackValue("onLoadAd");
            }

            @Override
            public void onLoadFailAd(BMAdError adErrorCode) {
                setCallbackValue("onLoadFailAd");
            }

            @Override
            public void onClickAd() {
                setCallbackValue("onClickAd");
            }
        };

        nativeAd.setNativeListener(mNativeListener);

        // The device country is upper-cased for the URL, so "kr" is sent as "KR".
        String mUrl = ConnectionUtil.makeUrl(mEntry, new DeviceInfo(getContext()).getCountry().toUpperCase());

        // Connect to Server
        mAdViewTask = new NativeAdViewTask(mUrl, mEntry);
        mAdViewTask.execute();
    }


    /**
     * The target goes into the arguments rather than a field, so onCreate can still read it after
     * the fragment is recreated.
     */
    public static NativeAdFragment newInstance(String target) {
        NativeAdFragment fragment = new NativeAdFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TARGET, target);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void setCallbackDirection(View view) {
        recyclerView = view.findViewById(R.id.rv_callback_list);
        TextView tv_callback_title = (TextView)view.findViewById(R.id.tv_callback_title);
        tv_callback_title.setText(ADS.getNetworkName(mTarget) +" "+ tv_callback_title.getText());
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(gridLayoutManager);

        callbackItemAdapter = new CallbackItemAdapter();
        // One counter per method declared on NativeListener, each starting at "0";
        // getDeclaredMethods gives no fixed order, so the grid order may vary.
        for (Method m : NativeListener.class.getDeclaredMethods()) {
            callbackItemAdapter.addItem(new CallbackItem(m.getName(), "0"));
        }
        recyclerView.setAdapter(callbackItemAdapter);
    }

    private void setCallbackValue(String name) {
        // Linear search by name: the first match goes up by one (for example "2" becomes "3") and
        // only that row is redrawn, while an unknown name changes nothing.
        for (int i = 0; i < callbackItemAdapter.getItems().size(); i++) {
            if (callbackItemAdapter.getItem(i).getName().equals(name)) {
                int count = Integer.parseInt(callbackItemAdapter.getItem(i).getValue());
                callbackItemAdapter.getItem(i).setValue(String.valueOf(count + 1));
                callbackItemAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    public void setResetListener(ResetListener listener) {
        mResetListener = listener;
    }

    @Override
    public void onDestroyView() {
        // backgroundTask is null until execute has run; disposing it stops a pending result from
        // reaching views that are gone.
        if (mAdViewTask != null && mAdViewTask.backgroundTask != null) {
            mAdViewTask.backgroundTask.dispose();
        }
        super.onDestroyView();
    }


    public class NativeAdViewTask {
        private String _url;
        private String _zoneid="";
        private String _adid="";
        private String _uuid="";
        /**
         * JSON keys read from each ad object in the response's "ads" map.
         */
        final static String ADVIDX = "advidx";
        final static String ADCODE = "adcode";
        final static String PUBID = "pubid";
        final static String ADTYPE = "adtype";
        final static String WIDTH = "width";
        final static String HEIGHT = "height";
        /**
         * Subscription created by execute; it is disposed after a successful load and in
         * onDestroyView.
         */
        Disposable backgroundTask;

        public NativeAdViewTask(String url, AdEntry entry) {
            _url = url;
            // These request values are copied into every matched entry, so the result keeps the
            // original zone, ad id and uuid.
            _zoneid = entry.getZoneid();
            _adid = entry.getAdid();
            _uuid = entry.getUuid();
        }


        /**
         * Runs on the IO thread. It returns null when no ad matches the target network, and throws
         * when the response is null or its command is not "ok".
         */
        private AdEntry fetchAdEntry() throws Exception{
            AdEntry entry_temp = null;

            try {
                JSONObject jsonObj = ConnectionUtil.getJSONFromUrl(_url);
                LogUtil.write_Log("", "AD_URL : " + _url);

                if(jsonObj == null){
                    throw new Exception("NativeAdViewTask jsonObj null");
                }

                String jsonCmd = jsonObj.getString("command");
                if(jsonCmd.equals("ok")){
                    // One ssid is generated per response and shared by any matching entry.
                    String ssid = UUID.randomUUID().toString();
                    JSONObject jsonAds = jsonObj.getJSONObject("ads");

                    Iterator<?> keys = jsonAds.keys();

                    // The last ad whose type matches the target network wins
                    while (keys.hasNext()) {
                        String key = (String) keys.next();
                        JSONObject ads = jsonAds.getJSONObject(key);
                        String adcode = "";
                        String pubid = "";
                        String adtype = "";
                        String advidx = "";
                        String width = "";
                        String height = "";

                        // A missing key leaves the value as "", so an ad with no adtype can match
                        // only an empty adNetwork.
                        if (ads.has(ADCODE)) {
                            adcode = ads.getString(ADCODE);
                        }
                        if (ads.has(PUBID)) {
                            pubid = ads.getString(PUBID);
                        }
                        if (ads.has(ADTYPE)) {
                            adtype = ads.getString(ADTYPE);
                        }
                        if (ads.has(ADVIDX)) {
                            advidx = ads.getString(ADVIDX);
                        }
                        if (ads.has(WIDTH)) {
                            width = ads.getString(WIDTH);
                        }
                        if (ads.has(HEIGHT)) {
                            height = ads.getString(HEIGHT);
                        }

                        // The comparison ignores case, so adtype "ABC" matches adNetwork "abc"; a
                        // null adNetwork never matches.
                        if(adtype.equalsIgnoreCase(adNetwork))
                        {
                            // The zone passed to the constructor is overwritten by setZoneid a few
                            // lines later.
                            entry_temp = new AdEntry("");
                            entry_temp.setAdid(_adid);
                            entry_temp.setUuid(_uuid);
                            entry_temp.setZoneid(_zoneid);
                            entry_temp.setSsid(ssid);
                            entry_temp.setWidth(width);
                            entry_temp.setHeight(height);
                            entry_temp.setAdcode(adcode);
                            entry_temp.setPubid(pubid);
                            entry_temp.setAdtype(adtype);
                            entry_temp.setAdvidx(advidx);
                        }
                    }

                }
                else {
                    throw new Exception("NativeAdViewTask Not the ok command");
                }
            }
            catch (Exception e){
                // Every failure inside the fetch is logged here and passed on to the caller.
                OBHLog.write("", "parsing Error : " + e.getMessage());
                throw e;
            }
            return entry_temp;
        }

        /**
         * Runs on the main thread. It stores the entry, swaps the module's private mAdList for a
         * one-item list and its mDetailLayout for this fragment's layout, then calls the adapter.
         * Exceptions are printed here rather than rethrown, so they never reach onAdEntryError.
         */
        private void onAdEntryLoaded(AdEntry entry) throws Exception{
            try{
                mAdinfo = entry;

                mAdType = mAdinfo.getAdtype();


                ArrayList<AdEntry> adList = new ArrayList<AdEntry>();
                adList.add(mAdinfo);
                Field mAdListField = nativeAd.getClass().getDeclaredField("mAdList");
                mAdListField.setAccessible(true);
                mAdListField.set(nativeAd, adList);
                mAdListField.setAccessible(false);

                Field mDetailLayoutField = nativeAd.getClass().getDeclaredField("mDetailLayout");
                mDetailLayoutField.setAccessible(true);
                mDetailLayoutField.set(nativeAd, mDetailLayout);
                mDetailLayoutField.setAccessible(false);

                /**
                 * AdNetwork 호출.
                 */
                callAdNetwork(mAdType);

            } catch (Exception e) {
                LogUtil.write_Log("", "NativeAdViewTask onPostExecute Error");
                e.printStackTrace();
            }
            // Reached after the catch as well, so the subscription is disposed whether or not the
            // adapter call threw.
            backgroundTask.dispose();
        }
        private void onAdEntryError(Throwable error) throws Exception{
            // fromCallable rejects a null result with this message, and fetchAdEntry returns null
            // whenever no ad matches the target network. So this toast means the
            // server response held no usable ad for this network.
            if("Callable returned null".equals(error.getMessage())){
                // The toast names the network through ADS.getNetworkName.
                Toast.makeText(getContext(), ADS.getNetworkName(adNetwork) + "을 찾을 수 없습니다. 콤파스 설정을 확인하세요.", Toast.LENGTH_SHORT).show();
            }
            LogUtil.write_Log("", "NativeAdViewTask subscribe onError : " + error.toString());
        }

        public void execute() {
            // fromCallable runs the fetch only on subscription, and subscribeOn moves it to the IO
            // scheduler. observeOn delivers both the result and the error on the main thread,
            // where views may be touched.
            backgroundTask = Observable.fromCallable(() -> fetchAdEntry())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(entry -> onAdEntryLoaded(entry),
                              throwable -> onAdEntryError(throwable));
        }
    }

    private void callAdNetwork(String adType) {
        // A fresh ARPMEntry is created on each call and passed into the adapter's constructor.
        mArpmInfo = new ARPMEntry();
        // The adapter class path depends on the native-ad type name and adType. The constructor
        // lookup needs exactly these nine parameter types in this order, and createInstance
        // receives the arguments in the same order.
        String filePath = AdapterUtil.getAdNetworkPath(ReflectionFactor.AdTypeName.NATIVEAD.VALUE, adType);
        Reflection<NativeAdBidmad> refManager = new Reflection<NativeAdBidmad>();
        Constructor<NativeAdBidmad> cons = (Constructor<NativeAdBidmad>) Reflection.getConstructor(filePath, NativeAdModule.class, AdEntry.class,
                ViewGroup.class, ImageView.class, TextView.class, TextView.class, ImageView.class, Button.class, ARPMEntry.class);
        AdNetworkAdapter = refManager.createInstance(cons, nativeAd, mAdinfo, layoutNative, iconView, txt_title, txt_body,
                mediaView, adCallToActionButton, mArpmInfo);
        // If no adapter was created, the failure is sent through the same listener, so the
        // onLoadFailAd counter still goes up.
        if(AdNetworkAdapter != null)
        {
            AdNetworkAdapter.loadAd();
        }
        else
        {
            mNativeListener.onLoadFailAd(new BMAdError(111).printMsg());
        }
    }
}
