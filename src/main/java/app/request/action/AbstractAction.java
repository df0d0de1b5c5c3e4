/*
 * Base for the request pipeline steps; each step has a name and, in execute, usually sets the
 * request's next action.
 */
package app.request.action;

import app.sdk.media.image.loader.core.Request;

/**
 * 请求动作抽象实现
 *
 */
public abstract class AbstractAction implements Action2 {

    @Override
    public abstract String getName();

    @Override
    public abstract void execute(Request request);
}
