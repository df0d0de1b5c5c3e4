/*
 * Test-tool screen that loads a native ad for one fixed zone into a given layout and records the
 * SDK's log lines in a HistoryBoard. Loading creates a NativeAdModule, sets the zone and the
 * layout and view ids the ad fills, starts log capture, attaches empty callbacks and calls load.
 * Reset drops the module, notifies the ResetListener and detaches the board. onDestroyView
 * detaches it as well, so the log listener does not outlive the view.
 */
package ad.helper.openbidding.initialize.testtool.view.mediation;

import ad.helper.openbidding.R;
import ad.helper.openbidding.initialize.testtool.model.network.ResetListener;
import ad.helper.openbidding.initialize.testtool.view.network.BaseFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prilatec.sdk.BMAdError;
import com.prilatec.sdk.nativead.NativeAdModule;
import com.prilatec.sdk.nativead.NativeListener;

public class NativeAdMFragment extends BaseFragment {

    /**
     * Zone identifier handed to setAdInfo each time the load button is pressed.
     */
    private final String zoneId = "0e274d95-c00d-49f0-9b5e-270e33767e2b";
    private NativeAdModule nativeAdModule = null;
    private ResetListener mResetListener = null;
    private HistoryBoard board;

    /**
     * Any previous module is dropped and its history erased, so each load starts a fresh list.
     */
    private void loadNativeAd() {
        if (nativeAdModule != null) {
            nativeAdModule = null;
            board.erase();
        }

        // 네이티브 광고 모듈 초기화 및 zoneid 전달
        nativeAdModule = new NativeAdModule(getActivity());
        nativeAdModule.setAdInfo(zoneId);
        // 네이티브 광고 슬롯 설정
        nativeAdModule.setViewForInteraction(R.layout.native_large_ad, R.id.mediaView, R.id.img_icon, R.id.txt_body, R.id.txt_title, R.id.adCallToActionButton);
        // Log capture starts before load so the loading events are listed.
        board.write();
        // 네이티브 광고 콜백 등록
        nativeAdModule.setNativeListener(new NativeListener() {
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

        // 네이티브 광고 load
        nativeAdModule.load();

    }

    public static NativeAdMFragment newInstance() {
        return new NativeAdMFragment();
    }

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public NativeAdMFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_native_ad_m, container, false);
        TextView loadButton = (TextView) v.findViewById(R.id.btn_common_load);
        Button showButton = (Button) v.findViewById(R.id.btn_common_show);
        LinearLayout listContanier = (LinearLayout) v.findViewById(R.id.ll_history_list);
        board = new HistoryBoard(getActivity(), listContanier);
        loadButton.setText("LOAD");
        // Only load and reset are used here; the shared layout's show button is hidden.
        showButton.setVisibility(View.GONE);


        v.findViewById(R.id.btn_common_load).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadNativeAd();
            }
        });


        v.findViewById(R.id.btn_common_reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (nativeAdModule != null) {
                    // Clearing the reference means the next load creates a module without erasing
                    // first, because the board is detached below.
                    nativeAdModule = null;
                }

                if (mResetListener != null) {
                    mResetListener.onReset(NativeAdMFragment.this);
                }

                board.dettach();
            }
        });
        return v;
    }

    @Override
    public void onDestroyView() {
        // Unregisters the log listener and clears the rows when the view is destroyed.
        board.dettach();
        super.onDestroyView();
    }

    @Override
    public void setResetListener(ResetListener l) {
        this.mResetListener = l;
    }
}
