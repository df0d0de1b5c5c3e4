/*
 * Fixed data for one ad list row: logo, name, version and an attach flag, all set once by the
 * constructor and only read afterwards.
 */
package ad.helper.openbidding.initialize.testtool.model.network;

import android.graphics.drawable.Drawable;

//광고 리스트 항목 하나의 아이템 클래스(어댑터용)
public class AdListItem  {

    private Drawable logo;
    private String name;
    private String version;
    private boolean isAttach = false;

    public AdListItem(Drawable logo, String name, String version, boolean isAttach) {
        this.logo = logo;
        this.name = name;
        this.version = version;
        this.isAttach = isAttach;
    }

    public Drawable getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public String getVersion() {
        return version;
    }

    public boolean isAttach() {return isAttach;}
}
