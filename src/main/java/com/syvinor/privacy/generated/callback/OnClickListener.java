/*
 * Adapts Android's click callback to a shared listener. Each instance pairs one Listener with an
 * integer source id, and onClick forwards that id along with the clicked view, so a single
 * listener can tell many views apart.
 */
package com.syvinor.privacy.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {
    public final Listener mListener;
    public final int mSourceId;
    public  OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public void onClick(android.view.View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }
    public interface Listener {
        public void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0);
    }
}
