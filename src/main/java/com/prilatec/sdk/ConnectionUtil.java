package com.prilatec.sdk;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.prilatec.sdk.userinfo.DeviceInfo;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.Charset;

import org.json.JSONObject;

/**
 * The SDK server connection. The server's base URL is a setting: the application's manifest
 * meta-data SERVER_URL_META (DEFAULT_SERVER_URL when absent). Every request goes to that server:
 * a URL naming another host keeps only its path and query.
 */
public class ConnectionUtil {
    public static final String SERVER_URL_META = "com.prilatec.sdk.SERVER_URL";
    public static final String DEFAULT_SERVER_URL = "https://127.0.0.1:18443/";
    public static final String ZONE_PATH = "api/zoneInfo.php?zoneid=%s&adid=%s&country=%s";
    public static final String LOG_PATH = "api/log.php";

    private static String serverUrl;

    /**
     * Read once from the running application's meta-data; ends with "/".
     */
    public static synchronized String getServerUrl() {
        if (serverUrl != null) return serverUrl;
        String url = null;
        try {
            Context app = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            if (app == null) return DEFAULT_SERVER_URL;
            ApplicationInfo ai = app.getPackageManager().getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA);
            if (ai.metaData != null) url = ai.metaData.getString(SERVER_URL_META);
        } catch (Exception e) {
            LogUtil.write_Log("", "ConnectionUtil server url error : " + e.toString());
        }
        if (url == null || url.isEmpty()) url = DEFAULT_SERVER_URL;
        serverUrl = url.endsWith("/") ? url : url + "/";
        return serverUrl;
    }

    /**
     * Maps any URL onto the SDK server, e.g. "https://sdk.example/api/a.php?x=1" gives
     * server + "api/a.php?x=1".
     */
    public static String toServerUrl(String url) {
        String base = getServerUrl();
        if (url.startsWith(base)) return url;
        int scheme = url.indexOf("://");
        int path = url.indexOf('/', scheme < 0 ? 0 : scheme + 3);
        return base + (path < 0 ? "" : url.substring(path + 1));
    }

    /**
     * Serving-list request of the entry's zone, with its ADID and the upper-case country.
     */
    public static String makeUrl(AdEntry adEntry, String country) {
        return getServerUrl() + String.format(ZONE_PATH, encode(adEntry.getZoneid()), encode(adEntry.getAdid()), encode(country));
    }

    public static String makeUrl(String format, Object... args) {
        return String.format(format, args);
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Blocking GET; null on any failure or a status outside 2xx.
     */
    public static JSONObject getJSONFromUrl(String url) {
        String body = requestGet(url);
        try {
            return body == null ? null : new JSONObject(body);
        } catch (Exception e) {
            LogUtil.write_Log("", "getJSONFromUrl parse error : " + e.toString());
            return null;
        }
    }

    /**
     * Blocking GET for the Coupang feed and its impression pings; null on failure or when the
     * answer is not a JSON object.
     */
    public static JSONObject getJSONDataFromUrl(String url) {
        return getJSONFromUrl(url);
    }

    private static String requestGet(String address) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(toServerUrl(address)).openConnection();
            conn.setRequestMethod("GET");
            conn.setRequestProperty("Accept", "application/json");
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(5000);
            int code = conn.getResponseCode();
            if (code < 200 || code > 299) {
                LogUtil.write_Log("", "requestGet response : " + code + " " + address);
                return null;
            }
            StringBuilder sb = new StringBuilder();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream(), Charset.forName("UTF-8")))) {
                String line;
                while ((line = reader.readLine()) != null) sb.append(line);
            }
            return sb.toString();
        } catch (Exception e) {
            LogUtil.write_Log("", "requestGet error : " + address + " " + e.toString());
            return null;
        } finally {
            if (conn != null) conn.disconnect();
        }
    }

    /**
     * Posts one event log (adType, logType such as req/load/show) of the entry to the server, off
     * the calling thread.
     */
    public static void send_Log(Context context, String adType, String logType, AdEntry adEntry) {
        new AdidLogApiTask(context, adType, logType, adEntry).execute();
    }

    /**
     * Reads the ADID on an io thread, then posts DeviceInfo.getAdidLogData on that thread.
     */
    public static class AdidLogApiTask {
        public final Context mContext;
        public final String adType;
        public final String logType;
        public final AdEntry adEntry;
        public Disposable backgroundTask;

        public AdidLogApiTask(Context context, String adType, String logType, AdEntry adEntry) {
            this.mContext = context;
            this.adType = adType;
            this.logType = logType;
            this.adEntry = adEntry;
        }

        public void execute() {
            backgroundTask = Observable.fromCallable(() -> {
                        String adid = null;
                        try {
                            adid = Common.getADID(mContext);
                        } catch (Exception e) {
                            LogUtil.write_Log("", "AdidLogApiTask Adid Check Fail : " + e.getMessage());
                        }
                        return adid == null ? "" : adid;
                    })
                    .subscribeOn(Schedulers.io())
                    .subscribe(this::postLog, AdidLogApiTask::onSubscribeError);
        }

        /**
         * The entry's own ADID is kept; the one read here fills it only when the entry has none.
         */
        public void postLog(String adid) throws Exception {
            DeviceInfo info = new DeviceInfo(mContext);
            JSONObject data = info.getAdidLogData(adType, logType, adEntry);
            if (data.optString("id").isEmpty()) data.put("id", adid);
            info.callApiForPost(getServerUrl() + LOG_PATH, data);
        }

        public static void onSubscribeError(Throwable throwable) {
            LogUtil.write_Log("", "AdidLogApiTask subscribe onError : " + throwable.toString());
        }
    }
}
