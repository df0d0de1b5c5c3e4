/*
 * Groups zone items under one ad type. The getter returns the stored list itself, so changes
 * through it alter this object, and it is null until set.
 */
package ad.helper.openbidding.initialize.testtool.model.arpm;

import java.util.ArrayList;
import java.util.List;

/**
 * The zones of one ad type.
 */
public class ArpmAreaItemData {
    private String adtype;
    private ArrayList<ArpmZoneItemData> zoneitemlist;

    public String getAdtype() { return adtype; }

    public void setAdtype(String adtype) { this.adtype = adtype; }

    public List<ArpmZoneItemData> getZoneitemlist() { return zoneitemlist; }

    public void setZoneitemlist(ArrayList<ArpmZoneItemData> zoneitemlist) { this.zoneitemlist = zoneitemlist; }
}
