/*
 * Called for a tapped list item, with its view and position.
 */
package ad.helper.openbidding.initialize.testtool.model.network;

import android.view.View;

public interface ItemClickListener {
    void onItemClick(View view, int position);
}
