/*
 * Builds request URLs by formatting a site id into a template, and fetches a JSON object over
 * HTTPS. The three URL helpers differ only in arguments and log text; each returns an empty string
 * when String.format rejects the template. getJSONFromUrl returns null on every failure, so
 * callers must check its result.
 */
package ad.helper.openbidding.initialize.testtool;

import ad.helper.openbidding.OBHLog;

import com.prilatec.sdk.ConnectionUtil;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONObject;

public class ConnectionManager {

    /**
     * Example: template "a?sid=%s" with sid "x" gives "a?sid=x". A template needing more arguments
     * than given throws inside format and yields "".
     */
    public static String arpmRequestUrl(String url, String sid) {
        String returnUrl = "";
        OBHLog.write("", "Bidmad arpmRequestUrl");
        try{
            returnUrl = String.format(url, sid);
        }catch (Exception e){
            OBHLog.write("", "Bidmad arpmRequestUrl error : "+e.toString());
        }
        return returnUrl;
    }

    public static String arpmZoneUrl(String url, String sid) {
        String returnUrl = "";
        OBHLog.write("", "Bidmad arpmZoneUrl ");
        try{
            returnUrl = String.format(url, sid);
        }catch (Exception e){
            OBHLog.write("", "Bidmad arpmZoneUrl error : "+e.toString());
        }
        return returnUrl;
    }

    /**
     * The template takes the site id first and the ad type second, for example as two %s.
     */
    public static String supportNetworkUrl(String url, String sid, String adType) {
        String returnUrl = "";
        OBHLog.write("", "Bidmad supportRequestUrl");
        try{
            returnUrl = String.format(url, sid, adType);
        }catch (Exception e){
            OBHLog.write("", "Bidmad supportRequestUrl error : "+e.toString());
        }
        return returnUrl;
    }

    public static JSONObject getJSONFromUrl(String requestUrl) {
        URL url = null;
        HttpsURLConnection conn = null;
        BufferedReader br = null;
        JSONObject jsonObject = null;

        try {
            requestUrl = requestUrl.replace(" ","+");
            // The request goes to the SDK server setting, keeping the path and query.
            url = new URL(ConnectionUtil.toServerUrl(requestUrl));
            // The cast throws for a non-HTTPS URL. That exception, like a timeout after 5000 ms on
            // connect or read, lands in the catch and returns null.
            conn = (HttpsURLConnection) url.openConnection();
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(5000);
            if (conn.getResponseCode() == HttpsURLConnection.HTTP_OK) {
                try {

                    InputStream is = conn.getInputStream();
                    // The body is decoded as EUC-KR and its lines are joined without line breaks.
                    // A body that does not parse as a JSON object throws and gives null.
                    br = new BufferedReader(new InputStreamReader(is, "EUC-KR"), 8);
                    StringBuilder result = new StringBuilder();
                    String line;
                    while ((line = br.readLine()) != null) {
                        result.append(line);
                    }
                    jsonObject = new JSONObject(result.toString());
                } finally {
                    if (br != null) {
                        br.close();
                    }
                }
            } else {
                // Any status other than 200 returns null here, and the finally block still runs
                // and disconnects again.
                conn.disconnect();
                return null;
            }
        } catch (Exception e) {
            OBHLog.write("", "JSONObject error : "+e);
            jsonObject = null;
        } finally {
            // Runs on every path, including the early return for a non-200 status.
            if (conn != null) {
                conn.disconnect();
            }
        }
        return jsonObject;
    }
}
