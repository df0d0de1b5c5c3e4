/*
 * Called for a tapped zone item, with its data and list position.
 */
package ad.helper.openbidding.initialize.testtool.model.arpm;

public interface ZoneItemClickListener {
    void onItemClick(ArpmZoneItemData arpmZoneItemData, int position);
}
