/*
 * Test-tool screen that loads an interstitial ad for one fixed zone and records the SDK's log
 * output in a HistoryBoard. The load button replaces any current InterstitialModule, passes it the
 * zone, starts log capture and calls load with an empty callback. Reset drops the module, notifies
 * the ResetListener and detaches the board. onDestroyView detaches it as well, so log capture ends
 * with the view. The board is set in onCreateView, which runs before either button can call into
 * it.
 */
package ad.helper.openbidding.initialize.testtool.view.mediation;

import ad.helper.openbidding.R;
import ad.helper.openbidding.initialize.testtool.model.network.ResetListener;
import ad.helper.openbidding.initialize.testtool.view.network.BaseFragment;
import ad.helper.openbidding.interstitial.InterstitialModule;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prilatec.sdk.BMAdError;
import com.prilatec.sdk.interstitial.InterstitialListener;

public class InterstitialMFragment extends BaseFragment {

    /**
     * Zone identifier handed to setAdInfo on every load of this screen.
     */
    private final String zoneId = "9e2fa40a-80c0-46ff-9039-855674a33aa5";
    private InterstitialModule interstitialModule = null;
    private ResetListener mResetListener = null;
    private HistoryBoard board;

    /**
     * A second load discards the old module reference and erases its lines; write below simply
     * registers the listener again.
     */
    private void loadInterstitial() {
        if (interstitialModule != null) {
            interstitialModule = null;
            board.erase();
        }

        // 전면 광고 모듈 초기화 및 zoneid 전달
        interstitialModule = new InterstitialModule(getActivity());
        interstitialModule.setAdInfo(zoneId);
        // Capture begins before load so events raised while loading are listed.
        board.write();

        // 전면 광고 콜백 등록
        interstitialModule.setInterstitialListener(new InterstitialListener() {
            @Override
            public void onLoadAd() {

            }

            @Override
            public void onLoadFailAd(BMAdError error) {

            }

            @Override
            public void onShowAd() {

            }

            @Override
            public void onCloseAd() {

            }
        });

        // 전면 광고 load
        interstitialModule.load();


    }

    public static InterstitialMFragment newInstance() {
        return new InterstitialMFragment();
    }

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public InterstitialMFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_interstitial_m, container, false);
        TextView loadButton = (TextView) v.findViewById(R.id.btn_common_load);
        Button showButton = (Button) v.findViewById(R.id.btn_common_show);
        LinearLayout listContanier = (LinearLayout) v.findViewById(R.id.ll_history_list);
        board = new HistoryBoard(getActivity(), listContanier);
        loadButton.setText("LOAD");
        // Only load and reset are used on this screen, so the show button from the shared layout
        // is hidden.
        showButton.setVisibility(View.GONE);


        v.findViewById(R.id.btn_common_load).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadInterstitial();
            }
        });


        v.findViewById(R.id.btn_common_reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (interstitialModule != null) {
                    // With the reference cleared, the next load skips its erase step, since the
                    // board is detached below anyway.
                    interstitialModule = null;
                }

                if (mResetListener != null) {
                    mResetListener.onReset(InterstitialMFragment.this);
                }

                board.dettach();
            }
        });
        return v;
    }

    @Override
    public void onDestroyView() {
        // Ends log capture and clears the rows once the view is gone.
        board.dettach();
        super.onDestroyView();
    }

    @Override
    public void setResetListener(ResetListener l) {
        this.mResetListener = l;
    }
}
