/*
 * Wraps a ResetListener given at construction and forwards each onReset call, with the same
 * fragment, to that listener.
 */
package ad.helper.openbidding.initialize.testtool.view.network;

import ad.helper.openbidding.initialize.testtool.model.network.ResetListener;

// 다른 ResetListener 에 onReset 을 위임하는 리스너
public final class AdTypeActivity$1$$ExternalSyntheticLambda0 implements ResetListener {
    public final int typeId;
    public final ResetListener delegate;

    public AdTypeActivity$1$$ExternalSyntheticLambda0(ResetListener resetListener, int typeId) {
        this.typeId = typeId;
        this.delegate = resetListener;
    }

    /**
     * Passes the fragment straight through, so any reset behaviour comes from the wrapped
     * listener.
     */
    @Override
    public final void onReset(BaseFragment baseFragment) {
        ResetListener resetListener = this.delegate;
        resetListener.onReset(baseFragment);
    }
}
