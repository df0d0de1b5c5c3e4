/*
 * Test-tool screen that loads a rewarded ad for one fixed zone and lists the SDK's log lines
 * through a HistoryBoard. The load button creates a new RewardModule, passes it the zone and
 * starts log capture. It then attaches a listener whose seven callbacks are all empty and calls
 * load. Reset clears the module, notifies the ResetListener and detaches the board. onDestroyView
 * detaches the board when it has been created.
 */
package ad.helper.openbidding.initialize.testtool.view.mediation;

import ad.helper.openbidding.R;
import ad.helper.openbidding.initialize.testtool.model.network.ResetListener;
import ad.helper.openbidding.initialize.testtool.view.network.BaseFragment;
import ad.helper.openbidding.reward.RewardModule;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prilatec.sdk.BMAdError;
import com.prilatec.sdk.reward.RewardListener;

public class RewardMFragment extends BaseFragment {


    /**
     * Zone identifier handed to setAdInfo on every load of this screen.
     */
    private final String zoneId = "6632aace-2bf0-4647-9cbe-5596c4db02a3";
    private RewardModule rewardModule = null;
    private ResetListener mResetListener = null;
    private HistoryBoard board;

    /**
     * A repeat load drops the previous module and erases its lines before building a new one.
     */
    private void loadReward() {
        if (rewardModule != null) {
            rewardModule = null;
            board.erase();
        }


        // 보상 광고 모듈 초기화 및 zoneid 전달
        rewardModule = new RewardModule(getActivity());
        rewardModule.setAdInfo(zoneId);
        // Capture is registered before load so that events emitted while loading reach the list.
        board.write();


        // 보상 광고 콜백 등록
        rewardModule.setRewardListener(new RewardListener() {
            @Override
            public void onLoadAd() {

            }

            @Override
            public void onLoadFailAd(BMAdError error) {

            }

            @Override
            public void onClickAd() {

            }

            @Override
            public void onShowAd() {

            }

            @Override
            public void onCloseAd() {

            }

            @Override
            public void onSkipAd() {

            }

            @Override
            public void onCompleteAd() {

            }
        });

        // 보상 광고 로드
        rewardModule.load();


    }

    public static RewardMFragment newInstance() {
        return new RewardMFragment();
    }

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public RewardMFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_reward_m, container, false);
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
                loadReward();
            }
        });


        v.findViewById(R.id.btn_common_reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rewardModule != null) {
                    // After this, the next load finds no module and skips its erase step; the
                    // detach below already clears the list.
                    rewardModule = null;
                }

                if (mResetListener != null) {
                    mResetListener.onReset(RewardMFragment.this);
                }
                board.dettach();
            }
        });

        return v;
    }

    @Override
    public void onDestroyView() {
        // Checked for null because the board is assigned only in onCreateView.
        if (board != null) {
            board.dettach();
        }
        super.onDestroyView();
    }

    @Override
    public void setResetListener(ResetListener l) {
        // Stored for the reset button, which passes this fragment to it; when it is null, reset
        // only clears local state.
        this.mResetListener = l;
    }
}
