/*
 * Holds one zone row: sid, area index and name, ad type, and width and height kept as strings. It
 * exposes only setters, and no getter reads these fields.
 */
package ad.helper.openbidding.initialize.testtool.model.arpm;

/**
 * One zone row of the ARPM area answer.
 */
public class ArpmData {
    private String sid;
    private String areaidx;
    private String areaname;
    private String adtype;
    private String width;
    private String height;

    public void setSid(String sid) { this.sid = sid; }

    public void setAreaidx(String areaidx) { this.areaidx = areaidx; }

    public void setAreaname(String areaname) { this.areaname = areaname; }

    public void setAdtype(String adtype) { this.adtype = adtype; }

    public void setWidth(String width) { this.width = width; }

    public void setHeight(String height) { this.height = height; }
}
