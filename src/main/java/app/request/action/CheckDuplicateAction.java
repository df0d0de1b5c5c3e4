/*
 * Records each request in the engine's running map under its identity key so that requests for the
 * same image share one load. Only the first request in a list moves on to CachePolicyAction.
 * SuccessAction or FailedAction later notifies every request in the list and removes the entry.
 */
package app.request.action;

import app.sdk.media.image.loader.core.Request;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 检测当前任务是否已被添加 ← 判断键值后执行此动作{@link GenerateKeyAction}
 *
 */
public final class CheckDuplicateAction extends AbstractAction {

    @Override
    public String getName() {
        return "check_duplicate";
    }

    @Override
    public void execute(Request request) {
        final String identityKey = request.getIdentityKey();
        final Map<String, List<Request>> runnings = request.getEngine().getRunningRequests();
        List<Request> list;
        // Get-or-create runs under the map lock so two threads cannot put two lists for one key.
        synchronized (runnings) {
            list = runnings.get(identityKey);
            if (list == null) {
                list = new LinkedList<>();
                runnings.put(identityKey, list);
            }
        }
        synchronized (list) {
            list.add(request);
            // A size of 1 means this request is the only one; a later duplicate gets no next
            // action and is only notified through the list.
            if (list.size() <= 1) {
                // 未添加过, 继续执行缓存策略
                request.setAction(new CachePolicyAction());
            }
        }
    }
}
