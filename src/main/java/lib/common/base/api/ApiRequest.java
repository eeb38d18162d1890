/*
 * Turns each public method's arguments into a GET query or a form-encoded POST against
 * HostManager.HOST plus a fixed path, and hands the JSON reply to a JsonCallback. params builds an
 * ordered map, get and post encode its non-null values, and send adds the session token header and
 * enqueues the call on one shared OkHttpClient. send also moves the callback calls onto the main
 * thread in the order onBefore, then onError or onSuccess, then onAfter, unless the application
 * context changed in between. Replies are parsed with fastjson into the callback's type, and a
 * nonzero ret goes to NetErrorHandler before onSuccess still receives the entity; setBlacklist
 * alone bypasses this path.
 */
package lib.common.base.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app21751.base.retrofit.HostManager;
import com.pelmevex.app21751.MyApplication;
import com.pelmevex.app21751.base.retrofit.NetErrorHandler;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.HttpUrl;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;

import api.BlacklistService;
import callback.HttpCallback;
import com.qianfanyun.base.entity.BaseEntity;
import lib.base.core.callback.JsonCallback;
import network.ApiClient;
import lib.common.account.session.UserSession;

/**
 * Request presenter of the callback style: each public method is one server path, answered through a
 * {@link JsonCallback} with the JSON answer parsed into T. An answer whose ret is not 0 goes through
 * {@link NetErrorHandler#handleRet} before the callback hears of it.
 */
public class ApiRequest<T> {

    /**
     * Static, so every ApiRequest and every subclass such as RedPacketApi and ClassifyService
     * shares one client and its connection pool; no settings are changed on it here.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    /**
     * Username and password go as plain form fields; send adds the session header only if a token
     * is already held.
     */
    public void login(String username, String password, JsonCallback<T> callback) {
        post("user/login", params("username", username, "password", password), callback);
    }

    /**
     * params() is empty, so the POST carries an empty form body and the only identifying data is
     * the token header that send adds when a session holds one.
     */
    public void logout(JsonCallback<T> callback) {
        post("user/logout", params(), callback);
    }

    /**
     * An empty map leaves the URL with no query string.
     */
    public void getBaseSetting(JsonCallback<T> callback) {
        get("site/base-setting", params(), callback);
    }

    /** Key-value pairs in order: params("page", 1, "type", 2). */
    protected static Map<String, Object> params(Object... keyValues) {
        // LinkedHashMap keeps the pairs in argument order, so query strings and form bodies list
        // fields as written; a repeated key keeps its first position but takes the later value.
        Map<String, Object> map = new LinkedHashMap<>();
        // Stepping by two while i + 1 is in range drops an unpaired trailing key: params("page",
        // 1, "type") gives {page=1}, and params() gives an empty map.
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            // Keys go through String.valueOf, so a null key becomes the text "null"; values stay
            // objects and are turned into text later by get or post.
            map.put(String.valueOf(keyValues[i]), keyValues[i + 1]);
        }
        return map;
    }

    protected void get(String path, Map<String, Object> params, JsonCallback<T> callback) {
        // The path is appended to HOST by plain concatenation with no separator added;
        // getUserHome("5", cb) parses HOST + "user/home" and then adds uid=5.
        HttpUrl.Builder url = HttpUrl.parse(HostManager.HOST + path).newBuilder();
        for (Map.Entry<String, Object> e : params.entrySet()) {
            // Null values are skipped rather than sent as "null", which is how optional arguments
            // such as the phone in sendPhoneCode's shorter overload are left out.
            if (e.getValue() != null) {
                // addQueryParameter percent-encodes key and value, so keywords with spaces or
                // non-ASCII text can be passed raw.
                url.addQueryParameter(e.getKey(), String.valueOf(e.getValue()));
            }
        }
        // The path is passed on separately so that send can report it to NetErrorHandler along
        // with a nonzero ret.
        send(new Request.Builder().url(url.build()), path, callback);
    }

    protected void post(String path, Map<String, Object> params, JsonCallback<T> callback) {
        // FormEncodingBuilder sends application/x-www-form-urlencoded; with no non-null values the
        // body is empty but the request is still a POST.
        FormEncodingBuilder body = new FormEncodingBuilder();
        for (Map.Entry<String, Object> e : params.entrySet()) {
            if (e.getValue() != null) {
                // Numbers become their Java text: an int 3 becomes "3", a float 10f becomes
                // "10.0".
                body.add(e.getKey(), String.valueOf(e.getValue()));
            }
        }
        send(new Request.Builder().url(HostManager.HOST + path).post(body.build()), path, callback);
    }

    private void send(Request.Builder builder, final String path, final JsonCallback<T> callback) {
        // The token is read at send time, so a request made right after login or switchAccount
        // carries whatever token the session holds at that moment; with no token the header is
        // left off.
        String token = UserSession.getInstance().getToken();
        if (token != null) {
            builder.header(UserSession.HEADER, token);
        }
        final Request request = builder.build();
        // A Handler on the main looper is made per request; every callback call below goes through
        // it, so callers may update views directly.
        final Handler main = new Handler(Looper.getMainLooper());
        // The application context is captured now and compared again at delivery in both overrides
        // below.
        final Context app = MyApplication.mContext;
        // onBefore runs inline when send is called on the main thread, otherwise it is posted;
        // either way it reaches the main looper before any result, because the result is posted
        // later to the same queue.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            callback.onBefore(request);
        } else {
            main.post(() -> callback.onBefore(request));
        }
        // enqueue runs the call on OkHttp's own threads, so both overrides below run off the main
        // thread and reach the callback only through main.post.
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Request req, IOException e) {
                main.post(() -> {
                    // When the captured context differs from the current one, neither onError nor
                    // onAfter runs, so a callback that already saw onBefore gets no closing call.
                    if (app != MyApplication.mContext) {
                        return;  // the application that asked has ended
                    }
                    // Network failures report status 0, since no HTTP response exists.
                    callback.onError(request, e, 0);
                    callback.onAfter();
                });
            }

            @Override
            public void onResponse(Response response) {
                T entity = null;
                // These keep their defaults when the status is not 2xx or parsing throws: entity
                // null, ret 0, text null.
                int ret = 0;
                String text = null;
                Exception error = null;
                try {
                    // The body is read in full here, on the background thread, before the status
                    // is checked.
                    String body = response.body().string();
                    if (!response.isSuccessful()) {
                        // A non-2xx status becomes an IOException naming the code, such as "HTTP
                        // 500"; the body is neither parsed nor passed on.
                        error = new IOException("HTTP " + response.code());
                    } else {
                        JSONObject json = JSON.parseObject(body);
                        // getIntValue gives 0 when "ret" is missing, so a reply without ret counts
                        // as success.
                        ret = json.getIntValue("ret");
                        text = json.getString("text");
                        // getType is the callback's declared result type; Object.class means the
                        // caller wants the JSONObject itself, handed over as it is instead of
                        // converted.
                        Type type = callback.getType();
                        entity = type == Object.class ? (T) json : json.toJavaObject(type);
                    }
                } catch (Exception e) {
                    // Any failure while reading or parsing, including malformed JSON, is kept as
                    // the error instead of being thrown on OkHttp's thread.
                    error = e;
                }
                // Copied into finals so the lambda below can capture them.
                final T result = entity;
                final int code = ret;
                final String msg = text;
                final Exception failure = error;
                main.post(() -> {
                    if (app != MyApplication.mContext) {
                        return;  // the application that asked has ended
                    }
                    if (failure != null) {
                        // The reply's own status is passed along: 500 for an HTTP error, or for
                        // example 200 when a 2xx reply failed to parse.
                        callback.onError(request, failure, response.code());
                    } else {
                        // A nonzero ret is reported with the path to NetErrorHandler, but
                        // onSuccess still follows with the parsed entity, so callers must check
                        // ret themselves, as jumpWithCategory does with getRet.
                        if (code != 0) {
                            NetErrorHandler.handleRet(code, msg, path);
                        }
                        callback.onSuccess(result);
                    }
                    // onAfter closes both the error and the success branch, so cleanup such as
                    // hiding a loading state belongs there.
                    callback.onAfter();
                });
            }
        });
    }

    // wallet
    public void getWalletDetail(JsonCallback<T> callback) {
        get("wallet/detail", params(), callback);
    }

    /**
     * Like the other parameterless reads, this sends a GET with no query string.
     */
    public void getWithdrawalInfo(JsonCallback<T> callback) {
        get("wallet/withdrawal-info", params(), callback);
    }

    /** payWay 4: WeChat, 8: Alipay; password: the pay password as CommonUtils.encrypt gives it. */
    public void withdraw(int payWay, float amount, String password, String account, String name, JsonCallback<T> callback) {
        // amount is a float turned into text by String.valueOf, so 12.5f is sent as "12.5" and 50f
        // as "50.0".
        post("wallet/withdraw", params("pay_way", payWay, "amount", amount, "password", password, "account", account, "name", name), callback);
    }

    /** Recharges the balance (item "recharge") or buys gold (item "gold") with the billing order that paid {@code amount}. */
    public void recharge(String item, String amount, int orderId, JsonCallback<T> callback) {
        // amount is passed on as text unchanged, while orderId is an int sent as its decimal text.
        post("wallet/recharge", params("item", item, "amount", amount, "order_id", orderId), callback);
    }

    /** The balance records, or with assetType 1 the gold records, newest first. */
    public void getAssetDetail(int assetType, JsonCallback<T> callback) {
        get("wallet/asset-detail", params("asset_type", assetType), callback);
    }

    public void getGiftIncome(JsonCallback<T> callback) {
        get("gift/income", params(), callback);
    }

    /** type 0: the gold income, 1: the money income. */
    public void cashGift(int type, JsonCallback<T> callback) {
        // type is always sent, so 0 selects the gold income rather than being omitted.
        post("gift/cash", params("type", type), callback);
    }

    public void getCashDetail(int type, int page, JsonCallback<T> callback) {
        get("gift/cash-detail", params("type", type, "page", page), callback);
    }

    /** The VIP gifts. */
    public void getGiftList(int page, JsonCallback<T> callback) {
        get("gift/vip-list", params("page", page), callback);
    }

    // settings
    public void getVerifyCodeConfig(JsonCallback<T> callback) {
        get("user/verify-code-config", params(), callback);
    }

    /** How the bound phone is checked before re-binding: 0 a code, 1 the whole number, 2 it gets no codes. */
    public void getMyPhoneType(JsonCallback<T> callback) {
        get("user/phone-type", params(), callback);
    }

    /** Sends a code to the bound phone; captcha: the picture code when the picture captcha is on. */
    public void sendPhoneCode(int type, String captcha, JsonCallback<T> callback) {
        // Passing null for phone leaves the phone field out of the form entirely, because post
        // skips null values.
        sendPhoneCode(type, captcha, null, callback);
    }

    /** Sends a code to a phone being bound (type 1). */
    public void sendPhoneCode(int type, String captcha, String phone, JsonCallback<T> callback) {
        post("user/send-phone-code", params("type", type, "captcha", captcha, "phone", phone), callback);
    }

    public void sendEmailCode(int type, String captcha, JsonCallback<T> callback) {
        // Same as the four-argument form with no email field sent.
        sendEmailCode(type, captcha, null, callback);
    }

    public void sendEmailCode(int type, String captcha, String email, JsonCallback<T> callback) {
        post("user/send-email-code", params("type", type, "captcha", captcha, "email", email), callback);
    }

    /** Binds a phone (accountMode 0) or an e-mail (1) with the code sent to it. */
    public void bindPhone(int accountMode, String account, String code, JsonCallback<T> callback) {
        // accountMode is sent under the form name type.
        post("user/bind-phone", params("type", accountMode, "account", account, "code", code), callback);
    }

    /** password: the pay password as CommonUtils.encrypt gives it. */
    public void setPayPassword(String password, JsonCallback<T> callback) {
        post("user/set-pay-password", params("password", password), callback);
    }

    public void changePassword(String oldPassword, String newPassword, JsonCallback<T> callback) {
        // Both passwords are sent as given; any encoding must be done by the caller.
        post("user/change-password", params("old_password", oldPassword, "new_password", newPassword), callback);
    }

    public void getShippingAddresses(JsonCallback<T> callback) {
        get("user/address-list", params(), callback);
    }

    public void deleteShippingAddress(int id, JsonCallback<T> callback) {
        post("user/address-delete", params("id", id), callback);
    }

    /** phone: the whole bound number, after the area code and a space when area codes are on. */
    public void verifyPhoneCode(int type, String code, String phone, JsonCallback<T> callback) {
        post("user/verify-phone-code", params("type", type, "code", code, "phone", phone), callback);
    }

    public void verifyEmailCode(String code, JsonCallback<T> callback) {
        post("user/verify-email-code", params("code", code), callback);
    }

    public void getBindThirdInfo(JsonCallback<T> callback) {
        get("user/bind-third-info", params(), callback);
    }

    /** type 1 QQ, 2 WeChat, 3 Weibo; operate 0 binds, 1 unbinds. */
    public void bindThird(int type, int operate, String openId, String unionId, String nickname, JsonCallback<T> callback) {
        // A null unionId or nickname is simply omitted from the form, while type and operate are
        // always sent.
        post("user/bind-third", params("type", type, "operate", operate, "open_id", openId, "union_id", unionId,
                "nickname", nickname), callback);
    }

    /** Signs in with the third-party account bound to a user; type as in bindThird. */
    public void thirdLogin(int type, String openId, String unionId, String nickname, JsonCallback<T> callback) {
        post("user/third-login", params("type", type, "open_id", openId, "union_id", unionId, "nickname", nickname),
                callback);
    }

    /** Takes up the session of another signed-in account. */
    public void switchAccount(String token, JsonCallback<T> callback) {
        // The new account's token goes in the form, while the header still carries the token
        // UserSession holds when send reads it.
        post("user/switch-account", params("token", token), callback);
    }

    public void updateRewardText(String text, JsonCallback<T> callback) {
        post("user/reward-text", params("text", text), callback);
    }

    public void getEMChatSetting(JsonCallback<T> callback) {
        get("user/chat-setting", params(), callback);
    }

    public void updateEMChatSetting(String key, int open, JsonCallback<T> callback) {
        // open is an int sent as its decimal text alongside the setting's key.
        post("user/chat-setting-update", params("key", key, "open", open), callback);
    }

    public void fetchCountries(JsonCallback<T> callback) {
        get("site/countries", params(), callback);
    }

    // profile
    public void getUserHome(String uid, JsonCallback<T> callback) {
        get("user/home", params("uid", uid), callback);
    }

    /** follow 1 follows uid, 0 stops following. */
    public void follow(String uid, int follow, JsonCallback<T> callback) {
        post("user/follow", params("uid", uid, "follow", follow), callback);
    }

    public void updateCover(String cover, JsonCallback<T> callback) {
        post("user/update-cover", params("cover", cover), callback);
    }

    /** type 1: the avatar's address, 3: the signature. */
    public void updateUserInfo(int type, String value, JsonCallback<T> callback) {
        post("user/update-info", params("type", type, "value", value), callback);
    }

    /** type 1: the users the signed-in user follows, 0: its fans; 10 a page. */
    public void getFriendList(int type, int page, JsonCallback<T> callback) {
        get("user/friend-list", params("type", type, "page", page), callback);
    }

    /** type 1: everything the user posted, 4 and 5: the kinds the server names; 10 a page. */
    public void getUserFeed(int uid, int type, int page, JsonCallback<T> callback) {
        get("user/feed", params("uid", uid, "type", type, "page", page), callback);
    }

    public void getUserAlbum(int uid, JsonCallback<T> callback) {
        get("user/album", params("uid", uid), callback);
    }

    public void getUserDataList(int uid, JsonCallback<T> callback) {
        get("user/data-list", params("uid", uid), callback);
    }

    /** Who gave uid the most popularity by gifts: type 0 this week, 1 all time. */
    public void getPopularityList(int uid, int type, JsonCallback<T> callback) {
        get("gift/popularity-list", params("uid", uid, "type", type), callback);
    }

    /** type 1: a user, 2: a company page; belongId: what is reported, uid: its author. */
    public void report(int type, int belongId, int uid, JsonCallback<T> callback) {
        // belong_id and uid are sent even when 0, since only null values are dropped.
        post("user/report", params("type", type, "belong_id", belongId, "uid", uid), callback);
    }

    public void setBlacklist(String action, String uid, HttpCallback<BaseEntity<Void>> callback) {
        // Unlike every other method here, this goes through ApiClient and BlacklistService with an
        // HttpCallback, so send's token header, main-thread posting, ret handling and onBefore or
        // onAfter calls are not applied by this class.
        ApiClient.getInstance().create(BlacklistService.class).setBlacklist(action, uid).enqueue(callback);
    }

    // forum
    public void requestThreadList(int page, int typeid, String fid, int sortid, int filterType, int orderType, int tagFilter,
                                  String keyword, JsonCallback<T> callback) {
        get("forum/thread-list", params("page", page, "typeid", typeid, "fid", fid, "sortid", sortid, "filter_type", filterType,
                "order_type", orderType, "tag_filter", tagFilter, "keyword", keyword), callback);
    }

    public void requestHotList(int page, String order, JsonCallback<T> callback) {
        get("forum/hot-list", params("page", page, "order", order), callback);
    }

    /**
     * Overloads request(int, String) below; the argument types alone choose between the forum
     * detail and the message list.
     */
    public void request(String fid, JsonCallback<T> callback) {
        get("forum/forum-detail", params("fid", fid), callback);
    }

    public void loadForumPlates(int page, String order, JsonCallback<T> callback) {
        get("forum/plate-list", params("page", page, "order", order), callback);
    }

    /**
     * parentFid is sent under the query name fid.
     */
    public void loadAllForums(String parentFid, int page, JsonCallback<T> callback) {
        get("forum/all-forums", params("fid", parentFid, "page", page), callback);
    }

    public void loadThread(String tid, JsonCallback<T> callback) {
        get("forum/thread-detail", params("tid", tid), callback);
    }

    public void collectForum(String fid, int collect, JsonCallback<T> callback) {
        post("forum/collect", params("fid", fid, "collect", collect), callback);
    }

    public void loadPage(int page, JsonCallback<T> callback) {
        get("forum/my-publish", params("page", page), callback);
    }

    public void getMyReplyForumList(int page, JsonCallback<T> callback) {
        get("forum/my-reply", params("page", page), callback);
    }

    /**
     * lastTime is an int, so 0 is still sent; only null values are dropped.
     */
    public void getSpecialTopicData(int sid, int tagId, int page, int lastTime, JsonCallback<T> callback) {
        get("forum/special-topic", params("sid", sid, "tag_id", tagId, "page", page, "last_time", lastTime), callback);
    }

    public void loadAtUsers(JsonCallback<T> callback) {
        get("forum/at-users", params(), callback);
    }

    public void loadTopics(JsonCallback<T> callback) {
        get("forum/topic-list", params(), callback);
    }

    /**
     * start is a String, so passing null leaves it out of the query.
     */
    public void request(int type, String start, JsonCallback<T> callback) {
        get("message/list", params("type", type, "start", start), callback);
    }

    /**
     * Posts to message/clear with the message type and mid.
     */
    public void delete(int type, int mid, JsonCallback<T> callback) {
        post("message/clear", params("type", type, "mid", mid), callback);
    }

    // infoflow

    /** The Discover tab's modules. */
    public void load(JsonCallback<T> callback) {
        get("module/discover", params(), callback);
    }

    public void deletePai(int id, JsonCallback<T> callback) {
        post("module/pai-delete", params("id", id), callback);
    }

    public void blockUser(int uid, JsonCallback<T> callback) {
        post("module/block-user", params("uid", uid), callback);
    }

    // chat
    public void loadGroupDetail(String eid, JsonCallback<T> callback) {
        get("group/detail", params("eid", eid), callback);
    }

    /** type 2: the owner dissolves the group. */
    public void removeGroup(int gid, int type, JsonCallback<T> callback) {
        post("group/remove", params("gid", gid, "type", type), callback);
    }

    public void quitGroup(int gid, JsonCallback<T> callback) {
        post("group/quit", params("gid", gid), callback);
    }

    public void setCanSearch(int gid, int canSearch, JsonCallback<T> callback) {
        post("group/set-can-search", params("gid", gid, "can_search", canSearch), callback);
    }

    public void fetchGroupMembers(int gid, JsonCallback<T> callback) {
        get("group/members", params("gid", gid), callback);
    }

    /** Every member of the group, the owner first, 10 a page. */
    public void fetchGroupMemberPage(int gid, int page, JsonCallback<T> callback) {
        get("group/member-list", params("gid", gid, "page", page), callback);
    }

    public void deleteGroupMembers(int gid, java.util.List<Integer> uids, JsonCallback<T> callback) {
        // TextUtils.join gives a comma list with no spaces, so [3, 7] becomes "3,7"; an empty list
        // gives an empty string, which is still sent.
        post("group/delete-members", params("gid", gid, "uids", android.text.TextUtils.join(",", uids)), callback);
    }

    public void reportGroup(int gid, JsonCallback<T> callback) {
        post("group/report", params("gid", gid), callback);
    }

    public void editGroupNotice(int gid, String notice, JsonCallback<T> callback) {
        post("group/edit-notice", params("gid", gid, "notice", notice), callback);
    }

    public void editGroupInfo(int gid, String name, String desc, JsonCallback<T> callback) {
        // A null name or desc is omitted, so only the non-null fields reach the form.
        post("group/edit-info", params("gid", gid, "name", name, "desc", desc), callback);
    }

    public void loadContacts(JsonCallback<T> callback) {
        get("chat/contacts", params(), callback);
    }

    // misc
    /** The cities whose names hold the text. */
    public void searchCity(String name, JsonCallback<T> callback) {
        get("weather/search-city", params("name", name), callback);
    }

    /** A city's forecast, a day an entry from today. */
    public void getWeather15Day(String cityName, JsonCallback<T> callback) {
        get("weather/15day", params("city_name", cityName), callback);
    }

    // moments

    /** My moments (uid "" = the signed-in user), newest first. */
    public void getMyPublishPaiList(String page, String uid, JsonCallback<T> callback) {
        get("pai/my-publish", params("page", page, "uid", uid), callback);
    }

    /** The moments the signed-in user replied to, with the reply. */
    public void getMyReplyPaiList(int page, JsonCallback<T> callback) {
        get("pai/my-replies", params("page", page), callback);
    }

    /** Replies to a moment or video (reply_id: the reply answered, 0 for none). */
    public void replyPai(int targetId, int replyId, String content, JsonCallback<T> callback) {
        // replyId 0 is still sent as "0" rather than left out.
        post("pai/reply", params("target_id", targetId, "reply_id", replyId, "content", content), callback);
    }

    /** Replies to a paid-content video or to one of its replies (reply_id). */
    public void replyVideo(int videoId, int replyId, String content, JsonCallback<T> callback) {
        post("video/reply", params("video_id", videoId, "reply_id", replyId, "content", content), callback);
    }

    public void getPaiReplies(int targetId, int page, JsonCallback<T> callback) {
        get("pai/replies", params("target_id", targetId, "page", page), callback);
    }
}
