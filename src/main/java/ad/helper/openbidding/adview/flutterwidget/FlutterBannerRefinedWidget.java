/*
 * Shows an ad view built elsewhere inside a Flutter platform view. The constructor inflates a
 * fixed layout once. getView returns that layout and, on the UI thread, wraps the given
 * AdViewModule in a fresh centered RelativeLayout placed in the layout's flutterBannerWidgetLayout
 * container. removeView detaches the ad view and its wrapper from their parents, both before each
 * re-attach and on dispose, so the same module can move between hosts.
 */
package ad.helper.openbidding.adview.flutterwidget;

import ad.helper.openbidding.R;
import ad.helper.openbidding.adview.AdViewModule;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.prilatec.sdk.LogUtil;

import io.flutter.plugin.platform.PlatformView;

public class FlutterBannerRefinedWidget implements PlatformView {
    private AdViewModule mAdView;
    private View mBannerView;
    private Activity mActivity;
    private RelativeLayout relativeLayout;

    public FlutterBannerRefinedWidget(Activity activity, AdViewModule mAdView){
        mActivity = activity;
        this.mAdView = mAdView;

        // Inflated with a null parent, so this root is handed to Flutter by getView and is never
        // attached here.
        mBannerView = LayoutInflater.from(activity).inflate(R.layout.flutter_banner_widget, null);
    }

    @Override
    public void dispose() {
        removeView();
    }

    @Override
    public View getView() {
        LogUtil.write_Log("FlutterBannerAd", "FlutterBannerAdWidget getView");
        // runOnUiThread runs at once when already on the UI thread and otherwise later, so getView
        // may return the layout before the ad is inside it.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                relativeLayout = new RelativeLayout(mActivity);

                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, 1);

                // Android refuses to add a view that still has a parent, so the module and any
                // earlier wrapper are detached first.
                removeView();
                mAdView.setLayoutParams(layoutParams);

                ConstraintLayout layout = (ConstraintLayout)mBannerView.findViewById(R.id.flutterBannerWidgetLayout);
                layout.removeAllViews();
                relativeLayout.addView(mAdView);
                layout.addView(relativeLayout);
            }
        });

        return mBannerView;
    }
    public void removeView() {
        if(mAdView != null && mAdView.getParent() != null){
            LogUtil.write_Log("FlutterBannerAd", "Flutter banner AD remove : ");
            // 기존 광고뷰 삭제
            ((ViewGroup) mAdView.getParent()).removeView(mAdView);
        }

        if(relativeLayout != null && relativeLayout.getParent() != null){
            LogUtil.write_Log("FlutterBannerAd", "Flutter banner AD remove Layout : ");
            // 기존 광고뷰 삭제
            ((ViewGroup) relativeLayout.getParent()).removeView(relativeLayout);
        }
    }

}
