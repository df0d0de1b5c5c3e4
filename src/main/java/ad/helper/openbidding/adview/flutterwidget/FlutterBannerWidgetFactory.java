/*
 * Creates a new FlutterBannerWidget for each platform view and gives it a channel name that ends
 * in the Flutter view id, so Dart talks to each banner on its own channel.
 */
package ad.helper.openbidding.adview.flutterwidget;

import android.app.Activity;
import android.content.Context;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;
import io.flutter.plugin.platform.PlatformView;
import io.flutter.plugin.platform.PlatformViewFactory;

import java.util.Map;

public class FlutterBannerWidgetFactory extends PlatformViewFactory {
    private BinaryMessenger mBinaryMessenger;
    private Activity mActivity;

    public FlutterBannerWidgetFactory(Activity activity, BinaryMessenger binaryMessenger){
        super(StandardMessageCodec.INSTANCE);
        mBinaryMessenger = binaryMessenger;
        mActivity = activity;
    }

    @Override
    public PlatformView create(Context context, int viewId, Object args) {
        Map params = (Map<String, Object>) args;
        // The channel name is the fixed prefix plus viewId; for example, view id 3 gives a name
        // ending in Widget_3.
        return new FlutterBannerWidget(mActivity, mBinaryMessenger, "com.bidmad.sdk.banner/Widget_" + viewId);
    }
}
