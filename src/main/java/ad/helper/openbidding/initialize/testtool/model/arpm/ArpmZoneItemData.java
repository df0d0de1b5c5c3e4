/*
 * Pairs an area name with its zone id; both stay null until set, with no checks.
 */
package ad.helper.openbidding.initialize.testtool.model.arpm;

public class ArpmZoneItemData {
    private String areaname;
    private String zoneid;

    public String getAreaname() { return areaname; }

    public void setAreaname(String areaname) { this.areaname = areaname; }

    public String getZoneid() { return zoneid; }

    public void setZoneid(String zoneid) { this.zoneid = zoneid; }
}
