/*
 * Adapts Android's long-click callback in the same way: the stored source id and the view are
 * passed to the listener, and its boolean answer is returned, which Android treats as whether the
 * long click was consumed.
 */
package com.syvinor.privacy.generated.callback;

public final class OnLongClickListener implements android.view.View.OnLongClickListener {
    public final Listener mListener;
    public final int mSourceId;
    public  OnLongClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public boolean onLongClick(android.view.View callbackArg_0) {
        return ((com.syvinor.privacy.databinding.ItemMessageGroupBindingImpl) this.mListener)._internalCallbackOnLongClick(mSourceId, callbackArg_0);
    }
    public interface Listener {
        public boolean _internalCallbackOnLongClick(int sourceId, android.view.View callbackArg_0);
    }
}
