/*
 * Fetches the request URL through the engine's Fetcher and marks the request as not from cache. On
 * a 200 response, it passes the bytes to ImageTypeAction with the response as target, which marks
 * them as fresh and gives SuccessAction the headers. It also submits a CacheWriteTask to store the
 * bytes. Any other code becomes a FailedAction with that code and message, and an exception
 * becomes code 1004.
 */
package app.request.action;

import app.sdk.media.image.loader.Fetcher;
import app.sdk.media.image.loader.net.NetRequest;
import app.sdk.media.image.loader.net.NetResponse;
import app.sdk.media.image.loader.core.DebugLogger;
import app.sdk.media.image.loader.core.Engine;
import app.sdk.media.image.loader.core.Request;

/**
 * 网络请求 ← 需要对磁盘缓存不存在的文件进行网络请求
 *
 */
public final class NetRequestAction extends AbstractAction {

    @Override
    public String getName() {
        return "net_request";
    }

    @Override
    public void execute(Request request) {
        final Engine engine = request.getEngine();
        final Fetcher fetcher = engine.getFetcher();
        request.setFromCache(false);
        try {
            final NetResponse response = (NetResponse) fetcher.fetch(new NetRequest(
                    request.getUrl(), request.getRequestHeaders(), request.getRequestMethod()
            ));
            final int respCode = response.getCode();
            request.setResponseInfo(response.getResponseInfo());
            // Only exactly 200 counts as success; other 2xx codes also fail.
            if (response.getCode() != 200) {
                ((DebugLogger) engine.getLogger()).log(String.valueOf(response));
                final Throwable throwable;
                {
                    final Object data = response.getData();
                    // The response data may hold the failure's Throwable; any other type leaves
                    // the cause null.
                    throwable = data instanceof Throwable ? (Throwable) data : null;
                }
                final String reason = response.getMessage();
                request.setAction(new FailedAction(
                        respCode,
                        reason,
                        throwable));
            } else {
                byte[] data = (byte[]) response.getData();
                // 缓存后续处理调到 ImageTypeAction
                request.setAction(new ImageTypeAction(data, response));
                // Submitted after the next action is set; if submit throws, the catch below
                // replaces that action with a 1004 failure.
                final Runnable task = new CacheWriteTask(request, engine, data);
                engine.getExecutor().submit(task);
            }
        } catch (Throwable e) {
            request.setAction(new FailedAction(1004,
                    "net request failed!",
                    e));
        }
    }
}
