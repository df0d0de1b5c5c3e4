/*
 * Picks one ad by trying list entries in order from a given position, each chosen with a chance
 * equal to its weight in percent, logging a request for every entry tried.
 */
package com.prilatec.sdk;

import android.content.Context;

import com.prilatec.sdk.defined.ADS;

import java.util.List;

public class AdWeight {

    public Context mContext;
    public List<AdEntry> adList;
    public String adType;

    public AdWeight(Context cont, List<AdEntry> list, String type) {
        mContext = cont;
        adList = list;
        adType = type;
    }


    public static boolean isHit(int weight) {
        if (weight == 0) return false;

        // num is uniform over 1..100, so weight 30 hits for 30 of the 100 values, 100 or more
        // always hits, and 0 or less never does.
        int num = (int) (Math.random() * 100) + 1;
        return (weight >= num);
    }

    public AdEntry applyWeight(AdEntry ad, int orderNum) {
        ConnectionUtil.send_Log(mContext, adType, ADS.LOGTYPE.TYPE_REQ.getName(), ad);
        ad.setWeightorder(orderNum);
        if (isHit(ad.getWeight())) {
            return ad;
        } else {
            // Past the end of the list nothing was picked and null is returned.
            int newOrder = orderNum + 1;
            if (newOrder < adList.size())
                return applyWeight(adList.get(newOrder), newOrder);
            else
                return null;
        }
    }
}
