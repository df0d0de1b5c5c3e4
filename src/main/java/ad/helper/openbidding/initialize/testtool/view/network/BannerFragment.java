/*
 * Drives a banner test screen for one ad network. A spinner picks a zone size, and the load button
 * fetches the ad configuration off the main thread. Only the entry whose adtype matches the target
 * network is kept, and it is handed to a network adapter class created by reflection. Before that
 * adapter is built, the entry and a per-ssid status map are written into private fields of the ad
 * view. The listener attached to each new ad view counts every callback in a two-column grid and,
 * on a successful load, adds the view to the banner container. Resume and destroy are forwarded to
 * the adapter created last, and pending fetches are dropped on destroy.
 */
package ad.helper.openbidding.initialize.testtool.view.network;

import ad.helper.openbidding.R;
import ad.helper.openbidding.initialize.testtool.model.network.CallbackItem;
import ad.helper.openbidding.initialize.testtool.model.network.CallbackItemAdapter;
import ad.helper.openbidding.initialize.testtool.model.network.ResetListener;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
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
import com.prilatec.sdk.adview.AdViewBidmad;
import com.prilatec.sdk.adview.AdViewListener;
import com.prilatec.sdk.adview.AdViewModule;
import com.prilatec.sdk.arpm.ARPMLabel;
import com.prilatec.sdk.arpm.model.ARPMEntry;
import com.prilatec.sdk.defined.ADS;
import com.prilatec.sdk.userinfo.DeviceInfo;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

public class BannerFragment extends BaseFragment {

    /**
     * Argument key under which newInstance stores the network id that onCreate reads back into
     * mTarget.
     */
    private static final String TARGET = "target";
    /**
     * Network id under test, compared case-insensitively with each ad's adtype and used in
     * displayed names; it stays null when the fragment has no arguments.
     */
    private String mTarget;

    private ConstraintLayout layout_2;

    /**
     * Ad view built by the latest loadPrepare call; each load press replaces it, so
     * onAdEntryLoaded, callbacks and removeBanner act on the newest one.
     */
    private AdViewModule mAdView;
    private AdViewListener mAdViewListener = null;
    /**
     * Adapter created for the matched network on each successful load; onResume and onDestroy are
     * forwarded to whichever instance was created last.
     */
    private AdViewBidmad AdNetworkAdapter = null;
    private AdEntry mAdinfo = null;

    private String mAdType = null;
    private ARPMEntry mARPMEntry = new ARPMEntry();

    private Spinner spinner;

    /**
     * Set only by the spinner; an unmatched item leaves the previous value (null before any
     * match), and loadPrepare uses whatever value is current.
     */
    private String zone_id;

    private final String ZONE_ID_320X50 = "YOUR_ZONE_ID_320X50";
    private final String ZONE_ID_300X250 = "YOUR_ZONE_ID_300X250";
    private final String ZONE_ID_320X100 = "YOUR_ZONE_ID_320X100";

    private ResetListener mResetListener;
    private RecyclerView recyclerView;
    private CallbackItemAdapter callbackItemAdapter;

    /**
     * Keyed by ssid and set to true for each loaded entry; the same map object lives across loads
     * and is injected into every new ad view.
     */
    private Map<String, Boolean> statusAdCall = new HashMap<>();

    private AdViewTask mAdViewTask = null;

    /**
     * Holds the fetch subscriptions; clearing it on destroy stops results from reaching a
     * destroyed fragment.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    public BannerFragment() {
    }

    /**
     * Puts the target in the argument bundle, which the framework hands back when it recreates the
     * fragment.
     */
    public static BannerFragment newInstance(String target) {
        BannerFragment fragment = new BannerFragment();
        Bundle args = new Bundle();
        args.putString(TARGET, target);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mTarget = getArguments().getString(TARGET);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_banner_standard, container, false);
        spinner = view.findViewById(R.id.spinner_banner);
        layout_2 = view.findViewById(R.id.bannerLayout);

        TextView btnLoad = view.findViewById(R.id.btn_common_load);
        TextView tvCallbackTitle = view.findViewById(R.id.tv_callback_title);
        Button showBtn = view.findViewById(R.id.btn_common_show);
        recyclerView = view.findViewById(R.id.rv_callback_list);

        btnLoad.setText("LOAD");
        showBtn.setVisibility(View.GONE);

        // Callback counters are laid out in two columns.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        callbackItemAdapter = new CallbackItemAdapter();

        // One counter row per method declared directly on AdViewListener, each starting at "0";
        // setCallbackValue finds rows by these names, so a name not declared there is never
        // counted, and row order follows getDeclaredMethods, which has no fixed order.
        for (Method method : AdViewListener.class.getDeclaredMethods()) {
            callbackItemAdapter.addItem(new CallbackItem(method.getName(), "0"));
        }

        recyclerView.setAdapter(callbackItemAdapter);

        // Prefixes the network's name to the title text taken from the layout.
        tvCallbackTitle.setText(ADS.getNetworkName(mTarget) + " " + tvCallbackTitle.getText());

        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getContext(), R.array.banner_item_list, R.layout.spinner_item);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String item = spinner.getItemAtPosition(position).toString();
                // Maps the spinner text to a zone id; any other item shows a toast and leaves
                // zone_id unchanged.
                switch (item) {
                    case "320X50":
                        zone_id = ZONE_ID_320X50;
                        break;
                    case "300X250":
                        zone_id = ZONE_ID_300X250;
                        break;
                    case "320X100":
                        zone_id = ZONE_ID_320X100;
                        break;
                    default:
                        Toast.makeText(getContext(), "사이즈를 선택해주세요.", Toast.LENGTH_SHORT).show();
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        view.findViewById(R.id.btn_common_load).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadBanner();
            }
        });

        view.findViewById(R.id.btn_remove).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                removeBanner();
            }
        });

        view.findViewById(R.id.btn_common_reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reset is delegated to the listener given through setResetListener, so that
                // setter must be called before the button is pressed.
                mResetListener.onReset(BannerFragment.this);
            }
        });

        return view;
    }

    /**
     * Detaches only the current mAdView, so a view from an earlier load stays in the layout;
     * nothing happens if no view was built or it is not attached.
     */
    private void removeBanner() {
        if (mAdView != null) {
            ViewGroup viewGroup = (ViewGroup) mAdView.getParent();
            if (viewGroup != null) {
                viewGroup.removeView(mAdView);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending fetches are dropped before the adapter is torn down, so no late result creates a
        // new adapter afterwards.
        mDisposables.clear();

        if (AdNetworkAdapter != null) {
            // The adapter is paused before it is destroyed.
            AdNetworkAdapter.onPause();
            AdNetworkAdapter.onDestroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (AdNetworkAdapter != null)
            AdNetworkAdapter.onResume();
    }

    /**
     * Success goes to onAdEntryLoaded, and any failure is logged and then handled the same way as
     * finding no matching network.
     */
    private void loadBanner() {
        // Each press builds a new AdViewModule, listener and task. The subscription is kept until destroy.
        mDisposables.add(loadPrepare()
                .subscribe(
                        adEntry -> onAdEntryLoaded((AdEntry) adEntry),
                        (e) -> {
                            logSubscribeError((Throwable) e);
                            // In RxJava 2, fromCallable turns a null return into a
                            // NullPointerException, so buildAdEntry finding no match also lands
                            // here and ends with the no-network toast.
                            onAdEntryLoaded(null);
                        }
                ));

    }

    private static void logSubscribeError(Throwable throwable) {
        LogUtil.write_Log("", "AdViewTask subscribe onError : " + throwable.toString());
    }

    /**
     * A null entry only shows a toast; otherwise the entry is recorded, injected into mAdView and
     * passed to the network adapter, with any exception on the way logged.
     */
    private void onAdEntryLoaded(AdEntry adEntry) {
        if (adEntry != null) {
            try {
                mAdinfo = adEntry;
                mAdType = mAdinfo.getAdtype();
                List<AdEntry> mAdList = new ArrayList<>();
                mAdList.add(mAdinfo);
                // Marks this response's ssid as called in the shared map before the map is
                // injected.
                statusAdCall.put(adEntry.getSsid(), true);

                // The test tool injects its own ad state into the SDK view's private fields
                Field statusAdCallField = mAdView.getClass().getDeclaredField("statusAdCall");
                statusAdCallField.setAccessible(true);
                statusAdCallField.set(mAdView, statusAdCall);
                statusAdCallField.setAccessible(false);

                // The view's ad list is replaced with a one-element list holding only this entry.
                Field adListField = mAdView.getClass().getDeclaredField("mAdList");
                adListField.setAccessible(true);
                adListField.set(mAdView, mAdList);
                adListField.setAccessible(false);

                // Reached only if both field injections succeed; getDeclaredField sees only fields
                // declared on the view's own runtime class, and a missing one throws, skipping the
                // adapter.
                callAdNetwork(adEntry.getAdtype(), adEntry);
            } catch (Exception e) {
                LogUtil.write_Log("", "AdViewTask execute onPostExecute Error : " + e.toString());
                e.printStackTrace();
            }
        } else {
            // A null entry means the fetch or parse failed or no ad matched mTarget.
            Toast.makeText(getContext(), ADS.getNetworkName(mTarget) + " 과 일치하는 네트워크가 없습니다.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds the adapter class path from the banner type name and the entry's adtype, then calls
     * its (AdViewModule, AdEntry, ARPMEntry) constructor; when no instance results, a failure is
     * reported through the current listener, so the onLoadFailAd counter still goes up.
     */
    private void callAdNetwork(String adtype, AdEntry adEntry) {
        String adtypePath = AdapterUtil.getAdNetworkPath(ReflectionFactor.AdTypeName.BANNER.VALUE, adtype);

        AdNetworkAdapter = (AdViewBidmad) new Reflection<>().createInstance(
                Reflection.getConstructor(
                        adtypePath, AdViewModule.class, AdEntry.class, ARPMEntry.class
                ), mAdView, adEntry, mARPMEntry);

        if (AdNetworkAdapter != null) {
            // Starts the network's own load for the view built in loadPrepare.
            AdNetworkAdapter.loadAd();
        } else {
            if (mAdViewListener != null) {
                mAdViewListener.onLoadFailAd(new BMAdError(111).printMsg());
            }
        }
    }

    /**
     * The view and its listener are set up before the task is created, so they are in place when
     * the result arrives; the returned Observable is cold and nothing is fetched until it is
     * subscribed.
     */
    private Observable loadPrepare() {
        AdEntry adEntry = new AdEntry(zone_id);
        mAdView = new AdViewModule(getContext());
        // The entry carries the device advertising id, which the task later copies into the
        // matched entry.
        adEntry.setAdid(Common.getADID(getContext()));
        mAdView.setAdInfo(zone_id);
        mAdView.mArpmLabel = new ARPMLabel();

        mAdViewListener = new AdViewListener() {
            @Override
            public void onClickAd() {
                setCallbackValue("onClickAd");
            }

            @Override
            public void onLoadAd() {
                setCallbackValue("onLoadAd");
                // The view is added to the container only once the network reports a load.
                layout_2.addView(mAdView);
            }

            @Override
            public void onLoadFailAd(BMAdError error) {
                setCallbackValue("onLoadFailAd");
            }
        };

        mAdView.setAdViewListener(mAdViewListener);

        // Request URL is built from the entry and the device country in upper case.
        mAdViewTask = new AdViewTask(
                ConnectionUtil.makeUrl(
                        adEntry,
                        new DeviceInfo(getContext()).getCountry().toUpperCase()
                ), getContext(), adEntry
        );
        return mAdViewTask.execute();
    }

    /**
     * Fetches the zone's ad configuration and turns the first ad for mTarget into an AdEntry; it
     * reads mTarget from the enclosing fragment, so it exists only within that fragment.
     */
    public class AdViewTask {
        private String _url;
        private Context mContext;
        private boolean isHouseAd = false;
        private boolean isCancelled = false;

        private JSONObject _jsonobj;
        private String _zoneid = "";
        private String _realzoneid = "";
        private String _adid = "";
        private String _uuid = "";
        private String _cuid = "";

        // TAG
        static final String ADTYPE = "adtype";
        /**
         * JSON keys read from each ad object; absent keys keep the defaults set in the loop.
         */
        static final String ADCODE = "adcode";
        static final String PUBID = "pubid";
        static final String PASSBACK = "passback";
        static final String ADVIDX = "advidx";
        static final String AREAIDX = "areaidx";
        static final String ADWEIGHT = "adweight";
        static final String WIDTH = "width";
        static final String HEIGHT = "height";
        static final String MEDIACODE = "media_code";
        static final String SECTIONCODE = "section_code";
        static final String PUBLISHERCODE = "publisher_code";
        static final String ORDER = "order";

        static final String PRICE = "adv_price";


        public AdViewTask(String url, Context context, AdEntry adInfo) {
            _url = url;
            mContext = context;
            _zoneid = adInfo.getZoneid();
            _adid = adInfo.getAdid();
            _uuid = adInfo.getUuid();
        }

        /**
         * Every failure ends in null: a null response, a command other than "ok", a JSON error or
         * no matching ad. Exceptions inside are logged and swallowed, so the throws clause is
         * never used.
         */
        private AdEntry buildAdEntry() throws Exception {
            AdEntry adEntry = null;
            try {
                JSONObject _jsonobj = ConnectionUtil.getJSONFromUrl(_url);

                LogUtil.write_Log("", "AD_URL : " + _url);
                if (_jsonobj == null) {
                    isHouseAd = true;
                    throw new Exception("AdViewTask jsonObj null");
                } else if (!_jsonobj.getString("command").equals("ok")) {
                    isHouseAd = true;
                    throw new Exception(
                            "AdViewTask Not the ok command");
                } else {
                    if (!_jsonobj.isNull("label_service")) {
                        _jsonobj.getJSONObject("label_service");
                    }

                    JSONObject ads = _jsonobj.getJSONObject("ads");
                    // One ssid is drawn per response, and the returned entry carries it.
                    final String ssid = UUID.randomUUID().toString();

                    // JSONObject key order is not guaranteed, so when several ads share the target
                    // adtype, any one of them may be returned; the rest are ignored.
                    for (Iterator<String> keys = ads.keys(); keys.hasNext(); ) {
                        JSONObject ad = ads.getJSONObject(keys.next());

                        String adcode = "";
                        String pubid = "";
                        String passback = "";
                        String adtype = "";
                        String advidx = "";
                        String areaidx = "";
                        int adweight = 0;
                        int order = 0;
                        String width = "";
                        String height = "";
                        String advPrice = "";
                        String publisher_code = "";
                        String media_code = "";
                        String section_code = "";

                        if (ad.has(ADCODE)) adcode = ad.getString(ADCODE);
                        if (ad.has(PUBID)) pubid = ad.getString(PUBID);
                        if (ad.has(PASSBACK)) passback = ad.getString(PASSBACK);
                        if (ad.has(ADTYPE)) adtype = ad.getString(ADTYPE);
                        if (ad.has(ADVIDX)) advidx = ad.getString(ADVIDX);
                        if (ad.has(AREAIDX)) areaidx = ad.getString(AREAIDX);
                        // getInt throws for a value that is not a number, which ends parsing and
                        // yields null.
                        if (ad.has(ADWEIGHT)) adweight = ad.getInt(ADWEIGHT);
                        if (ad.has(ORDER)) order = ad.getInt(ORDER);
                        if (ad.has(WIDTH)) width = ad.getString(WIDTH);
                        if (ad.has(HEIGHT)) height = ad.getString(HEIGHT);
                        if (ad.has(PRICE)) advPrice = ad.getString(PRICE);
                        if (ad.has(PUBLISHERCODE)) publisher_code = ad.getString(PUBLISHERCODE);
                        if (ad.has(MEDIACODE)) media_code = ad.getString(MEDIACODE);
                        if (ad.has(SECTIONCODE)) section_code = ad.getString(SECTIONCODE);


                        // Only the ad of the network under test is used
                        if (adtype.equalsIgnoreCase(mTarget)) {
                            adEntry = new AdEntry("");
                            adEntry.setAdid(_adid);
                            adEntry.setUuid(_uuid);
                            adEntry.setZoneid(_zoneid);
                            adEntry.setSsid(ssid);
                            adEntry.setWidth(width);
                            adEntry.setHeight(height);
                            adEntry.setAdcode(adcode);
                            adEntry.setPubid(pubid);
                            adEntry.setAdtype(adtype);
                            adEntry.setAdvidx(advidx);
                            adEntry.setAreaidx(areaidx);
                            adEntry.setOrder(order);
                            // Size label joins width and height, e.g. "320" and "50" give
                            // "320x50".
                            adEntry.setbSize(width + "x" + height);
                            adEntry.setPrice(advPrice);
                            adEntry.setWeight(adweight);
                            adEntry.setPublishercode(publisher_code);
                            adEntry.setMediacode(media_code);
                            adEntry.setSectioncode(section_code);
                            adEntry.setRealzoneid(_realzoneid);
                            adEntry.setPassback(passback);
                            return adEntry;
                        }
                    }

                }
            } catch (Exception e) {
                LogUtil.write_Log("", "AdViewTask execute Error : " + e);
                e.printStackTrace();
            }
            // Only reached without a match or after a caught exception, so the value here is null.
            return adEntry;
        }

        /**
         * The fetch runs on the IO scheduler and results are delivered on the Android main thread,
         * where the fragment touches its views.
         */
        public Observable execute() {
            return Observable
                    .fromCallable(this::buildAdEntry)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }
    }

    /**
     * Finds the first row with this name and increments its count text, e.g. "2" becomes "3", then
     * refreshes that row; an unknown name changes nothing.
     */
    private void setCallbackValue(String name) {
        String value;
        for (int i = 0; i < callbackItemAdapter.getItems().size(); i++) {
            if (callbackItemAdapter.getItem(i).getName().equals(name)) {
                value = callbackItemAdapter.getItem(i).getValue();
                value = String.valueOf(Integer.parseInt(value) + 1);
                callbackItemAdapter.getItem(i).setValue(value);
                callbackItemAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    public void setResetListener(ResetListener mResetListener) {
        this.mResetListener = mResetListener;
    }

}
