/*
 * A test-tool screen that loads and shows an interstitial ad for the one ad network named by the
 * "target" argument, and counts how often each listener callback fires, in a two-column grid.
 * Pressing load builds a new InterstitialModule and fetches ad JSON on an io thread through
 * InterstitialTask. The entry whose adtype matches the target is written into the module's private
 * mAdList by reflection, and then the network adapter is built by reflection and asked to load.
 * Show uses the adapter from the last load, callbacks feed setCallbackValue, and reset is handed
 * to the ResetListener set through setResetListener.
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
import com.prilatec.sdk.interstitial.InterstitialBidmad;
import com.prilatec.sdk.interstitial.InterstitialListener;
import com.prilatec.sdk.interstitial.InterstitialModule;
import com.prilatec.sdk.userinfo.DeviceInfo;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

public class InterstitialFragment extends BaseFragment {

    private static final String TARGET = "target";

    /**
     * Stays null until callAdNetwork builds an adapter; show does nothing while it is null.
     */
    private InterstitialBidmad AdNetworkAdapter = null; // 어뎁터
    private String zone_id = "YOUR_ZONE_ID";
    private String mTarget = null;
    private InterstitialModule mBaseInterstitial = null;
    private InterstitialListener mInterstitialListener = null;
    /**
     * Kept so its subscription can be disposed before a new load starts and when the fragment is
     * destroyed.
     */
    private InterstitialTask mInterstitialTask = null;
    /**
     * Set by handleEntry and passed to the adapter constructor, so it must be set before
     * callAdNetwork runs.
     */
    private AdEntry mAdinfo = null;
    private ARPMEntry mArpmInfo = null;

    private RecyclerView recyclerView;
    private CallbackItemAdapter callBackItemAdapter; //리사이클러뷰 어댑터


    private ResetListener mResetListener; //인터페이스 객체생성



    public InterstitialFragment() {
        // Required empty public constructor
    }

    /**
     * Resolves the adapter class path from the interstitial type name and Target, then calls its
     * (InterstitialModule, AdEntry, ARPMEntry) constructor by reflection. If no instance comes
     * back, the failure goes through the listener, so the onLoadFailAd counter still rises.
     */
    private void callAdNetwork(String Target) {
        // Each call hands the new adapter its own fresh ARPMEntry.
        mArpmInfo = new ARPMEntry();

        String path = AdapterUtil.getAdNetworkPath(ReflectionFactor.AdTypeName.INTERSTITIAL.VALUE, Target);

        Reflection<Object> ref = new Reflection<Object>();
        AdNetworkAdapter = (InterstitialBidmad) ref.createInstance(
                Reflection.getConstructor(path, InterstitialModule.class, AdEntry.class, ARPMEntry.class),
                this.mBaseInterstitial, mAdinfo, mArpmInfo);
        if (AdNetworkAdapter != null) {
            AdNetworkAdapter.loadAd();
        } else {
            mInterstitialListener.onLoadFailAd(new BMAdError(111).printMsg());
        }
    }

    /**
     * Runs one ad request: queryAdEntry off the main thread, then handleEntry or handleError on
     * the main thread. The zone id, ad id and uuid are copied from the request entry so the result
     * entry carries them.
     */
    public class InterstitialTask {
        static final String ADCODE = "adcode";
        static final String PUBID = "pubid";
        static final String ADTYPE = "adtype";
        static final String WIDTH = "width";
        static final String HEIGHT = "height";

        private String _url = "";
        private String _zoneid = "";
        private String _realzoneid = "";
        private String _adid = "";
        private String _uuid = "";

        /**
         * Disposed by handleEntry after a result, by loadInterstitial before a replacement task
         * and by onDestroy.
         */
        Disposable backgroundTask;

        public InterstitialTask(String url, AdEntry info) {
            _url = url;
            _zoneid = info.getZoneid();
            _adid = info.getAdid();
            _uuid = info.getUuid();
        }

        /**
         * Fetches the JSON and requires "command" to be "ok", then walks every child of "ads". A
         * missing field becomes an empty string. Only children whose adtype equals mTarget
         * ignoring case are kept, so a target "abc" matches adtype "ABC". Each match overwrites
         * item, so the last match in key order wins. Any exception, including a null response or a
         * command other than "ok", is logged and swallowed, and null is returned.
         */
        private AdEntry queryAdEntry() throws Exception {
            org.json.JSONObject jsonObj = null;
            AdEntry item = null;
            try {
                jsonObj = ConnectionUtil.getJSONFromUrl(_url);
                LogUtil.write_Log("", "AD_URL : " + _url);

                if (jsonObj == null) {
                    throw new Exception("InterstitialTask jsonObj null");
                }

                if (jsonObj.getString("command").equals("ok")) {
                    org.json.JSONObject cursor = jsonObj.getJSONObject("ads");
                    // One ssid per response, shared by whatever entry is built from it.
                    String ssid = UUID.randomUUID().toString();

                    Iterator<?> iterator = cursor.keys();

                    while (iterator.hasNext()) {
                        org.json.JSONObject _jObject = (org.json.JSONObject) cursor.getJSONObject((String) iterator.next());
                        String _adcode = "";
                        String _pubid = "";
                        String _adtype = "";
                        String _width = "";
                        String _height = "";


                        if (_jObject.has(ADCODE)) {
                            _adcode = _jObject.getString(ADCODE);
                        }

                        if (_jObject.has(PUBID)) {
                            _pubid = _jObject.getString(PUBID);
                        }
                        if (_jObject.has(ADTYPE)) {
                            _adtype = _jObject.getString(ADTYPE);
                        }

                        if (_jObject.has(WIDTH)) {
                            _width = _jObject.getString(WIDTH);
                        }

                        if (_jObject.has(HEIGHT)) {
                            _height = _jObject.getString(HEIGHT);
                        }

                        if (!_adtype.equalsIgnoreCase(mTarget)) {
                            continue;
                        }
                        item = new AdEntry("");
                        item.setAdid(_adid);
                        item.setUuid(_uuid);
                        item.setZoneid(_zoneid);
                        item.setSsid(ssid);
                        item.setWidth(_width);
                        item.setHeight(_height);
                        item.setAdcode(_adcode);
                        item.setPubid(_pubid);
                        item.setAdtype(_adtype);
                        item.setRealzoneid(_realzoneid);
                    }
                } else {
                    throw new Exception("InterstitialTask Not the ok command");
                }
            } catch (Exception e) {
                LogUtil.write_Log("", "InterstitialTask queryAdEntry Error : " + e.toString());
            }

            return item;
        }

        /**
         * Stores the entry as mAdinfo and swaps the module's private mAdList for a one-element
         * list, so the module sees only this entry. It then builds the adapter for the entry's
         * adtype. A reflection failure is logged, and no adapter is created.
         */
        private void handleEntry(AdEntry response) {
            if (response != null) {
                try {
                    mAdinfo = response;
                    List<AdEntry> entries = new ArrayList<>();
                    entries.add(mAdinfo);

                    Field field = mBaseInterstitial.getClass().getDeclaredField("mAdList");
                    field.setAccessible(true);
                    field.set(mBaseInterstitial, entries);
                    // Puts back the field's accessibility once the write is done.
                    field.setAccessible(false);


                    callAdNetwork(response.getAdtype());
                } catch (Exception e) {
                    LogUtil.write_Log("", "InterstitialTask onPostExecute Error");
                    e.printStackTrace();
                }
            } else {
                // Tells the user that no entry for this network was found and points to a settings
                // check.
                Toast.makeText(getContext(), ADS.getNetworkName(mTarget) + "을 찾을 수 없습니다. 콤파스 설정을 확인하세요.", Toast.LENGTH_SHORT).show();
            }
            // One result per task, so the subscription is released here.
            backgroundTask.dispose();
        }

        /**
         * In RxJava 2, fromCallable turns a null result into an error with the message "Callable
         * returned null", so a null from queryAdEntry arrives here. That case shows the same
         * not-found toast; every error is logged.
         */
        private void handleError(Throwable error) {
            if (error.getMessage().equals("Callable returned null")) {
                Toast.makeText(getContext(), ADS.getNetworkName(mTarget) + "을 찾을 수 없습니다. 콤파스 설정을 확인하세요.", Toast.LENGTH_SHORT).show();
            }
            LogUtil.write_Log("", "InterstitialTask subscribe onError : " + error.toString());
        }

        /**
         * Runs queryAdEntry on the io scheduler and delivers its result or error on the Android
         * main thread.
         */
        public void execute() {
            backgroundTask = Observable.fromCallable(this::queryAdEntry)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            (response) -> handleEntry(response),
                            (error) -> handleError(error)
                    );
        }
    }

    /**
     * Each press builds a new module, label and listener, so nothing from an earlier load is
     * reused. The request entry uses zone_id and the device advertising id, and the URL adds the
     * device country in upper case.
     */
    private void loadInterstitial() {
        mBaseInterstitial = new InterstitialModule(this.getActivity());
        AdEntry ent = new AdEntry(zone_id);
        ent.setAdid(Common.getADID(this.getContext()));

        mBaseInterstitial.setAdInfo(zone_id);
        mBaseInterstitial.mArpmLabel = new ARPMLabel();

        // Each callback bumps the counter row whose name equals the method name, matching the rows
        // made in setCallbackDirection.
        mInterstitialListener = new InterstitialListener() {
            @Override
            public void onCloseAd() {
                setCallbackValue("onCloseAd");
            }

            @Override
            public void onLoadAd() {
                setCallbackValue("onLoadAd");
            }

            @Override
            public void onLoadFailAd(BMAdError errorMsg) {
                setCallbackValue("onLoadFailAd");
            }

            @Override
            public void onShowAd() {
                setCallbackValue("onShowAd");
            }
        };
        mBaseInterstitial.setInterstitialListener(mInterstitialListener);

        DeviceInfo mDeviceInfo = new DeviceInfo(this.getContext());
        String adURL = ConnectionUtil.makeUrl(ent, mDeviceInfo.getCountry().toUpperCase());

        // Drops the earlier request so its late result cannot replace mAdinfo or start a second
        // adapter.
        if (mInterstitialTask != null && mInterstitialTask.backgroundTask != null) {
            mInterstitialTask.backgroundTask.dispose();
        }
        mInterstitialTask = new InterstitialTask(adURL, ent);
        mInterstitialTask.execute();
    }

    /**
     * Puts the network name in the arguments, where onCreate reads it into mTarget.
     */
    public static InterstitialFragment newInstance(String target) {
        InterstitialFragment fragment = new InterstitialFragment();

        Bundle args = new Bundle();
        args.putString(TARGET, target);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Prefixes the title with the network name and adds one row, with counter "0", for each method
     * declared by InterstitialListener. getDeclaredMethods gives no fixed order, so the grid order
     * can vary between runs.
     */
    private void setCallbackDirection(View view){
        recyclerView = view.findViewById(R.id.rv_callback_list);
        TextView tvTitle = view.findViewById(R.id.tv_callback_title);
        tvTitle.setText(ADS.getNetworkName(mTarget) + " " + tvTitle.getText());

        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(layoutManager);

        callBackItemAdapter = new CallbackItemAdapter();
        Method[] mMethods = InterstitialListener.class.getDeclaredMethods(); // 함수 목록들 반환

        for (Method mMethod : mMethods) {
            callBackItemAdapter.addItem(new CallbackItem(mMethod.getName(), "0")); // 함수 목록들의 이름들을 이름에 삽입
        }
        recyclerView.setAdapter(callBackItemAdapter);
    }

    // 특정 문자열과 매핑되는 value값 증가하는 함수
    private void setCallbackValue(String mName){
        // Linear search for the first row with this name; its string counter is parsed, raised by
        // one and stored back, so "2" becomes "3". Only that row is redrawn, and a name with no
        // row changes nothing.
        for(int i = 0; i< callBackItemAdapter.getItems().size(); i++){
            if(callBackItemAdapter.getItem(i).getName().equals(mName)){
                int value = Integer.parseInt(callBackItemAdapter.getItem(i).getValue()); //정수형으로 변환 value 증가
                callBackItemAdapter.getItem(i).setValue(String.valueOf(value+1)); // 문자열로 변환(참조하는 배열의 객체 값 수정)

                callBackItemAdapter.notifyItemChanged(i); // 해당 i 번호 갱신
                break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments mTarget stays null, and no adtype can then match it in queryAdEntry.
        if (getArguments() != null) {
            mTarget = getArguments().getString(TARGET);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.fragment_interstitial, container, false);

        /**버튼 객체 생성**/
        Button btnLoad = root.findViewById(R.id.btn_common_load);
        // setCallbackDirection runs before any button can be pressed, so the adapter exists before
        // the first callback.
        Button btnShow = root.findViewById(R.id.btn_common_show);
        Button btnReset = root.findViewById(R.id.btn_common_reset);

        /**콜백 리스트 관리**/
        setCallbackDirection(root);



        /**콜백용 버튼 리스너 생성**/
         btnLoad.setOnClickListener(new View.OnClickListener() {
             public void onClick(View v) {
                 //로드 버튼 Start!
                loadInterstitial();
             }
         });

        btnShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Show 버튼 Start!
                show();
            }
        });
        // Resetting the callback list is left to the listener passed in through setResetListener.
        btnReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Reset 버튼 Start!!
                mResetListener.onReset(InterstitialFragment.this);
            } //콜백리스트 초기화
        });

        return root;
    }

    @Override
    public void onDestroy() {
        // Disposing here stops a pending result from running handleEntry after the fragment is
        // gone.
        if (mInterstitialTask != null && mInterstitialTask.backgroundTask != null) {
            mInterstitialTask.backgroundTask.dispose();
        }
        super.onDestroy();
    }

    /**
     * Shows the ad through the adapter from the most recent successful load; before that it does
     * nothing.
     */
    public void show(){
        if(AdNetworkAdapter!=null) {
            AdNetworkAdapter.showAd();
        }
        return ;
    }

    @Override
    public void setResetListener(ResetListener listener) {
        mResetListener = listener;
    }
}
