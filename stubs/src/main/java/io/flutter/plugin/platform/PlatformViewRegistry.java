// Stand-in for the Flutter embedding (host SDK, not served): registry of platform view factories by view type.
package io.flutter.plugin.platform;

public interface PlatformViewRegistry {
    /** false when the view type is already registered. */
    boolean registerViewFactory(String viewTypeId, PlatformViewFactory factory);
}
