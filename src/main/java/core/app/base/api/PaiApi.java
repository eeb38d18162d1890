/*
 * Builds the moments' requests. Each method names a server path and its parameters and hands the
 * caller's JsonCallback, typed by T, to ApiRequest's get or post. Only sendGreet posts; every
 * other request here is a get.
 */
package core.app.base.api;

import lib.base.core.callback.JsonCallback;
import lib.common.base.api.ApiRequest;

/**
 * Request presenter of the moments: rankings, topics and their participants, the latest moments.
 */
public class PaiApi<T> extends ApiRequest<T> {

    // infoflow
    public void loadModuleData(int page, int type, int cursor, JsonCallback<T> callback) {
        get("module/data", params("page", page, "type", type, "cursor", cursor), callback);
    }

    /**
     * page and type are sent exactly as given.
     */
    public void requestActiveList(int page, int type, JsonCallback<T> callback) {
        get("pai/active-users", params("page", page, "type", type), callback);
    }

    /**
     * Sends the same request as requestActiveList with the same arguments.
     */
    public void getTotalActive(int page, int type, JsonCallback<T> callback) {
        requestActiveList(page, type, callback);
    }

    public void getTopicRank(int page, JsonCallback<T> callback) {
        get("pai/topic-rank", params("page", page), callback);
    }

    /**
     * Unlike the other methods, topicId and page arrive here as strings.
     */
    public void getParticipateList(String topicId, String page, JsonCallback<T> callback) {
        get("pai/topic-participants", params("topic_id", topicId, "page", page), callback);
    }

    public void getTopicDetail(int topicId, JsonCallback<T> callback) {
        get("pai/topic-detail", params("topic_id", topicId), callback);
    }

    public void getTopicList(int topicId, String tab, int page, JsonCallback<T> callback) {
        get("pai/topic-list", params("topic_id", topicId, "tab", tab, "page", page), callback);
    }

    /**
     * lastId goes along with page as last_id.
     */
    public void request(int page, int lastId, JsonCallback<T> callback) {
        get("pai/latest", params("page", page, "last_id", lastId), callback);
    }

    public void getFriendMoments(int page, JsonCallback<T> callback) {
        get("pai/friend-moments", params("page", page), callback);
    }

    public void getNewMoments(int page, JsonCallback<T> callback) {
        get("pai/new-moments", params("page", page), callback);
    }

    // profile
    /** The greetings the signed-in user may send to uid. */
    public void sayHi(int uid, JsonCallback<T> callback) {
        get("pai/say-hi", params("uid", uid), callback);
    }

    /** Sends the greeting greetId to uid. */
    public void sendGreet(int uid, int greetId, JsonCallback<T> callback) {
        // greetId is sent as text_id, and type is always 0.
        post("pai/say-hello", params("uid", uid, "text_id", greetId, "type", 0), callback);
    }
}
