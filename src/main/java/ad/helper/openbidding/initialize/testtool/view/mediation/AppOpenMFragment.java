/*
 * Test-tool screen that loads an app-open ad for one fixed zone and lists the log lines the SDK
 * reports while it does so. The load button builds a fresh AppOpenModule, gives it the zone, lets
 * the HistoryBoard start listening, attaches an empty callback and calls load. Reset drops the
 * module, tells the registered ResetListener and detaches the board. onDestroyView also detaches
 * the board, so the SDK log listener is cleared whenever the view goes away. The board only exists
 * after onCreateView has run, so loadAppOpen depends on the view being built first.
 */
package ad.helper.openbidding.initialize.testtool.view.mediation;

import ad.helper.openbidding.R;
import ad.helper.openbidding.appopen.AppOpenModule;
import ad.helper.openbidding.initialize.testtool.model.network.ResetListener;
import ad.helper.openbidding.initialize.testtool.view.network.BaseFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.prilatec.sdk.BMAdError;
import com.prilatec.sdk.appopen.AppOpenListener;

public class AppOpenMFragment extends BaseFragment {

    /**
     * Zone identifier passed to setAdInfo on every load; each ad fragment in this package keeps
     * its own.
     */
    private final String zoneId = "799198b9-55ca-4325-9dc9-5fc034e200f2";
    private ResetListener mResetListener = null;
    private AppOpenModule appOpenModule = null;
    private HistoryBoard board;

    /**
     * Replaces any earlier module with a new one. On a repeat load the previous history lines are
     * erased first, so the list shows only the latest attempt.
     */
    private void loadAppOpen() {
        if (appOpenModule != null) {
            appOpenModule = null;
            board.erase();
        }

        // 앱오픈 초기화 및 zoneid 전달
        appOpenModule = new AppOpenModule(getActivity());
        appOpenModule.setAdInfo(zoneId);
        // The board starts collecting log lines before load is called, so events emitted during
        // the load reach the list.
        board.write();

        // 앱오픈 Callback 설정
        appOpenModule.setAppOpenListener(new AppOpenListener() {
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

            @Override
            public void onExpireAd() {

            }
        });

        // 앱오픈 로드
        appOpenModule.load();

    }

    public static AppOpenMFragment newInstance() {
        return new AppOpenMFragment();
    }

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public AppOpenMFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_app_open_m, container, false);
        Button loadButton = (Button) v.findViewById(R.id.btn_common_load);
        Button showButton = (Button) v.findViewById(R.id.btn_common_show);
        LinearLayout listContanier = (LinearLayout) v.findViewById(R.id.ll_history_list);
        board = new HistoryBoard(getActivity(), listContanier);
        // The shared layout's load button is relabelled and the show button is hidden, but a tap
        // on it still calls loadAppOpen.
        loadButton.setText("GO BACKGROUND");
        showButton.setVisibility(View.GONE);
        v.findViewById(R.id.btn_common_load).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadAppOpen();
            }
        });

        v.findViewById(R.id.btn_common_reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (appOpenModule != null) {
                    appOpenModule = null;
                }

                if (mResetListener != null) {
                    mResetListener.onReset(AppOpenMFragment.this);
                }

                // Detaching empties the list and unregisters the log listener, so no lines appear
                // until the next load calls write again.
                board.dettach();

            }
        });
        return v;
    }

    @Override
    public void onDestroyView() {
        if (board != null) {
            // Unregisters the log listener when the view holding the history list is torn down.
            board.dettach();
        }
        super.onDestroyView();
    }

    @Override
    public void setResetListener(ResetListener l) {
        this.mResetListener = l;
    }

}
