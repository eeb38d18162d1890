package com.pelmevex.app21751.api;

import lib.base.core.callback.JsonCallback;
import lib.common.base.api.ApiRequest;

/**
 * Requests of the rewards given to posts.
 */
public class RewardApi<T> extends ApiRequest<T> {

    /** The rewards given to content {@code id} of kind {@code type}, a page at a time. */
    public void getRewardList(int id, int type, int page, JsonCallback<T> callback) {
        get("reward/list", params("id", id, "type", type, "page", page), callback);
    }

    /** Rewards user {@code toUid} for content {@code id} of kind {@code type} with the billing order that paid {@code amount}. */
    public void giveReward(int toUid, int type, int id, String amount, int orderId, JsonCallback<T> callback) {
        post("reward/give", params("to_uid", toUid, "type", type, "id", id, "amount", amount, "order_id", orderId), callback);
    }

    /** The rewards the user gave and received, newest first. */
    public void getRewardDetail(JsonCallback<T> callback) {
        get("reward/detail", params(), callback);
    }
}
