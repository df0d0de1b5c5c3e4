// Stand-in for the Flutter embedding (host SDK, not served): the host Activity handed to ActivityAware plugins.
package io.flutter.embedding.engine.plugins.activity;

import android.app.Activity;

public interface ActivityPluginBinding {
    Activity getActivity();
}
