/*
 * Delivers a result to every request waiting under the identity key. Each callback gets a response
 * from ResponseBuilder, with headers when the target is a network response. The list is then
 * cleared and removed from the running map, so the next request for that key loads again. With no
 * list, only this request is notified.
 */
package app.request.action;

import app.sdk.media.image.loader.Callback;
import app.sdk.media.image.loader.Target2;
import app.sdk.media.image.loader.net.NetResponse;
import app.sdk.media.image.loader.core.Request;
import app.sdk.media.image.loader.core.ResponseBuilder;

import java.util.List;
import java.util.Map;

/**
 * 请求成功
 *
 */
public final class SuccessAction extends AbstractAction {
    public final Object result;
    public final Target2 target;
    public final boolean cached;

    public SuccessAction(Object result, Target2 target, boolean cached) {
        this.result = result;
        this.target = target;
        this.cached = cached;
    }

    @Override
    public String getName() {
        return "success";
    }

    public final void notifyListener(Request r) {
        final Callback callback = r.getCallback();
        if (callback != null) {
            final ResponseBuilder builder
                    = new ResponseBuilder();
            final Map headers =
                    target != null ? ((NetResponse) target).getHeaders() : null;
            callback.onSuccess(builder
                    .build(r, result, headers, cached));
        }
    }

    @Override
    public void execute(Request request) {
        final String key = request.getIdentityKey();
        final Map<String, List<Request>> running =
                request.getEngine().getRunningRequests();
        final List<Request> list = running.get(key);
        if (list == null) {
            notifyListener(request);
        } else synchronized (list) {
            // Each waiting request receives the same result object and cached flag.
            for (Request r : list) {
                notifyListener(r);
            }
            list.clear();
            // Removing the entry under the map lock lets the next CheckDuplicateAction for this
            // key create a new list.
            synchronized (running) {
                running.remove(key);
            }
        }
    }
}
