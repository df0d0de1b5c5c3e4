/*
 * Collects device and app attributes, turns an ad event into a JSON log record, and posts JSON
 * over HTTPS. getAdidLogData combines AdEntry fields with locale country, package name, SDK level,
 * model and adapter versions, then notifies the static LogListener shared by all instances.
 * callApiForPost sends such an object and returns only the HTTP status as a string. Most helpers
 * catch their own exceptions and fall back to an empty string, so one bad value does not stop the
 * record.
 */
package com.prilatec.sdk.userinfo;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import com.prilatec.sdk.AdEntry;
import com.prilatec.sdk.AdOption;
import com.prilatec.sdk.Common;
import com.prilatec.sdk.LogUtil;
import com.prilatec.sdk.adapters.AdapterUtil;
import com.prilatec.sdk.defined.ADS;
import com.prilatec.sdk.userinfo.entity.UserEntity;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.Locale;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONObject;

public class DeviceInfo {

	public Context mContext;
	/**
	 * Static, so the one listener set through setLogListener receives events from every DeviceInfo
	 * instance.
	 */
	public static LogListener mLogListener;

	public DeviceInfo(Context ctx)
	{
		this.mContext = ctx;
	}

	public void getDeviceInfo()
	{
		try {

			UserEntity userEntity = new UserEntity();
			userEntity.setLatitude("");
			userEntity.setLongitude("");
			userEntity.setAddr("");

		} catch (Exception ex) {
			LogUtil.write_Log("", "Bidmad deviceInfo error : " + ex.toString());
		}
	}

	/**
	 * Locale.getCountry gives an empty string when the default locale has no country, and the
	 * result is also empty if the lookup throws.
	 */
	public String getCountry() {
		String strCountry = "";
		Locale locale;
		try {
			locale = Locale.getDefault();
			strCountry = locale.getCountry();
		} catch (Exception ex) {
			LogUtil.write_Log("", "Bidmad getCountry error : " + ex.toString());
		}
		return strCountry;
	}

	/**
	 * Any exception, for example a null adEntry or a null pub id, stops filling and returns the
	 * keys put so far, so callers can get a partial or empty object.
	 */
	public JSONObject getAdidLogData(String adType, String logType, AdEntry adEntry) {
		JSONObject adidLog = new JSONObject();
		try {
			String networkName = ADS.getNetworkName(adEntry.getAdtype());
			String param = "";

			// For these two network ids param stays empty. For the others it is the ad code, with
			// "/" and the pub id appended when one is set: code "123" with pub id "abc" gives
			// "123/abc".
			if(!"2d4833cf-330b-11e8-bbc3-02c31b446301".equals(adEntry.getAdtype()) && !"ee5efa3b-6dd9-11ec-8e02-021baddf8c08".equals(adEntry.getAdtype())){
				param = adEntry.getAdcode();
				if(!adEntry.getPubid().isEmpty()){
					param = param + "/" + adEntry.getPubid();
				}
			}

			adidLog.put("id", adEntry.getAdid());
			adidLog.put("uuid", adEntry.getUuid());
			adidLog.put("packageNm", getPackageName());
			adidLog.put("p", "a");
			adidLog.put("originIdx", adEntry.getRealzoneid());
			adidLog.put("areaIdx", adEntry.getAreaidx());
			adidLog.put("networkIdx", adEntry.getAdtype());
			adidLog.put("networkNm", networkName);
			adidLog.put("fp", adEntry.getPrice());
			adidLog.put("param", param);
			adidLog.put("order", adEntry.getOrder());
			adidLog.put("country", getCountry());
			adidLog.put("adType", adType);
			adidLog.put("logType", logType);
			adidLog.put("sessionId", adEntry.getSsid());
			adidLog.put("sdkVer", Common.getSDKVersion());
			adidLog.put("obhVer", adEntry.getObhversion());
			adidLog.put("apiVer", getApiVersion());
			adidLog.put("modelNm", getModelName());
			adidLog.put("cuid", AdOption.getInstance().getCuid());
			adidLog.put("adaptersver", AdapterUtil.getVersions());

			// Reached only after every field is put, so a record that fails part-way does not
			// notify the listener.
			if(mLogListener != null){
				mLogListener.onRead(networkName,logType,adEntry.getSsid());
			}
			LogUtil.write_Log("","Bidmad getAdidLogData : "+adidLog.toString());
		} catch (Exception ex) {
			LogUtil.write_Log("","Bidmad getAdidLogData : "+ex.toString());
		}
		return adidLog;
	}

	/**
	 * Posts params as UTF-8 JSON with 3-second connect and read timeouts. Returns the status code
	 * as text, or an empty string if the request fails before a status arrives.
	 */
	public String callApiForPost(String address, JSONObject params) {
		HttpsURLConnection conn = null;
		OutputStream os = null;
		BufferedReader reader = null;
		String strResponseCode = "";
		try {
			URL url = new URL(address);
			conn = (HttpsURLConnection) url.openConnection();
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Content-Type", "application/json");
			conn.setRequestProperty("Accept", "application/json");
			conn.setConnectTimeout(3000);
			conn.setReadTimeout(3000);
			conn.setDoOutput(true);

			os = conn.getOutputStream();
			os.flush();
			os.write(params.toString().getBytes(Charset.forName("UTF-8")));

			int responseCode = conn.getResponseCode();
			strResponseCode = String.valueOf(responseCode);

			// A 2xx status uses the input stream and others use the error stream. getErrorStream
			// can return null, which makes the reader constructor throw, but the status already
			// stored is still returned.
			if (200 <= responseCode && responseCode <= 299) {
				reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
			} else {
				reader = new BufferedReader(new InputStreamReader(conn.getErrorStream()));
			}
		} catch (Exception ex) {
			LogUtil.write_Log("","Bidmad callApiForPost Error URL : "+address);
			LogUtil.write_Log("","Bidmad callApiForPost Error : "+ex.toString());
		} finally {
			// Each close is guarded on its own, so one failing close does not stop the others or
			// the disconnect.
			if (reader != null) {
				try {
					reader.close();
				} catch (Exception ex1) {

				}
			}

			if (os != null) {
				try {
					os.close();
				} catch (Exception ex1) {

				}
			}
			if(conn != null) {
				try {
					conn.disconnect();
				} catch (Exception ex) {

				}
			}
		}
		return strResponseCode;
	}

	private String getApiVersion() {    //Android 버전 확인
		String strApiVersion = "";
		try {
			int SDK_INT = android.os.Build.VERSION.SDK_INT;
			strApiVersion = String.valueOf(SDK_INT);
		} catch (Exception ex) {
			LogUtil.write_Log("", "Bidmad getApiVersion error : " + ex.toString());
		}
		return strApiVersion;
	}

	private String getModelName() { // 모델명
		String strModelName = "";
		try {
			strModelName = Build.MODEL;
		} catch (Exception ex) {
			LogUtil.write_Log("", "Bidmad modelName error : " + ex.toString());
		}
		return strModelName;
	}

	private String getPackageName() {
		String packageName = "";
		try {
			packageName = mContext.getPackageName();
		} catch (Exception ex) {
			LogUtil.write_Log("", "Bidmad getPackageName error : " + ex.toString());
		}
		return packageName;
	}

	private String getRelVersion() {
		String strApiVersion = "";
		try {
			strApiVersion = Build.VERSION.RELEASE;
		} catch (Exception ex) {
			LogUtil.write_Log("", "Bidmad getRelVersion error : " + ex.toString());
		}
		return strApiVersion;
	}

	/**
	 * Returns null when no network is active; getNetworkType maps that to "N".
	 */
	private NetworkInfo getNetworkInfo() {
		ConnectivityManager manager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
		return manager.getActiveNetworkInfo();
	}

	/**
	 * Gives "W" for Wi-Fi, "M" for mobile, and "N" for none, disconnected or any other type. It
	 * gives an empty string if the lookup throws.
	 */
	private String getNetworkType() {
		String strNetworkType = "";
		try {
			NetworkInfo active = getNetworkInfo();
			if ((active == null) || (!active.isConnected())) {
				strNetworkType = "N";
			} else if (active.getType() == ConnectivityManager.TYPE_WIFI) {
				strNetworkType = "W";
			} else if (active.getType() == ConnectivityManager.TYPE_MOBILE) {
				strNetworkType = "M";
			} else {
				strNetworkType = "N";
			}
		} catch (Exception ex) {
			LogUtil.write_Log("", "Bidmad getNetworkType error : " + ex.toString());
		}
		return strNetworkType;
	}

	/**
	 * Returns true when the stored flag is not yet set and sets it, so the next call returns
	 * false. If the preference access throws before the read, flagAdid stays false and the result
	 * is true.
	 */
	private boolean checkAppFirstExecute() {
		boolean flagAdid = false;
		try {
			SPUtil pref = new SPUtil(mContext, "adopPref");

			flagAdid = pref.getData("isAdopFirstCheck", false);
			LogUtil.write_Log("","checkAppFirstExecute : "+flagAdid);

			if (!flagAdid) {
				pref.setData("isAdopFirstCheck", true);
			}
		} catch (Exception ex) {
			LogUtil.write_Log("","Bidmad checkAppFirstExecute error : "+ex.toString());
		}
		return !flagAdid;
	}

	public static void setLogListener(LogListener listener){
		mLogListener = listener;
	}
}
