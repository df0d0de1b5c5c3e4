/*
 * Drives a manual test screen for one reward ad network. The load button requests the ad settings
 * for a fixed zone and keeps the entry whose adtype matches the target passed in the fragment
 * arguments. It puts that entry into a new RewardModule and builds the network's adapter by
 * reflection, and the show button then shows the ad. The request runs on an RxJava io thread and
 * its result is handled on the main thread. Each RewardListener callback increments a counter in a
 * two-column grid, and show does nothing until a load has built the adapter.
 */
package ad.helper.openbidding.initialize.testtool.view.network;

import ad.helper.openbidding.R;
import ad.helper.openbidding.initialize.testtool.model.network.CallbackItem;
import ad.helper.openbidding.initialize.testtool.model.network.CallbackItemAdapter;
import ad.helper.openbidding.initialize.testtool.model.network.ResetListener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prilatec.sdk.AdEntry;
import com.prilatec.sdk.AdOption;
import com.prilatec.sdk.BMAdError;
import com.prilatec.sdk.Common;
import com.prilatec.sdk.ConnectionUtil;
import com.prilatec.sdk.LogUtil;
import com.prilatec.sdk.Reflection;
import com.prilatec.sdk.ReflectionFactor;
import com.prilatec.sdk.adapters.AdapterUtil;
import com.prilatec.sdk.arpm.model.ARPMEntry;
import com.prilatec.sdk.defined.ADS;
import com.prilatec.sdk.reward.RewardBidmad;
import com.prilatec.sdk.reward.RewardListener;
import com.prilatec.sdk.reward.RewardModule;
import com.prilatec.sdk.userinfo.DeviceInfo;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.UUID;

import org.json.JSONObject;

public class RewardFragment extends BaseFragment {

    /**
     * Set through setResetListener; the reset button calls it directly, so it has to be set before
     * that button is pressed.
     */
    private ResetListener mResetListener;
    /**
     * Bundle key shared by newInstance and onCreate for the adapter type under test.
     */
    private static final String TARGET = "target";

    // 버킷 Id
    private String zone_id = "a381d850-c3fb-43c1-b609-b2b90ec6fd8c";
    private RecyclerView recyclerView;
    private CallbackItemAdapter callbackItemAdapter;
    /**
     * Compared case-insensitively with each response entry's adtype; if it is null, no entry
     * matches and every load ends in handleError.
     */
    private String mTarget = null;  // 현재 테스트중인 어댑터
    /**
     * Built by callAdNetwork after a successful load; show uses it, so it stays null until the
     * first load finishes.
     */
    private RewardBidmad AdNetworkAdapter = null;
    /**
     * Replaced by a new module on every load click, before the request starts.
     */
    private RewardModule mReward = null;
    private RewardTask mRewardTask = null;
    private AdEntry mAdinfo = null;
    private String mAdType = null;
    private AdOption mAdOption = null;
    private ARPMEntry mArpmInfo = null;

    public RewardFragment() {}

    public static RewardFragment newInstance(String str) {
        RewardFragment fragment = new RewardFragment();
        Bundle args = new Bundle();
        args.putString(TARGET, str);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are only present when the fragment was created through newInstance.
        if (getArguments() != null) {
            mTarget = getArguments().getString(TARGET);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reward, container, false);

        Button loadBtn = (Button) view.findViewById(R.id.btn_common_load);
        Button showBtn = (Button) view.findViewById(R.id.btn_common_show);
        Button resetBtn = (Button) view.findViewById(R.id.btn_common_reset);

        // callback 변경 값 확인
        setCallbackDirection(view);
        loadBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 광고 정보를 가져옵니다.
                loadReward();
            }
        });

        showBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 어댑터 호출
                show();
            }
        });

        resetBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes this fragment so the listener knows which screen asked for the reset.
                mResetListener.onReset(RewardFragment.this);
            }
        });

        return view;
    }

    /**
     * Needs mReward and mAdinfo from loadReward and handleEntry, because both are passed to the
     * adapter constructor.
     */
    private void callAdNetwork(String adType) {
        mAdOption = AdOption.getInstance();
        // A fresh ARPMEntry is made for each adapter instance.
        mArpmInfo = new ARPMEntry();

        // Resolves the adapter class name for the reward ad type and the adtype from the matched
        // entry.
        String className = AdapterUtil.getAdNetworkPath(ReflectionFactor.AdTypeName.REWARD.VALUE, adType);
        // Looks up a constructor taking (RewardModule, AdEntry, ARPMEntry) on that class and
        // invokes it with the current module, entry and new ARPMEntry.
        AdNetworkAdapter =
                new Reflection<RewardBidmad>().createInstance(
                        Reflection.getConstructor(className, RewardModule.class, AdEntry.class, ARPMEntry.class), mReward, mAdinfo, mArpmInfo);

        // If no adapter could be built, the failure goes through the same listener, so the
        // onLoadFailAd counter goes up as for a real load failure.
        if(AdNetworkAdapter != null) { AdNetworkAdapter.loadAd(); }
        else { mRewardLisener.onLoadFailAd(new BMAdError(111).printMsg()); }
    }

    public void show(){
        if(AdNetworkAdapter != null) {
            AdNetworkAdapter.showAd();
        }
    }

    private void loadReward(){
        // A new module per click so each test starts from its own ad list and listener.
        mReward = new RewardModule(getActivity());
        AdEntry entry = new AdEntry(zone_id);
        entry.setAdid(Common.getADID(getContext()));

        // The module gets the same zone id that the request URL is built from.
        mReward.setAdInfo(zone_id);
        // The listener is attached before the request starts, so callbacks from the adapter
        // created later reach the counters.
        mReward.setRewardListener(mRewardLisener);
        // The request URL is built from the entry (zone id and advertising id) and the device
        // country in upper case.
        mRewardTask = new RewardTask(ConnectionUtil.makeUrl(entry, new DeviceInfo(getContext()).getCountry().toUpperCase()), entry);
        mRewardTask.execute();
    }

    /**
     * Each callback name passed to setCallbackValue must equal the method name, because the grid
     * rows are created from RewardListener's declared method names.
     */
    private RewardListener mRewardLisener = new RewardListener() {
        @Override
        public void onLoadAd() {
            setCallbackValue("onLoadAd");
        }

        @Override
        public void onShowAd() {
            setCallbackValue("onShowAd");
        }

        @Override
        public void onClickAd() {
            setCallbackValue("onClickAd");
        }

        @Override
        public void onCloseAd() {
            setCallbackValue("onCloseAd");
        }

        @Override
        public void onCompleteAd() {
            setCallbackValue("onCompleteAd");
        }

        @Override
        public void onSkipAd() {
            setCallbackValue("onSkipAd");
        }

        @Override
        public void onLoadFailAd(BMAdError errorMsg) {
            setCallbackValue("onLoadFailAd");
        }
    };

    // 광고 정보를 요청할 클래스
    public class RewardTask {
        private String _url;
        /**
         * JSON keys read from each object inside "ads"; a key that is absent leaves that field as
         * an empty string.
         */
        final static String ADCODE = "adcode";
        final static String PUBID = "pubid";
        final static String ADTYPE = "adtype";
        final static String ADVIDX = "advidx";
        final static String WIDTH = "width";
        final static String HEIGHT = "height";

        private String _zoneid = "";
        private String _adid = "";
        private String _uuid = "";
        private String _cuid = "";

        /**
         * Kept so handleEntry and onDestroy can dispose the subscription.
         */
        Disposable backgroundTask;

        // 생성자 광고 요청 URL, 버킷 Id, AdId
        public RewardTask(final String url, final AdEntry entry) {
            this._url = url;
            this._zoneid = entry.getZoneid();
            this._adid = entry.getAdid();
            this._uuid = entry.getUuid();
        }

        /**
         * Runs on the io thread. Any exception, including a null response or a command other than
         * "ok", is caught and printed, so the method returns null instead of throwing.
         */
        private AdEntry loadEntry() throws Exception {
            AdEntry tempEntry = null;
            try{
                JSONObject jsonObj = ConnectionUtil.getJSONFromUrl(_url);
                LogUtil.write_Log("", "AD_URL : " + _url);

                if(jsonObj == null) {
                    throw new Exception("Reward jsonObj null");
                }

                String command = jsonObj.getString("command");
                if (command.equals("ok")) {
                    JSONObject ads = jsonObj.getJSONObject("ads");
                    // One ssid is generated per response and given to whichever entry is kept.
                    String ssid = UUID.randomUUID().toString();

                    Iterator<?> keys = ads.keys();
                    while (keys.hasNext()) {
                        JSONObject priorityObj = ads.getJSONObject((String) keys.next());
                        String adCode = "";
                        String pubid = "";
                        String adtype = "";
                        String advIdx = "";
                        String width = "";
                        String height = "";

                        if (priorityObj.has(ADCODE)) { adCode = priorityObj.getString(ADCODE); }
                        if (priorityObj.has(PUBID)) { pubid = priorityObj.getString(PUBID); }
                        if (priorityObj.has(ADTYPE)) { adtype = priorityObj.getString(ADTYPE); }
                        if (priorityObj.has(ADVIDX)) { advIdx = priorityObj.getString(ADVIDX); }
                        if (priorityObj.has(WIDTH)) { width = priorityObj.getString(WIDTH); }
                        if (priorityObj.has(HEIGHT)) { height = priorityObj.getString(HEIGHT); }

                        // 일치하는 항목이 여러 개면 마지막 항목을 사용
                        if(adtype.equalsIgnoreCase(mTarget)) {
                            // The entry is built from scratch; the ids come from the request and
                            // the size, code, pubid, adtype and advidx come from the matched JSON
                            // object.
                            tempEntry = new AdEntry("");
                            tempEntry.setAdid(_adid);
                            tempEntry.setUuid(_uuid);
                            tempEntry.setZoneid(_zoneid);
                            tempEntry.setSsid(ssid);

                            tempEntry.setWidth(width);
                            tempEntry.setHeight(height);
                            tempEntry.setAdcode(adCode);
                            tempEntry.setPubid(pubid);
                            tempEntry.setAdtype(adtype);
                            tempEntry.setAdvidx(advIdx);
                        }
                    }
                } else {
                    throw new Exception("RewardTask Not the ok command");
                }
            }catch (Exception e){
                e.printStackTrace();
            }

            return tempEntry;
        }

        public void execute() {
            // fromCallable does not emit a null value in RxJava 2 and raises an error instead, so
            // a failed or unmatched load reaches handleError rather than handleEntry.
            backgroundTask = Observable.fromCallable(()-> loadEntry())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(entry -> {handleEntry(entry);}, e -> { handleError(e);});
        }

        /**
         * Runs on the main thread, so it can safely start the adapter load that drives UI
         * callbacks.
         */
        private void handleEntry(AdEntry entry) throws Exception {
            if (entry != null) {
                try {
                    // RewardModule에 관련된 프로퍼티를 주입시키기 위한 코드 입니다.
                    mAdinfo = entry;
                    // The adtype of the matched entry, not mTarget, chooses the adapter class.
                    mAdType = mAdinfo.getAdtype();
                    ArrayList<AdEntry> tmpList = new ArrayList<>();
                    tmpList.add(mAdinfo);

                    // Replaces RewardModule's private mAdList with a one-item list holding only
                    // the matched entry. This works by reflection and depends on that field name
                    // existing.
                    Field adlist = mReward.getClass().getDeclaredField("mAdList");
                    adlist.setAccessible(true);
                    adlist.set(mReward, tmpList);
                    adlist.setAccessible(false);

                    // 어댑터 호출
                    callAdNetwork(mAdType);
                } catch (Exception e) {
                    LogUtil.write_Log("", "WaterFallRewardTask onPostExecute Error");
                    e.printStackTrace();
                }
            }

            // Ends the subscription after a value has been handled, whether or not an entry was
            // found.
            backgroundTask.dispose();
        }

        private void handleError(Throwable e) throws Exception {
            // That message is the error RxJava raises when loadEntry returns null, which here
            // means no entry matched the target or the request failed. For example, target "x"
            // with a response listing only adtype "y" shows this toast.
            if(e.getMessage().equals("Callable returned null")) {
                Toast.makeText(getContext(), ADS.getNetworkName(mTarget) + "을 찾을 수 없습니다. 콤파스 설정을 확인하세요.", Toast.LENGTH_SHORT).show();
            }

            LogUtil.write_Log("", "WaterFallRewardTask subscribe onError : " + e.toString());
        }
    }

    private void setCallbackDirection(View rootView) {
        // callback 값 변경 넣어주는 부분
        recyclerView = (RecyclerView) rootView.findViewById(R.id.rv_callback_list);
        TextView callbackTitle = (TextView) rootView.findViewById(R.id.tv_callback_title);
        // Puts the network's display name in front of the title text from the layout.
        callbackTitle.setText(ADS.getNetworkName(mTarget) + " " + callbackTitle.getText());

        int numberOfColumns = 2;
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), numberOfColumns);
        recyclerView.setLayoutManager(gridLayoutManager);

        callbackItemAdapter = new CallbackItemAdapter();

        // One row per method declared on RewardListener, each starting at "0". The order follows
        // getDeclaredMethods, which Java does not specify.
        java.lang.reflect.Method[] methods = RewardListener.class.getDeclaredMethods();
        for(Method m : methods) {
            CallbackItem item = new CallbackItem(m.getName(), "0");
            callbackItemAdapter.addItem(item);
        }

        recyclerView.setAdapter(callbackItemAdapter);
    }

    /**
     * Counters are stored as strings, so each call parses, increments and writes back, for example
     * "2" becomes "3". A name with no matching row changes nothing.
     */
    private void setCallbackValue(String callbackName) {
        for(int i = 0; i < callbackItemAdapter.getItems().size(); i++) {
            if(callbackItemAdapter.getItem(i).getName().equals(callbackName)) {
                int calledCount = Integer.parseInt(callbackItemAdapter.getItem(i).getValue()); // callback 값을 가지고 온다.
                callbackItemAdapter.getItem(i).setValue(String.valueOf(calledCount + 1));
                // Only the changed row is redrawn.
                callbackItemAdapter.notifyItemChanged(i);
                // Row names come from distinct method names, so the first match is the only one.
                break;
            }
        }
    }

    @Override
    public void onDestroy() {
        // Disposing a pending request stops its result from being handled after the fragment is
        // gone.
        if (mRewardTask != null && mRewardTask.backgroundTask != null) {
            mRewardTask.backgroundTask.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void setResetListener(final ResetListener listener) {
        this.mResetListener = listener;
    }
}
