package lib.base.common.api;

import lib.base.core.callback.JsonCallback;
import lib.common.base.api.ApiRequest;

/**
 * Requests of the gift panel.
 */
public class GiftApi<T> extends ApiRequest<T> {

    /** The gifts of a category. */
    @Override
    public void getGiftList(int category, JsonCallback<T> callback) {
        get("gift/list", params("category", category), callback);
    }

    /**
     * Gives {@code num} of gift {@code gid} to a user, from a page of the kind {@code type} about {@code targetId};
     * a money gift names the billing order that paid for it ({@code orderId}, 0 for other gifts).
     */
    public void sendGift(int gid, int num, int type, int toUid, int targetId, int orderId, JsonCallback<T> callback) {
        post("gift/send", params("gid", gid, "num", num, "type", type, "to_uid", toUid, "target_id", targetId,
                "order_id", orderId), callback);
    }

    /** The gifts given to a post (fromType 1 a thread / 2 a moment), newest first. */
    public void getPostGifts(int fromType, int targetId, int page, JsonCallback<T> callback) {
        get("gift/post-list", params("type", fromType, "target_id", targetId, "page", page), callback);
    }

    /** The gifts the user received (type 0) or gave (type 1). */
    public void getMyGifts(int type, int page, JsonCallback<T> callback) {
        get("gift/my-list", params("type", type, "page", page), callback);
    }
}
