// Stand-in for the Unity engine's UnityPlayer (host SDK, not served): UnitySendMessage records each message
// (game object, method, text) in order, for the example or test playing the engine to read.
package com.unity3d.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UnityPlayer {
    private static final List<String[]> messages = Collections.synchronizedList(new ArrayList<>());

    public static void UnitySendMessage(String gameObject, String method, String message) {
        messages.add(new String[]{gameObject, method, message});
    }

    /** The messages sent so far, each {gameObject, method, message}. */
    public static List<String[]> sentMessages() {
        synchronized (messages) { return new ArrayList<>(messages); }
    }

    public static void clearMessages() { messages.clear(); }
}
