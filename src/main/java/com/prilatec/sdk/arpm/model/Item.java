/*
 * Holds one mediation row of the ARPM screen as plain bean properties; being Serializable, a whole
 * row can be put in a Bundle.
 */
package com.prilatec.sdk.arpm.model;

import java.io.Serializable;

/**
 * One mediation row of the ARPM screen: position, network, weight, state, eCPM and fill rate,
 * kept as text.
 */
public class Item implements Serializable {
    private String areaNo;
    private String netIdx;
    private String netNm;
    private String advIdx;
    /**
     * weight, ecpm and fill are text, so they must be parsed before comparing; as strings "10"
     * sorts before "9".
     */
    private String weight;
    private String adState;
    private String ecpm;
    private String fill;
    /**
     * This flag and admin have getters only, so here they keep the value they were given when the
     * object was created.
     */
    private boolean currentNetIdx;
    private boolean admin;

    public String getAreaNo() { return areaNo; }
    public void setAreaNo(String areaNo) { this.areaNo = areaNo; }
    public String getNetIdx() { return netIdx; }
    public void setNetIdx(String netIdx) { this.netIdx = netIdx; }
    public String getNetNm() { return netNm; }
    public void setNetNm(String netNm) { this.netNm = netNm; }
    public String getAdvIdx() { return advIdx; }
    public void setAdvIdx(String advIdx) { this.advIdx = advIdx; }
    public String getWeight() { return weight; }
    public void setWeight(String weight) { this.weight = weight; }
    public String getAdState() { return adState; }
    public void setAdState(String adState) { this.adState = adState; }
    public String getEcpm() { return ecpm; }
    public void setEcpm(String ecpm) { this.ecpm = ecpm; }
    public String getFill() { return fill; }
    public void setFill(String fill) { this.fill = fill; }
    public boolean isCurrentNetIdx() { return currentNetIdx; }
    public boolean isAdmin() { return admin; }
}
