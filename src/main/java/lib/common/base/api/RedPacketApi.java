package lib.common.base.api;

import lib.base.core.callback.JsonCallback;

/**
 * Requests of the red-packet records.
 */
public class RedPacketApi<T> extends ApiRequest<T> {

    /** The cash red packets received, sorted by time (1) or by amount (2). */
    public void requestShareList(int sort, int page, JsonCallback<T> callback) {
        get("redpacket/share-list", params("sort", sort, "page", page), callback);
    }

    /** The reward red packets of the site's activities. */
    public void requestActivityList(int page, JsonCallback<T> callback) {
        get("redpacket/activity-list", params("page", page), callback);
    }
}
