package lib.shared.core.api;

import lib.base.core.callback.JsonCallback;
import lib.common.base.api.ApiRequest;

/** Requests of the classified posts. */
public class ClassifyService<T> extends ApiRequest<T> {

    /** The categories under catId ("0": all) that hold posts matching kw, with their counts. */
    public void searchCategories(String catId, String kw, JsonCallback<T> callback) {
        get("classify/search-categories", params("category_id", catId, "kw", kw), callback);
    }

    /** The posts of a category that match kw (kw may be empty), a page at a time. */
    public void searchPosts(int categoryId, String kw, int page, JsonCallback<T> callback) {
        get("classify/search-posts", params("category_id", categoryId, "kw", kw, "page", page), callback);
    }

    public void getAllCategory(JsonCallback<T> callback) {
        get("classify/all-category", params(), callback);
    }

    /** Whether the signed-in user may publish in the category now. */
    public void getPublishLimit(int categoryId, JsonCallback<T> callback) {
        get("classify/publish-limit", params("category_id", categoryId), callback);
    }

    /** The identities a post in the category can be published as. */
    public void getGroupInfo(int categoryId, JsonCallback<T> callback) {
        get("classify/group-info", params("category_id", categoryId), callback);
    }

    /** The signed-in user's standing in a group of the category, and how many posts they published in it. */
    public void getGroupPublished(int categoryId, int groupId, JsonCallback<T> callback) {
        get("classify/group-published", params("category_id", categoryId, "group_id", groupId), callback);
    }

    /** The publish form of the category for the identity: its fields, how the title is made and the notice. */
    public void getPublishForm(int categoryId, int groupId, JsonCallback<T> callback) {
        get("classify/publish-form", params("category_id", categoryId, "group_id", groupId), callback);
    }

    /** Publishes a post in the category as the identity; fieldJson: the form's FieldsEntity list as JSON. */
    public void publish(int categoryId, int groupId, String fieldJson, JsonCallback<T> callback) {
        post("classify/publish", params("category_id", categoryId, "group_id", groupId, "fields", fieldJson), callback);
    }

    /** My posts in one state (1 under review, 2 showing, 3 unpaid, 4 expired), a page at a time. */
    public void getMyClassify(int state, int page, JsonCallback<T> callback) {
        get("classify/my-list", params("state", state, "page", page), callback);
    }

    /** Moves a showing post of mine to the top of its list, using one of my refreshes. */
    public void refreshPost(int infoId, JsonCallback<T> callback) {
        post("classify/refresh", params("info_id", infoId), callback);
    }

    /** The places a post can be pinned in. */
    public void getTopLocations(int infoId, JsonCallback<T> callback) {
        get("classify/top-locations", params("info_id", infoId), callback);
    }

    /** Pins a post of mine in a place for some days. */
    public void setTop(int infoId, int location, int days, JsonCallback<T> callback) {
        post("classify/set-top", params("info_id", infoId, "location", location, "days", days), callback);
    }
}
