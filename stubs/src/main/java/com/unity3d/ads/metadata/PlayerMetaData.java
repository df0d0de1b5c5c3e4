// Stand-in for Unity Ads (not served): player metadata (server id for server-side rewards), kept in SharedPreferences on commit.
package com.unity3d.ads.metadata;

import android.content.Context;
import android.content.SharedPreferences;

public class PlayerMetaData {
    private final SharedPreferences prefs;
    private String serverId;

    public PlayerMetaData(Context context) { prefs = context.getSharedPreferences("unityads_stand_in", Context.MODE_PRIVATE); }

    public void setServerId(String serverId) { this.serverId = serverId; }

    public void commit() { prefs.edit().putString("player.server_id", serverId).apply(); }
}
