/*
 * Holds one ad candidate as a set of mostly string fields, and reorders lists of such entries.
 * processNewAdList walks a list in its current order and finds each contiguous run of entries
 * whose prices parse to the same number. It hands each run of two or more entries to
 * getPartialSort. getPartialSort rewrites that slice so the last entry whose adtype equals a fixed
 * string comes first, and the rest follow by ascending order. processNewAdList then refills the
 * caller's list and renumbers order from 1, while CompareFPDesc separately orders entries by
 * parsed price, highest first.
 */
package com.prilatec.sdk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class AdEntry {
    public static final String BANNER_300x250 = "300x250";
    public static final String BANNER_320x100 = "320x100";
    public static final String BANNER_320x50 = "320x50";
    public static String FEMALE = "f";
    public static String MALE = "m";
    /**
     * Every string field defaults to empty rather than null, except zoneid, which comes from the
     * constructor. An empty price still fails Double.parseDouble, so price must hold numeric text
     * before any sorting here.
     */
    public String bannerid = "";
    public String campaignid = "";
    public String zoneid;
    public String width = "";
    public String height = "";
    public String adcode = "";
    public String pubid = "";
    public String adtype = "";
    public String logurl = "";
    public String advidx = "";
    public String areaidx = "";
    /**
     * Compared by CompareOrderAsc inside getPartialSort, then overwritten by processNewAdList with
     * 1-based final positions.
     */
    public int order = 0;
    public String price = "";
    public String adid = "";
    public String uuid = "";
    public String ssid = "";
    public String region = "";
    public String realzoneid = "";
    public String passback = "";
    public int weight = 100;
    public int weightorder = 0;
    public String obhversion = "";
    public String country = "";
    public String publishercode = "";
    public String mediacode = "";
    public String sectioncode = "";
    public String gender = "";
    public int age = -1;
    public String keyword = "";
    public String directNo = "";
    public boolean isCrossCall = false;
    public String bSize = "";

    /**
     * Swapping the arguments to Double.compare gives highest price first, so prices "1.5" and "2"
     * sort as 2 then 1.5. A price that is not numeric, including the default "", throws
     * NumberFormatException out of the sort.
     */
    public static class CompareFPDesc implements Comparator<AdEntry> {
        public int compare(AdEntry first, AdEntry second) {
            return Double.compare(Double.parseDouble(second.getPrice()), Double.parseDouble(first.getPrice()));
        }
    }

    /**
     * Orders entries from lowest to highest order. Collections.sort is stable, so entries with
     * equal order keep their relative position.
     */
    public static class CompareOrderAsc implements Comparator<AdEntry> {
        public int compare(AdEntry first, AdEntry second) {
            return Integer.valueOf(first.getOrder()).compareTo(Integer.valueOf(second.getOrder()));
        }
    }

    /**
     * zoneid is the only field without a default, so it stays null if null is passed.
     */
    public AdEntry(String zone_id) {
        this.zoneid = zone_id;
    }

    /**
     * String fields appear in single quotes, while order, weight, weightorder, age and isCrossCall
     * appear unquoted.
     */
    public String toString() {
        return "AdEntry{bannerid='" + this.bannerid + '\'' + ", campaignid='" + this.campaignid + '\'' + ", zoneid='" + this.zoneid + '\'' + ", width='" + this.width + '\'' + ", height='" + this.height + '\'' + ", adcode='" + this.adcode + '\'' + ", pubid='" + this.pubid + '\'' + ", adtype='" + this.adtype + '\'' + ", logurl='" + this.logurl + '\'' + ", advidx='" + this.advidx + '\'' + ", areaidx='" + this.areaidx + '\'' + ", order=" + this.order + ", price='" + this.price + '\'' + ", adid='" + this.adid + '\'' + ", uuid='" + this.uuid + '\'' + ", ssid='" + this.ssid + '\'' + ", region='" + this.region + '\'' + ", realzoneid='" + this.realzoneid + '\'' + ", passback='" + this.passback + '\'' + ", weight=" + this.weight + ", weightorder=" + this.weightorder + ", obhversion='" + this.obhversion + '\'' + ", publishercode='" + this.publishercode + '\'' + ", mediacode='" + this.mediacode + '\'' + ", sectioncode='" + this.sectioncode + '\'' + ", gender='" + this.gender + '\'' + ", age=" + this.age + ", keyword='" + this.keyword + '\'' + ", directNo='" + this.directNo + '\'' + ", isCrossCall=" + this.isCrossCall + ", bSize='" + this.bSize + '\'' + '}';
    }

    // Rewrites positions startPos..endPos: the fastfill entry first, then the others by order.
    public static List<AdEntry> getPartialSort(List<AdEntry> list, int startPos, int endPos) {
 	   
 	   // Any exception, such as an index outside the list or a null adtype, is logged, and the
 	   // list is returned in whatever state the rewrite had reached.
 	   try {
		       List<AdEntry> sortData = new ArrayList<>();
		       int fastfillIndex= -1;
		
		       // Both bounds are inclusive, so the slice holds endPos - startPos + 1 entries.
		       for (int i = startPos; i <= endPos; i++) {
		           AdEntry adData = list.get(i);
		           if ( adData.getAdtype().equals("e2678be7-2fbf-11ec-8e02-021baddf8c08") ) {
		               // Only the last matching entry in the slice is pinned. When a later match
		               // appears, the one found before drops into sortData and is ordered with the
		               // rest.
		               if ( fastfillIndex != -1 ) {
		                   sortData.add(list.get(fastfillIndex));
		               }
		               fastfillIndex =i;
		           } else {
		               sortData.add(adData);
		           }
		       }
		
		       // Example: a slice with orders 3, 1, the matching entry, and 2 ends up as the
		       // matching entry, then 1, 2, 3.
		       Collections.sort(sortData, new CompareOrderAsc());
		
		
		       // Removing and then adding at the same index replaces one slot, so the list size
		       // never changes. The pinned entry plus sortData always cover exactly the slice,
		       // starting at startPos.
		       if ( fastfillIndex != -1 ) {
		    		   AdEntry fastfillData = list.get(fastfillIndex);
		        list.remove(startPos);
		        list.add(startPos, fastfillData);
		        startPos++;
		           }
		       for (int i = 0; i < sortData.size(); i++) {
		           AdEntry adData = sortData.get(i);
		           list.remove(startPos);
		           list.add(startPos, adData);
		           startPos++;
		    }
 	      
   		} catch (Exception e) {
           LogUtil.write_Log("", "Bidmad Sort Exception");
           e.printStackTrace();
		}
       // The list passed in is changed in place, and the same object is returned.
       return list;
   }
  
    // Sorts each run of entries with equal price, then renumbers the order from 1.
    public static List<AdEntry> processNewAdList(List<AdEntry> adList) {
        int idx = 0;
        int startIdx = -1;
        int endIdx = -1;
        // -1.0 means no price has been seen yet, and the first row always replaces it.
        double identityType = -1.0d;
        
        // Partial sorts run on a copy, so the removes and adds in getPartialSort never disturb the
        // iterator over adList. Indexes in the copy match those in adList because every partial
        // sort keeps the size.
        List<AdEntry> resultList = new ArrayList<>(adList);
        int order = 1;
       
        try {
            int lastRow = adList.size() - 1;
            Iterator<AdEntry> it = adList.iterator();
            while (it.hasNext()) {
                AdEntry row = it.next();
                // Non-numeric price text throws here, before adList is cleared, so the caller's
                // list keeps its old order and order values. Runs are built from adjacent rows
                // only, so equal prices separated by another price form separate runs.
                double newIdentityType = Double.parseDouble(row.getPrice());
                if (identityType == -1.0d) {
                    identityType = newIdentityType;
                }
                if (identityType == newIdentityType) {
                    if (startIdx == -1) {
                        startIdx = idx;
                    }
                    endIdx = idx;
                }
                // A run ends when the price changes or the last row is reached; on the last row, a
                // matching row has already been added to the run. Trace with prices 2.0, 1.5, 1.5,
                // 1.5, 1.0: the run at indexes 1 to 3 is sorted when index 4 arrives, and the
                // single-entry runs are left alone.
                if (identityType != newIdentityType || lastRow == idx) {
                    if (endIdx - startIdx > 0) {
                        resultList = getPartialSort(resultList, startIdx, endIdx);
                    }
                    // The row that broke the run starts the next run.
                    startIdx = idx;
                    endIdx = startIdx;
                    identityType = newIdentityType;
                }
                idx++;
            }
            // The caller's own list object is emptied and refilled, so it changes as well as being
            // returned. An empty input stays empty.
            adList.clear();
            for (AdEntry entry : resultList) {
                // Positions become 1, 2, 3 and so on, replacing the order values that
                // CompareOrderAsc has just used.
                entry.setOrder(order);
                adList.add(entry);
                order++;
            }
        } catch (Exception e) {
            LogUtil.write_Log("", "Bidmad Sort processNewAdList Exception");
            e.printStackTrace();
        }
        return adList;
    }

    public String getBannerid() {
        return this.bannerid;
    }

    public void setBannerid(String bannerid) {
        this.bannerid = bannerid;
    }

    public String getCampaignid() {
        return this.campaignid;
    }

    public void setCampaignid(String campaignid) {
        this.campaignid = campaignid;
    }

    public String getZoneid() {
        return this.zoneid;
    }

    public void setZoneid(String zoneid) {
        this.zoneid = zoneid;
    }

    public String getWidth() {
        return this.width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public String getHeight() {
        return this.height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getAdcode() {
        return this.adcode;
    }

    public void setAdcode(String adcode) {
        this.adcode = adcode;
    }

    public String getPubid() {
        return this.pubid;
    }

    public void setPubid(String pubid) {
        this.pubid = pubid;
    }

    /**
     * getPartialSort calls equals on this value, so a null adtype throws there and is caught.
     */
    public String getAdtype() {
        return this.adtype;
    }

    public void setAdtype(String adtype) {
        this.adtype = adtype;
    }

    public String getLogurl() {
        return this.logurl;
    }

    public void setLogurl(String logurl) {
        this.logurl = logurl;
    }

    public String getAdvidx() {
        return this.advidx;
    }

    public void setAdvidx(String advidx) {
        this.advidx = advidx;
    }

    public String getAreaidx() {
        return this.areaidx;
    }

    public void setAreaidx(String areaidx) {
        this.areaidx = areaidx;
    }

    public int getOrder() {
        return this.order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    /**
     * The price is kept as text, and both CompareFPDesc and processNewAdList parse it as a double.
     */
    public String getPrice() {
        return this.price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getAdid() {
        return this.adid;
    }

    public void setAdid(String adid) {
        this.adid = adid;
    }

    public String getUuid() {
        return this.uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getSsid() {
        return this.ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public String getRegion() {
        return this.region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getRealzoneid() {
        return this.realzoneid;
    }

    public void setRealzoneid(String realzoneid) {
        this.realzoneid = realzoneid;
    }

    public String getPassback() {
        return this.passback;
    }

    public void setPassback(String passback) {
        this.passback = passback;
    }

    public int getWeight() {
        return this.weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public int getWeightorder() {
        return this.weightorder;
    }

    public void setWeightorder(int weightorder) {
        this.weightorder = weightorder;
    }

    public String getObhversion() {
        return this.obhversion;
    }

    public void setObhversion(String obhversion) {
        this.obhversion = obhversion;
    }

    public String getCountry() {
        return this.country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getPublishercode() {
        return this.publishercode;
    }

    public void setPublishercode(String publishercode) {
        this.publishercode = publishercode;
    }

    public String getMediacode() {
        return this.mediacode;
    }

    public void setMediacode(String mediacode) {
        this.mediacode = mediacode;
    }

    public String getSectioncode() {
        return this.sectioncode;
    }

    public void setSectioncode(String sectioncode) {
        this.sectioncode = sectioncode;
    }

    public String getGender() {
        return this.gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public int getAge() {
        return this.age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getKeyword() {
        return this.keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getDirectNo() {
        return this.directNo;
    }

    public void setDirectNo(String directNo) {
        this.directNo = directNo;
    }

    public boolean isCrossCall() {
        return this.isCrossCall;
    }

    public void setCrossCall(boolean crossCall) {
        this.isCrossCall = crossCall;
    }

    public String getbSize() {
        return this.bSize;
    }

    public void setbSize(String bSize) {
        this.bSize = bSize;
    }
}
