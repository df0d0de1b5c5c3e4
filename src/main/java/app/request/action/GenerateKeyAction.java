/*
 * Opening step of the chain. When the request has no key, it fills in both the key and the raw key
 * from the engine's KeyGenerator, and then always moves to CheckDuplicateAction.
 */
package app.request.action;

import app.sdk.media.image.loader.key.KeyGenerator;
import app.sdk.media.image.loader.core.Request;
import android.text.TextUtils;

/**
 * 生成 键 值
 *
 */
public final class GenerateKeyAction extends AbstractAction {

    @Override
    public String getName() {
        return "generate_key";
    }

    @Override
    public void execute(Request request) {
        // A key already set by the caller skips generation of both keys.
        if (TextUtils.isEmpty(request.getKey())) {
            // 键未被设置 则通过键值生成器对其进行生成
            final KeyGenerator generator =
                    (KeyGenerator) request.getEngine().getKeyGenerator();
            request.setKey(generator.generateKey(request));
            request.setRawKey(generator.generateRawKey(request));
        }
        request.setAction(new CheckDuplicateAction());
    }
}
