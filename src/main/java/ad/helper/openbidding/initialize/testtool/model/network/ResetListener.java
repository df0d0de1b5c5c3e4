/*
 * A callback that receives the fragment that asked for a reset.
 */
package ad.helper.openbidding.initialize.testtool.model.network;

import ad.helper.openbidding.initialize.testtool.view.network.BaseFragment;

public interface ResetListener {

    public void onReset(BaseFragment baseFragment);
}
