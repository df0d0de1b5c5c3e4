/*
 * Test-tool screen for banner ads, where a spinner picks one of three zone identifiers by size
 * label and the load button builds a banner module for that zone. A selection only updates
 * zone_id; nothing loads until the button is pressed. Each load pauses and drops the previous
 * module, then clears the history list and unregisters the log listener. It then registers a new
 * listener through the HistoryBoard before calling load. A separate remove button empties the list
 * without unregistering. Reset pauses the module, notifies the ResetListener and detaches the
 * board.
 */
package ad.helper.openbidding.initialize.testtool.view.mediation;

import ad.helper.openbidding.R;
import ad.helper.openbidding.adview.AdViewModule;
import ad.helper.openbidding.initialize.testtool.model.network.ResetListener;
import ad.helper.openbidding.initialize.testtool.view.network.BaseFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.prilatec.sdk.BMAdError;
import com.prilatec.sdk.adview.AdViewListener;

public class BannerMFragment extends BaseFragment {

    /**
     * Zone identifiers keyed by banner size; onItemSelected maps the spinner's text label to one
     * of them.
     */
    private final String ZONE_ID_320X50 = "e42b747d-1ac6-49c9-9f9b-c4ad8692c84f";
    private final String ZONE_ID_320X100 = "3748764a-14ab-4a70-a9e4-4984e42a9031";
    private final String ZONE_ID_300X250 = "acff248b-96fd-4f5e-bd97-2e980f8140d0";
    private Spinner spinner;
    /**
     * Null until the spinner reports a selection; loadBanner passes whatever it holds to
     * setAdInfo.
     */
    private String zone_id;
    private AdViewModule adModule = null;
    private ResetListener mResetListener = null;
    private HistoryBoard board;
    private LinearLayout listContanier;


    /**
     * The old module is paused before it is discarded. Here dettach both empties the list and
     * clears the log listener, and write registers the listener again right after.
     */
    private void loadBanner() {

        if (adModule != null) {
            adModule.onPause();
            adModule = null;
            board.dettach();
        }

        // 배너 광고 모듈 초기화 및 zoneid 전달
        adModule = new AdViewModule(getContext());
        adModule.setAdInfo(zone_id);
        // Registered before load so that log lines produced during loading are captured.
        board.write();


        //  배너 콜백 등록
        adModule.setAdViewListener(new AdViewListener() {
            @Override
            public void onLoadAd() {

            }

            @Override
            public void onLoadFailAd(BMAdError error) {

            }

            @Override
            public void onClickAd() {

            }
        });

        // 배너 로드
        adModule.load();


    }


    public static BannerMFragment newInstance() {
        return new BannerMFragment();
    }

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public BannerMFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_banner_m, container, false);

        spinner = (Spinner) v.findViewById(R.id.spinner_banner);
        TextView loadButton = (TextView) v.findViewById(R.id.btn_common_load);
        listContanier = (LinearLayout) v.findViewById(R.id.ll_history_list);
        Button showButton = (Button) v.findViewById(R.id.btn_common_show);
        board = new HistoryBoard(getActivity(), listContanier);
        loadButton.setText("LOAD");
        showButton.setVisibility(View.GONE);


        // Labels come from the banner_item_list resource and must match the case strings below
        // exactly. For example, selecting "320X100" sets zone_id to ZONE_ID_320X100.
        ArrayAdapter bannerSpinnerAdapter = ArrayAdapter.createFromResource(getContext(), R.array.banner_item_list, R.layout.spinner_item);

        spinner.setAdapter(bannerSpinnerAdapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String adSize = spinner.getItemAtPosition(position).toString();
                switch (adSize) {

                    case "300X250":
                        zone_id = ZONE_ID_300X250;
                        break;
                    case "320X50":
                        zone_id = ZONE_ID_320X50;
                        break;
                    case "320X100":
                        zone_id = ZONE_ID_320X100;
                        break;
                    // Any other label leaves zone_id unchanged and only shows a toast asking the
                    // user to choose a size.
                    default:
                        Toast.makeText(getContext(), "사이즈를 선택해주세요.", Toast.LENGTH_SHORT).show();
                        break;
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        v.findViewById(R.id.btn_common_load).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadBanner();
            }
        });

        v.findViewById(R.id.btn_remove).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the visible lines but leaves the log listener registered, so new events
                // keep appearing.
                board.erase();
            }
        });

        v.findViewById(R.id.btn_common_reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The module is paused but stays in adModule, so the next load pauses it again
                // before replacing it.
                if (adModule != null) {
                    adModule.onPause();
                }
                if (mResetListener != null) {
                    mResetListener.onReset(BannerMFragment.this);
                }
                board.dettach();
            }
        });
        return v;
    }

    @Override
    public void onDestroyView() {
        // Unregisters the log listener once the view that holds the list is destroyed.
        board.dettach();
        super.onDestroyView();
    }

    @Override
    public void setResetListener(ResetListener l) {
        this.mResetListener = l;
    }
}
