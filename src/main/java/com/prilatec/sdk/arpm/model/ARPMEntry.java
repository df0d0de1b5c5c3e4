/*
 * Holds one serializable set of mediation values for the user, as public fields with matching
 * getters and setters. The constructor gives every field except itemInfo and isAdmin a non-null
 * default. Text fields start empty, imp, ecpm, rev and their Value fields start at "0", and pd and
 * nd start at "-". The lists and the map start empty and mutable, so readers can iterate or append
 * without null checks until a setter replaces them.
 */
package com.prilatec.sdk.arpm.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Entry containing Mediation data for user
 */
public class ARPMEntry implements Serializable {
    /**
     * A fixed id keeps previously serialized entries readable after the class is rebuilt, as long
     * as the field changes stay compatible; changing this value makes old serialized data fail to
     * load.
     */
    public static final long serialVersionUID = 6558086506498827953L;

    /**
     * These text fields start as empty strings, not null.
     */
    public String totalEcpm;
    public String labelEcpm;
    public String totalRev;
    public String areaIdx;
    public String areaNm;

    public String type;
    public String ciTier;

    public String ciSiteNm;
    public String siteNm;
    public String opType;

    /**
     * Each list starts as an empty ArrayList, and its getter returns that same list, so a caller's
     * additions change this entry.
     */
    public List<String> adOrder;
    public List<String> adEcpm;
    public List<String> adFill;
    public List<String> adIdArr;
    public List<String> adOrderInAds;

    /**
     * These six strings start at "0" rather than empty, unlike the text fields above.
     */
    public String imp;
    public String impValue;
    public String ecpm;
    public String ecpmValue;
    public String rev;
    public String revValue;

    public String region;
    public String currNetIdx;
    public String currNetNm;

    /**
     * Stays false unless setAdmin is called, because the constructor leaves it at the Java
     * default.
     */
    public boolean isAdmin;

    /**
     * These start as "-" rather than empty, and toString leaves both out.
     */
    public String pd;
    public String nd;

    public String adId;

    /**
     * itemInfo stays null until it is set, and itemMap starts as an empty HashMap. Serializing the
     * entry requires every Item reached through them to be serializable, and it also requires any
     * map passed to setItemMap to be serializable.
     */
    public Item itemInfo;
    public Map<String, Item> itemMap;

    public ARPMEntry() {
        this.totalEcpm = "";
        this.labelEcpm = "";
        this.totalRev = "";
        this.areaIdx = "";
        this.areaNm = "";
        this.type = "";
        this.ciTier = "";
        this.ciSiteNm = "";
        this.siteNm = "";
        this.opType = "";

        this.adOrder = new ArrayList<>();
        this.adEcpm = new ArrayList<>();
        this.adFill = new ArrayList<>();
        this.adIdArr = new ArrayList<>();
        this.adOrderInAds = new ArrayList<>();
        this.itemMap = new HashMap<>();

        this.imp = "0";
        this.impValue = "0";
        this.ecpm = "0";
        this.ecpmValue = "0";
        this.rev = "0";
        this.revValue = "0";

        this.region = "";
        this.currNetIdx = "";
        this.currNetNm = "";

        this.adId = "";
        this.pd = "-";
        this.nd = "-";
    }

    /**
     * Prints every instance field except pd and nd, and shows the lists, the map and itemInfo
     * through their own toString.
     */
    @Override
    public String toString() {
        return "ARPMEntry{" +
                "totalEcpm='" + totalEcpm + '\'' +
                ", labelEcpm='" + labelEcpm + '\'' +
                ", totalRev='" + totalRev + '\'' +
                ", areaIdx='" + areaIdx + '\'' +
                ", areaNm='" + areaNm + '\'' +
                ", type='" + type + '\'' +
                ", ciTier='" + ciTier + '\'' +
                ", ciSiteNm='" + ciSiteNm + '\'' +
                ", siteNm='" + siteNm + '\'' +
                ", opType='" + opType + '\'' +
                ", adOrder=" + adOrder +
                ", adEcpm=" + adEcpm +
                ", adFill=" + adFill +
                ", adIdArr=" + adIdArr +
                ", adOrderInAds=" + adOrderInAds +
                ", imp='" + imp + '\'' +
                ", impValue='" + impValue + '\'' +
                ", ecpm='" + ecpm + '\'' +
                ", ecpmValue='" + ecpmValue + '\'' +
                ", rev='" + rev + '\'' +
                ", revValue='" + revValue + '\'' +
                ", region='" + region + '\'' +
                ", currNetIdx='" + currNetIdx + '\'' +
                ", currNetNm='" + currNetNm + '\'' +
                ", isAdmin=" + isAdmin +
                ", adId='" + adId + '\'' +
                ", itemInfo=" + itemInfo +
                ", itemMap=" + itemMap +
                '}';
    }

    /**
     * Getters return field references directly, so the lists and the map are shared with the
     * caller, not copied.
     */
    public List<String> getAdEcpm() {
        return adEcpm;
    }

    public List<String> getAdFill() {
        return adFill;
    }

    public String getAdId() {
        return adId;
    }

    public List<String> getAdIdArr() {
        return adIdArr;
    }

    public List<String> getAdOrder() {
        return adOrder;
    }

    public List<String> getAdOrderInAds() {
        return adOrderInAds;
    }

    public String getAreaIdx() {
        return areaIdx;
    }

    public String getAreaNm() {
        return areaNm;
    }

    public String getCiSiteNm() {
        return ciSiteNm;
    }

    public String getCiTier() {
        return ciTier;
    }

    public String getCurrNetIdx() {
        return currNetIdx;
    }

    public String getCurrNetNm() {
        return currNetNm;
    }

    public String getEcpm() {
        return ecpm;
    }

    public String getEcpmValue() {
        return ecpmValue;
    }

    public String getImp() {
        return imp;
    }

    public String getImpValue() {
        return impValue;
    }

    public Item getItemInfo() {
        return itemInfo;
    }

    public Map<String, Item> getItemMap() {
        return itemMap;
    }

    public String getLabelEcpm() {
        return labelEcpm;
    }

    public String getNd() {
        return nd;
    }

    public String getOpType() {
        return opType;
    }

    public String getPd() {
        return pd;
    }

    public String getRegion() {
        return region;
    }

    public String getRev() {
        return rev;
    }

    public String getRevValue() {
        return revValue;
    }

    public String getSiteNm() {
        return siteNm;
    }

    public String getTotalEcpm() {
        return totalEcpm;
    }

    public String getTotalRev() {
        return totalRev;
    }

    public String getType() {
        return type;
    }

    public boolean isAdmin() {
        return isAdmin;
    }

    /**
     * Setters store the given reference as it is; passing null replaces the empty default, and
     * later reads then get null.
     */
    public void setAdEcpm(List<String> adEcpm) {
        this.adEcpm = adEcpm;
    }

    public void setAdFill(List<String> adFill) {
        this.adFill = adFill;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setAdIdArr(List<String> adIdArr) {
        this.adIdArr = adIdArr;
    }

    public void setAdOrder(List<String> adOrder) {
        this.adOrder = adOrder;
    }

    public void setAdOrderInAds(List<String> adOrderInAds) {
        this.adOrderInAds = adOrderInAds;
    }

    /**
     * Sets the field read by isAdmin(); the setter is named after that boolean getter, not after
     * the field.
     */
    public void setAdmin(boolean admin) {
        isAdmin = admin;
    }

    public void setAreaIdx(String areaIdx) {
        this.areaIdx = areaIdx;
    }

    public void setAreaNm(String areaNm) {
        this.areaNm = areaNm;
    }

    public void setCiSiteNm(String ciSiteNm) {
        this.ciSiteNm = ciSiteNm;
    }

    public void setCiTier(String ciTier) {
        this.ciTier = ciTier;
    }

    public void setCurrNetIdx(String currNetIdx) {
        this.currNetIdx = currNetIdx;
    }

    public void setCurrNetNm(String currNetNm) {
        this.currNetNm = currNetNm;
    }

    public void setEcpm(String ecpm) {
        this.ecpm = ecpm;
    }

    public void setEcpmValue(String ecpmValue) {
        this.ecpmValue = ecpmValue;
    }

    public void setImp(String imp) {
        this.imp = imp;
    }

    public void setImpValue(String impValue) {
        this.impValue = impValue;
    }

    public void setItemInfo(Item itemInfo) {
        this.itemInfo = itemInfo;
    }

    public void setItemMap(Map<String, Item> itemMap) {
        this.itemMap = itemMap;
    }

    public void setLabelEcpm(String labelEcpm) {
        this.labelEcpm = labelEcpm;
    }

    public void setNd(String nd) {
        this.nd = nd;
    }

    public void setOpType(String opType) {
        this.opType = opType;
    }

    public void setPd(String pd) {
        this.pd = pd;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setRev(String rev) {
        this.rev = rev;
    }

    public void setRevValue(String revValue) {
        this.revValue = revValue;
    }

    public void setSiteNm(String siteNm) {
        this.siteNm = siteNm;
    }

    public void setTotalEcpm(String totalEcpm) {
        this.totalEcpm = totalEcpm;
    }

    public void setTotalRev(String totalRev) {
        this.totalRev = totalRev;
    }

    public void setType(String type) {
        this.type = type;
    }
}
