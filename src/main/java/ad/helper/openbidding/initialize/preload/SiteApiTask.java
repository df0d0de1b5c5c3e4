/*
 * Fetches a site's priority list as JSON and splits it into sorted reward and interstitial lists
 * of SiteData. execute wraps the blocking request in an Observable that works on an io thread and
 * delivers on the Android main thread. getSiteList catches every exception itself, so the stream
 * emits a map rather than an error. That map holds both keys on success and is empty if anything
 * failed before they were put.
 */
package ad.helper.openbidding.initialize.preload;

import com.prilatec.sdk.BMAdError;
import com.prilatec.sdk.ConnectionUtil;
import com.prilatec.sdk.defined.ADS;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class SiteApiTask {

  public Observable<Map> execute(String siteid) {
    return Observable.fromCallable(() -> getSiteList(siteid))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());
  }

  private Map getSiteList(String sid) {
    ArrayList rewardList = new ArrayList();
    ArrayList interstitialList = new ArrayList();
    HashMap resultMap = new HashMap();

    try {
      // A null response, a status other than "200", or a priority_yn other than "Y" each throws.
      // Each of these ends in the catch below, which leaves the map empty.
      JSONObject obj = ConnectionUtil.getJSONFromUrl(ConnectionUtil.makeUrl("https://priority.adserver.example/api/priorityInfo.php?sid=%s", new Object[]{sid}));
      if (obj==null) {throw new Exception("SiteTask SERVER ERROR");}
      if (obj.getString("status").equals("200")==false) {
        throw new Exception("NetworkCode Not 200");
      }
      JSONObject resultObject = obj.getJSONObject("result");
      // priority info must be enabled for this site
      if (resultObject.getString("priority_yn").equals("Y") != true) {
        new BMAdError(101).printMsg();
        throw new Exception("Empty Site Not Allowed");
      }
      JSONArray priorityArray = resultObject.getJSONArray("priority_info");

      if (priorityArray.length()<=0) {
        throw new Exception("Empty Site List");
      } else {
        for (int i=0; i<priorityArray.length();i++) {
          SiteData siteData = new SiteData();
          JSONObject siteObject = priorityArray.getJSONObject(i);
          // Each object holds an "adtype" key plus keys that are site ids mapped to their order.
          // If an object has several such keys, the last one iterated wins. A non-numeric order
          // throws NumberFormatException and fails the whole fetch.
          Iterator iterator = siteObject.keys();
          while(iterator.hasNext()){
            String siteKey = iterator.next().toString();
            String siteValue = siteObject.getString(siteKey);
            if (siteKey.equals("adtype")) {
              siteData.setAdtype(siteValue);
            } else {
              siteData.setOrder(Integer.parseInt(siteValue));
              siteData.setSiteid(siteKey);
            }
          }

          // An entry of order 0 is kept only when it would be the first of its type. Example:
          // reward entries s1:0, s2:0 and s3:2, in that sequence, give [s1, s3].
          if (siteData.getAdtype().equals(ADS.ADTYPE.TYPE_REWARD.getName()) && (siteData.getOrder() != 0 || rewardList.size() < 1)) {
            rewardList.add(siteData);
          }

          if (siteData.getAdtype().equals(ADS.ADTYPE.TYPE_INTERSTITIAL.getName()) && (siteData.getOrder() != 0 || interstitialList.size() < 1)) {
            interstitialList.add(siteData);
          }
        }

      }

      // Sorting uses SiteData's natural ordering, which sets the order in which the relays load
      // entries.
      Collections.sort(rewardList);
      Collections.sort(interstitialList);
      resultMap.put("reward",rewardList);
      resultMap.put("interstitial",interstitialList);

    } catch (Exception e) {
       e.printStackTrace();
    }

    return resultMap;

  }


}
