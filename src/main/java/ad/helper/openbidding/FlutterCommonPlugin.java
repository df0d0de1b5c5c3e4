package ad.helper.openbidding;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;

/**
 * The Flutter plugin: opens the common channel on attach and hands FlutterCommon the host
 * Activity, which its init*Channel calls use to build the ad objects and view factories.
 */
public class FlutterCommonPlugin implements FlutterPlugin, ActivityAware {
    private FlutterCommon flutterCommon;

    @Override
    public void onAttachedToEngine(FlutterPluginBinding binding) {
        flutterCommon = new FlutterCommon(binding);
        flutterCommon.initChannel();
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
        flutterCommon = null;
    }

    @Override
    public void onAttachedToActivity(ActivityPluginBinding binding) {
        flutterCommon.setActivity(binding.getActivity());
    }

    @Override
    public void onReattachedToActivityForConfigChanges(ActivityPluginBinding binding) {
        onAttachedToActivity(binding);
    }

    @Override
    public void onDetachedFromActivityForConfigChanges() {
    }

    @Override
    public void onDetachedFromActivity() {
    }
}
