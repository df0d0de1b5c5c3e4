/*
 * Holds the details of one ARPM inventory zone as filled in by ArpmManager.parseZoneInfo: the
 * caller's zone name and id, plus values read from the server's ecpm_rev_info, change_info,
 * area_info and date objects. It is a plain mutable bean with a getter and a setter per field and
 * no checks. A new instance has null strings and lists and zero ints until parseZoneInfo sets
 * them, and toString renders every field for logging.
 */
package ad.helper.openbidding.initialize.testtool.model.arpm;

import java.util.ArrayList;

public class ArpmInventoryData {

    /**
     * Display name passed in by the caller of the zone task; it is not read from the server
     * response.
     */
    private String name;
    /**
     * The zone id the caller requested, which is also the aidx value sent in the request.
     */
    private String zoneid;
    /**
     * Text from the ecpm value of ecpm_rev_info. When that object is absent, parseZoneInfo leaves
     * a placeholder string here.
     */
    private String total_ecpm;
    /**
     * Text from the rev value of ecpm_rev_info, with the same placeholder fallback as total_ecpm.
     */
    private String total_rev;
    /**
     * The int fields come from change_info.
     */
    private int imp;
    private int impvalue;
    private int ecpm;
    private int ecpmvalue;
    private int rev;
    private int revvalue;
    /**
     * Also read from change_info, as the last key of that block. It keeps the empty default when
     * any int read before it fails.
     */
    private String region;
    /**
     * Fields from areaidx through optype come from the area_info object, one string key each.
     */
    private String areaidx;
    private String areanm;
    private String cfssite;
    private String type;
    private String citier;
    private String cisitenm;
    private String sitenm;
    private String optype;
    /**
     * The three lists hold the elements of area_info's ad_order, ad_ecpm and ad_fill arrays,
     * copied as JSONArray.get returns them. parseZoneInfo sets them to empty lists when those
     * arrays are empty.
     */
    private ArrayList<String> adorder;
    private ArrayList<String> adecpm;
    private ArrayList<String> adfill;
    /**
     * sd and ed come from the response's date object. They stay null when that object is missing.
     */
    private String sd;
    private String ed;

    /**
     * No-argument constructor; every field starts at null or zero until the setters run.
     */
    public ArpmInventoryData(){}

    @Override
    public String toString() {
        // Strings are shown in single quotes and lists through ArrayList.toString. Unset fields
        // print as null or 0, which shows how far parsing got.
        return "ArpmInventoryData{" +
                "name='" + name + '\'' +
                ", zoneid='" + zoneid + '\'' +
                ", total_ecpm='" + total_ecpm + '\'' +
                ", total_rev='" + total_rev + '\'' +
                ", imp=" + imp +
                ", impvalue=" + impvalue +
                ", ecpm=" + ecpm +
                ", ecpmvalue=" + ecpmvalue +
                ", rev=" + rev +
                ", revvalue=" + revvalue +
                ", region='" + region + '\'' +
                ", areaidx='" + areaidx + '\'' +
                ", areanm='" + areanm + '\'' +
                ", cfssite='" + cfssite + '\'' +
                ", type='" + type + '\'' +
                ", citier='" + citier + '\'' +
                ", cisitenm='" + cisitenm + '\'' +
                ", sitenm='" + sitenm + '\'' +
                ", optype='" + optype + '\'' +
                ", adorder=" + adorder +
                ", adecpm=" + adecpm +
                ", adfill=" + adfill +
                ", sd='" + sd + '\'' +
                ", ed='" + ed + '\'' +
                '}';
    }

    public ArrayList<String> getAdecpm() {
        return adecpm;
    }

    public ArrayList<String> getAdfill() {
        return adfill;
    }

    public ArrayList<String> getAdorder() {
        return adorder;
    }

    public String getAreaidx() {
        return areaidx;
    }

    public String getAreanm() {
        return areanm;
    }

    public String getCfssite() {
        return cfssite;
    }

    public String getCisitenm() {
        return cisitenm;
    }

    public String getCitier() {
        return citier;
    }

    public int getEcpm() {
        return ecpm;
    }

    public int getEcpmvalue() {
        return ecpmvalue;
    }

    public String getEd() {
        return ed;
    }

    public int getImp() {
        return imp;
    }

    public int getImpvalue() {
        return impvalue;
    }

    public String getName() {
        return name;
    }

    public String getOptype() {
        return optype;
    }

    public String getRegion() {
        return region;
    }

    public int getRev() {
        return rev;
    }

    public int getRevvalue() {
        return revvalue;
    }

    public String getSd() {
        return sd;
    }

    public String getSitenm() {
        return sitenm;
    }

    public String getTotal_ecpm() {
        return total_ecpm;
    }

    public String getTotal_rev() {
        return total_rev;
    }

    public String getType() {
        return type;
    }

    public String getZoneid() {
        return zoneid;
    }

    /**
     * List setters store the given reference without copying it, so later changes to the caller's
     * list are visible here.
     */
    public void setAdecpm(ArrayList<String> adecpm) {
        this.adecpm = adecpm;
    }

    public void setAdfill(ArrayList<String> adfill) {
        this.adfill = adfill;
    }

    public void setAdorder(ArrayList<String> adorder) {
        this.adorder = adorder;
    }

    public void setAreaidx(String areaidx) {
        this.areaidx = areaidx;
    }

    public void setAreanm(String areanm) {
        this.areanm = areanm;
    }

    public void setCfssite(String cfssite) {
        this.cfssite = cfssite;
    }

    public void setCisitenm(String cisitenm) {
        this.cisitenm = cisitenm;
    }

    public void setCitier(String citier) {
        this.citier = citier;
    }

    public void setEcpm(int ecpm) {
        this.ecpm = ecpm;
    }

    public void setEcpmvalue(int ecpmvalue) {
        this.ecpmvalue = ecpmvalue;
    }

    public void setEd(String ed) {
        this.ed = ed;
    }

    public void setImp(int imp) {
        this.imp = imp;
    }

    public void setImpvalue(int impvalue) {
        this.impvalue = impvalue;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOptype(String optype) {
        this.optype = optype;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setRev(int rev) {
        this.rev = rev;
    }

    public void setRevvalue(int revvalue) {
        this.revvalue = revvalue;
    }

    public void setSd(String sd) {
        this.sd = sd;
    }

    public void setSitenm(String sitenm) {
        this.sitenm = sitenm;
    }

    public void setTotal_ecpm(String total_ecpm) {
        this.total_ecpm = total_ecpm;
    }

    public void setTotal_rev(String total_rev) {
        this.total_rev = total_rev;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setZoneid(String zoneid) {
        this.zoneid = zoneid;
    }
}
