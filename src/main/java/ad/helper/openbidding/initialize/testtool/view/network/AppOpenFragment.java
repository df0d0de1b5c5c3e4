/*
 * Runs an app open ad for one network and counts how many times each listener callback fires.
 * onCreate reads the network key from the arguments and starts an AppOpenManager. Its listener
 * bumps a counter per callback, shows the ad as soon as it loads and reloads it when it expires.
 * onCreateView builds the counter grid from AppOpenListener's methods, turns the load button into
 * a shortcut to the home screen and routes the reset button to the listener the activity set.
 * onDestroy ends the manager.
 */
package ad.helper.openbidding.initialize.testtool.view.network;

import ad.helper.openbidding.R;
import ad.helper.openbidding.initialize.testtool.model.network.AppOpenManager;
import ad.helper.openbidding.initialize.testtool.model.network.CallbackItem;
import ad.helper.openbidding.initialize.testtool.model.network.CallbackItemAdapter;
import ad.helper.openbidding.initialize.testtool.model.network.ResetListener;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prilatec.sdk.BMAdError;
import com.prilatec.sdk.appopen.AppOpenListener;
import com.prilatec.sdk.defined.ADS;

import java.lang.reflect.Method;

public class AppOpenFragment extends BaseFragment {

    private static final String TARGET = "target";
    private String mTarget;
    private String zone_id = "YOUR_APP_OPEN_ZONE_ID";
    private ResetListener mResetListener;

    private AppOpenManager appOpenManager;
    private CallbackItemAdapter callbackItemAdapter;
    private RecyclerView recyclerView;

    public AppOpenFragment() {
        // Required empty public constructor
    }

    /**
     * Picks the ad orientation from the system-wide configuration rather than this fragment's own,
     * builds the manager for zone_id and mTarget, attaches the listener and starts it.
     */
    private void loadAppOpen() {
        // 가로 화면이면 2, 그 외에는 1
        int adOrientation = Resources.getSystem().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                ? AppOpenManager.ORIENTATION_LANDSCAPE
                : AppOpenManager.ORIENTATION_PORTRAIT;

        appOpenManager = new AppOpenManager(this.getActivity().getApplication(), zone_id, adOrientation, mTarget);
        appOpenManager.setAppOpenListener(new AppOpenListener() {
            @Override
            public void onCloseAd() {
                setCallbackValue("onCloseAd");
            }

            @Override
            public void onExpireAd() {
                setCallbackValue("onExpireAd");
                // An expired ad triggers a fresh load; if that load succeeds, it leads back to
                // onLoadAd and an immediate show.
                appOpenManager.adLoad();
            }

            @Override
            public void onLoadAd() {
                setCallbackValue("onLoadAd");
                // Shows the ad as soon as it loads, which is why onCreateView hides the show
                // button.
                appOpenManager.show();
            }

            @Override
            public void onLoadFailAd(BMAdError error) {
                setCallbackValue("onLoadFailAd");
            }

            @Override
            public void onShowAd() {
                setCallbackValue("onShowAd");
            }
        });
        appOpenManager.start();


    }

    /**
     * Passes the network key through the argument bundle, where onCreate reads it back.
     */
    public static AppOpenFragment newInstance(String target) {
        AppOpenFragment fragment = new AppOpenFragment();
        Bundle args = new Bundle();
        args.putString(TARGET, target);
        fragment.setArguments(args);
        return fragment;
    }

    private void setCallbackDirection(View view) {
        this.recyclerView = (RecyclerView) view.findViewById(R.id.rv_callback_list);
        TextView textView = (TextView) view.findViewById(R.id.tv_callback_title);
        textView.setText(ADS.getNetworkName(mTarget) + " " + textView.getText());

        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        this.recyclerView.setLayoutManager(layoutManager);
        this.callbackItemAdapter = new CallbackItemAdapter();

        // Adds one row per method declared on AppOpenListener, named after the method and starting
        // at "0". setCallbackValue matches against these names. Row order follows
        // getDeclaredMethods, whose order Java leaves unspecified.
        for (Method method : AppOpenListener.class.getDeclaredMethods()) {
            callbackItemAdapter.addItem(new CallbackItem(method.getName(), "0"));
        }
        this.recyclerView.setAdapter(callbackItemAdapter);
    }

    /**
     * Finds the first row whose name equals the callback, parses its count, stores count plus one
     * as text and refreshes only that row. For example, "onLoadAd" at "2" becomes "3". A name with
     * no matching row changes nothing. This needs callbackItemAdapter, which setCallbackDirection
     * creates.
     */
    private void setCallbackValue(String callback) {
        int count;
        for (int i = 0; i < this.callbackItemAdapter.getItems().size(); i++) {
            if (this.callbackItemAdapter.getItem(i).getName().equals(callback)) {
                count = Integer.parseInt(this.callbackItemAdapter.getItem(i).getValue());
                this.callbackItemAdapter.getItem(i).setValue(String.valueOf(count + 1));
                this.callbackItemAdapter.notifyItemChanged(i);
                break;
            }
        }

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mTarget = getArguments().getString(TARGET);
            // Loading starts only when arguments exist, and this is the only place appOpenManager
            // is created.
            loadAppOpen();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_app_open, container, false);

        Button loadButton = (Button) view.findViewById(R.id.btn_common_load);
        Button showButton = (Button) view.findViewById(R.id.btn_common_show);
        Button resetButton = (Button) view.findViewById(R.id.btn_common_reset);

        // The ad shows itself once loaded, so the show button is hidden and the load button is
        // reused to send the app to the background.
        showButton.setVisibility(View.GONE);
        loadButton.setText("GO BACKGROUND");

        setCallbackDirection(view);


        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands this fragment to the listener given through setResetListener;
                // AdTypeActivity's listener replaces it with a fresh instance for the same
                // network.
                mResetListener.onReset(AppOpenFragment.this);
            }
        });

        loadButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Starts the home screen, which puts this app in the background.
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_HOME);
                startActivity(intent);
            }
        });
        return view;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the manager created in loadAppOpen when the fragment goes away.
        appOpenManager.end();
    }

    @Override
    public void setResetListener(ResetListener resetListener) {
        this.mResetListener = resetListener;
    }
}
