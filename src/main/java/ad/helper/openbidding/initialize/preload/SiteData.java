/*
 * Holds one preload site's ad type, order and site id, and sorts ascending by order, so order 1
 * comes before 2.
 */
package ad.helper.openbidding.initialize.preload;

/**
 * One site of the preload priority list; sorts by order, lowest first.
 */
public class SiteData implements Comparable<SiteData> {
    private String adtype;
    private int order;
    private String siteid;

    public String getAdtype() { return adtype; }

    public void setAdtype(String adtype) { this.adtype = adtype; }

    public int getOrder() { return order; }

    public void setOrder(int order) { this.order = order; }

    public String getSiteid() { return siteid; }

    public void setSiteid(String siteid) { this.siteid = siteid; }

    @Override
    public int compareTo(SiteData other) {
        // Integer.compare cannot overflow the way subtracting two extreme orders can.
        return Integer.compare(order, other.order);
    }
}
