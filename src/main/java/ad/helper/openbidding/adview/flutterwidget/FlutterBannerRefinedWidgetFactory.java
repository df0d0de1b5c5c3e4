/*
 * Builds a platform view for a Dart-supplied key by looking up the module that the controller
 * stored in its static map under that key.
 */
package ad.helper.openbidding.adview.flutterwidget;

import ad.helper.openbidding.adview.AdViewModule;

import android.app.Activity;
import android.content.Context;

import com.prilatec.sdk.LogUtil;

import io.flutter.plugin.common.StandardMessageCodec;
import io.flutter.plugin.platform.PlatformView;
import io.flutter.plugin.platform.PlatformViewFactory;

import java.util.Map;

public class FlutterBannerRefinedWidgetFactory extends PlatformViewFactory {

    private Activity mActivity;

    public FlutterBannerRefinedWidgetFactory(Activity activity){
        super(StandardMessageCodec.INSTANCE);
        mActivity = activity;
    }

    @Override
    public PlatformView create(Context context, int viewId, Object args) {
        LogUtil.write_Log("FlutterBannerAd", "PlatformView create!!");

        Map params = (Map<String, Object>) args;
        String key = (String) params.get("key");
        // A missing or unknown key yields null, so the controller's makeAdView call for that key
        // must come first; args must be a non-null map, or the lookup fails.
        AdViewModule module = FlutterBannerRefinedWidgetController.AdViewMap.get(key);

        if(null != module) {
            return new FlutterBannerRefinedWidget(mActivity, module);
        }

        return null;
    }
}
