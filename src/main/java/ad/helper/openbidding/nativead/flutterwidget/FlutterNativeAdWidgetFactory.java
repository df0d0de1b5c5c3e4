/*
 * Creates one FlutterNativeAdWidget per Flutter platform view. All widgets share the activity,
 * messenger and ad layout name given at construction.
 */
package ad.helper.openbidding.nativead.flutterwidget;

import android.app.Activity;
import android.content.Context;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;
import io.flutter.plugin.platform.PlatformView;
import io.flutter.plugin.platform.PlatformViewFactory;

public class FlutterNativeAdWidgetFactory extends PlatformViewFactory {
    private Activity mActivity;
    private BinaryMessenger mBinaryMessenger;
    private String layoutName;

    public FlutterNativeAdWidgetFactory(Activity activity, BinaryMessenger messenger,
                                        String layoutName) {
        super(StandardMessageCodec.INSTANCE);

        mActivity = activity;
        mBinaryMessenger = messenger;
        this.layoutName = layoutName;
    }

    @Override
    public PlatformView create(Context context, int viewId, Object args) {
        // The view id makes each widget's channel name distinct; for example, viewId 3 gives a
        // name ending in Widget_3. The Context and args passed by Flutter are not used.
        String channelMethodName = "com.bidmad.sdk.nativead/Widget_" + viewId;
        return new FlutterNativeAdWidget(mActivity, mBinaryMessenger, channelMethodName, layoutName);
    }
}
