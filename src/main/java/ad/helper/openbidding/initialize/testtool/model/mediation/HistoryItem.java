/*
 * Holds a log entry's network name, log type and ssid, and gives the entry a color that every
 * entry with the same ssid shares.
 */
package ad.helper.openbidding.initialize.testtool.model.mediation;

import android.graphics.Color;

import java.util.HashMap;
import java.util.Map;

public class HistoryItem {
    private String logType;
    private String ssid;
    private String networkName;
    private int color;

    /**
     * Static, so it is shared by all instances and never cleared here: one color per distinct ssid
     * lasts for the whole process, and a null ssid is a valid key too.
     */
    private static Map<String, Integer> colorMap = new HashMap<>();

    /**
     * Each channel is (int)(Math.random()*256), so it falls in 0..255 (a draw of 0.5 gives 128);
     * later calls for a seen ssid reuse the stored color.
     */
    public Integer getRandomColor() {
        if(colorMap.containsKey(ssid)){
            color = colorMap.get(ssid);
        }else{
            int r = (int)(Math.random()*256);
            int g = (int)(Math.random()*256);
            int b = (int)(Math.random()*256);
            color = Color.rgb(r, g, b);
            colorMap.put(ssid,color);
        }

        return color;
    }

    @Override
        public String toString(){
            return networkName+"/"+logType+"/"+ssid;
        }


    public void setLogType(String logType) {
        this.logType = logType;
    }

    public void setNetworkName(String networkName) {
        this.networkName = networkName;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }
}
