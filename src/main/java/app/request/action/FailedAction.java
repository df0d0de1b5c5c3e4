/*
 * Ends a request with an error. It records an ErrorResult on the request, then calls onFailed for
 * each request waiting under the same identity key. It clears that list and removes it from the
 * running map, so the next request for that key starts a new load. With no list, only this
 * request's callback runs.
 */
package app.request.action;

import app.sdk.media.image.loader.Callback;
import app.sdk.media.image.loader.core.ErrorResult;
import app.sdk.media.image.loader.core.Request;

import java.util.List;
import java.util.Map;

/**
 * 处理失败
 *
 */
public final class FailedAction extends AbstractAction {
    public final int errorCode;
    public final String errorMessage;
    public final Throwable throwable;

    public FailedAction(int errorCode, String errorMessage, Throwable throwable) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.throwable = throwable;
    }

    @Override
    public String getName() {
        return "failed";
    }

    @Override
    public void execute(Request request) {
        request.setError(new ErrorResult(errorCode, errorMessage, throwable));
        final String key = request.getIdentityKey();
        final Map<String, List<Request>> running =
                request.getEngine().getRunningRequests();
        final List<Request> list = running.get(key);
        if (list == null) {
            Callback callback =
                    request.getCallback();
            if (callback != null)
                callback.onFailed(errorCode, errorMessage, throwable);
        } else synchronized (list) {
            // Holding the list lock stops CheckDuplicateAction from adding a request while the
            // callbacks run.
            for (Request r : list) {
                Callback callback = r.getCallback();
                if (callback != null)
                    callback.onFailed(errorCode, errorMessage, throwable);
            }
            list.clear();
            // Taken inside the list lock; CheckDuplicateAction releases the map lock before it
            // takes the list lock, so the two locks are never waited on in reverse order.
            synchronized (running) {
                running.remove(key);
            }
        }
    }
}
