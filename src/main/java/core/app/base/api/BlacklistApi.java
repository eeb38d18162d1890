package core.app.base.api;

import lib.base.core.callback.JsonCallback;
import lib.common.base.api.ApiRequest;

/** Blacklist requests. */
public class BlacklistApi<T> extends ApiRequest<T> {

    /** action 0 adds uid to the signed-in user's blacklist, 1 removes it. */
    public void updateBlacklist(String action, String uid, JsonCallback<T> callback) {
        post("user/blacklist", params("action", action, "uid", uid), callback);
    }
}
