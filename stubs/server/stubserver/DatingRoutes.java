/*
 * Registers dating and live routes on the shared Store and appends three greeting texts to
 * meet_hi_texts on each register call. say-hi counts the sender's greetings from the last 24
 * hours. Once a non-member has sent three, each further greeting spends one bought card, and with
 * no card left the pay alert is returned instead. vip-buy charges through WalletRoutes.paidOrder,
 * then either adds greeting cards or extends membership by the plan's months, counted from the
 * later of today and the current end date. Rankings sum gift value times num per user, sort them
 * descending and return pages of 10. A live's id is its list index plus one.
 */
package stubserver;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Dating: nicknames, the dating blacklist, greetings (free ones a day, then the pay prompt), gift records and
 * rankings, and lives.
 * Tables: meet_nicknames (uid -> nickname), meet_blacklist (uid -> blocked uids), meet_vip (uid -> last day),
 * meet_greet_cards (uid -> greetings bought and not yet spent), meet_hi_texts (greetings to pick), meet_greets (sent),
 * meet_gifts (from, to, gift_name, gift_icon, num, value, time), lives, live_gifts (live_id, num), live_push ("host":
 * the streaming server's address, this server's by default).
 */
public class DatingRoutes implements Routes {
    /** A value the server refuses, with why. */
    public static final int REFUSED = 3;
    public static final int FREE_GREETS_A_DAY = 3;
    /** gift/send's type of a gift given on a dating page, which meet_gifts keeps (value: the gift's hot). */
    public static final int GIFT_SOURCE = 5;
    public static final String SAY_HI_ALERT = "今天的免费招呼已用完，开通会员可以继续打招呼";
    private static final int PAGE_SIZE = 10;
    private static final long DAY = 24L * 3600 * 1000;
    /** The cards on sale: type, name, price, average and its greetings (a greeting card) or months (a membership card). */
    private static final String[][] PLANS = {{"time", "1次卡", "6", "6元/次", "1"}, {"time", "5次卡", "25", "5元/次", "5"},
            {"time", "10次卡", "40", "4元/次", "10"}, {"vip", "月卡", "30", "30元/月", "1"}, {"vip", "季卡", "80", "26.7元/月", "3"},
            {"vip", "年卡", "288", "24元/月", "12"}};
    private static final String[] NAME_HEADS = {"晚风", "星河", "清茶", "山月", "南栀", "白鹿", "青柠", "初夏"};
    private static final String[] NAME_TAILS = {"与你", "不语", "小满", "入梦", "知秋", "如故"};

    @Override
    public void register(StubServer server) {
        Store store = server.store();
        store.settings.put("meet_type", 1);
        store.settings.put("greet_mode", 0);
        store.settings.put("wx_account", "");
        store.settings.put("wx_qrcode_url", "");
        List<Map<String, Object>> texts = store.list("meet_hi_texts");
        for (String text : new String[]{"你好，很高兴认识你", "看了你的资料，想和你聊聊", "嗨，交个朋友吧"}) {
            Map<String, Object> hi = new LinkedHashMap<>();
            hi.put("id", texts.size() + 1);
            hi.put("text", text);
            texts.add(hi);
        }

        server.route("meet/name-info", req -> {
            Store.User me = req.requireUser();
            String nickname = nicknames(store).get(me.uid);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("need_change", nickname == null ? 1 : 0);
            data.put("nickname", nickname == null ? me.username : nickname);
            List<String> list = new ArrayList<>();
            for (int i = 0; list.size() < 6 && i < NAME_HEADS.length * NAME_TAILS.length; i++) {
                int n = (me.uid + i) % (NAME_HEADS.length * NAME_TAILS.length);
                String name = NAME_HEADS[n % NAME_HEADS.length] + NAME_TAILS[n / NAME_HEADS.length];
                if (!nicknames(store).containsValue(name)) {
                    list.add(name);
                }
            }
            data.put("list", list);
            return data;
        });

        server.route("meet/update-nickname", req -> {
            Store.User me = req.requireUser();
            String nickname = req.require("nickname").trim();
            if (nickname.length() < 2 || nickname.length() > 12) {
                throw new ApiError(REFUSED, "昵称需为2到12个字");
            }
            for (Map.Entry<Integer, String> entry : nicknames(store).entrySet()) {
                if (entry.getValue().equals(nickname) && entry.getKey() != me.uid) {
                    throw new ApiError(REFUSED, "该昵称已被使用");
                }
            }
            nicknames(store).put(me.uid, nickname);
            return null;
        });

        server.route("meet/black-list", req -> {
            Store.User me = req.requireUser();
            List<Integer> blocked = blacklist(store, me.uid);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Integer uid : page(blocked, req.intParam("page", 1))) {
                Store.User user = store.users.get(uid);
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("user_id", uid);
                row.put("username", name(store, user));
                row.put("avatar", user.avatar);
                list.add(row);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", list);
            return data;
        });

        server.route("meet/black-remove", req -> {
            Store.User me = req.requireUser();
            Integer uid = req.intParam("uid", 0);
            if (!blacklist(store, me.uid).remove(uid)) {
                throw new ApiError(REFUSED, "该用户不在黑名单中");
            }
            return null;
        });

        server.route("meet/pair-hi", req -> {
            Store.User me = req.requireUser();
            Store.User other = other(store, me, req.intParam("uid", 0));
            greet(store, me, other, "");
            return null;
        });

        server.route("meet/hi-list", req -> {
            Store.User me = req.requireUser();
            other(store, me, req.intParam("uid", 0));
            return texts;
        });

        server.route("meet/say-hi", req -> {
            Store.User me = req.requireUser();
            Store.User other = other(store, me, req.intParam("uid", 0));
            int id = req.intParam("notifytext_id", 0);
            if (id < 1 || id > texts.size()) {
                throw new ApiError(REFUSED, "招呼语不存在");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("uid", me.uid);
            data.put("to_uid", other.uid);
            data.put("time", System.currentTimeMillis());
            int today = 0;
            for (Map<String, Object> greet : store.<Map<String, Object>>list("meet_greets")) {
                if (greet.get("from").equals(me.uid) && System.currentTimeMillis() - (Long) greet.get("time") < DAY) {
                    today++;
                }
            }
            Map<Integer, Integer> cards = store.map("meet_greet_cards");
            if (!member(store, me.uid) && today >= FREE_GREETS_A_DAY) {
                if (cards.getOrDefault(me.uid, 0) == 0) {
                    data.put("message", "");
                    data.put("say_hi_alert", SAY_HI_ALERT);
                    return data;
                }
                cards.merge(me.uid, -1, Integer::sum);
            }
            String message = (String) texts.get(id - 1).get("text");
            greet(store, me, other, message);
            data.put("message", message);
            data.put("say_hi_alert", "");
            return data;
        });

        server.route("meet/charm-list", req -> ranking(store, req, true));

        server.route("meet/gift-popularity", req -> ranking(store, req, false));

        server.route("meet/gift-list", req -> {
            Store.User me = req.requireUser();
            boolean sent = req.intParam("type", 0) == 1;
            List<Map<String, Object>> records = new ArrayList<>();
            for (Map<String, Object> gift : store.<Map<String, Object>>list("meet_gifts")) {
                if (gift.get(sent ? "from" : "to").equals(me.uid)) {
                    records.add(0, gift);
                }
            }
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> gift : page(records, req.intParam("page", 1))) {
                Store.User user = store.users.get((Integer) gift.get(sent ? "to" : "from"));
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("gift_name", gift.get("gift_name"));
                row.put("gift_icon", gift.get("gift_icon"));
                row.put("num", gift.get("num"));
                row.put("user_id", user.uid);
                row.put("username", name(store, user));
                row.put("avatar", user.avatar);
                row.put("time", format.format(new Date((Long) gift.get("time"))));
                list.add(row);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", list);
            return data;
        });

        server.route("meet/vip-info", req -> {
            Store.User me = req.requireUser();
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("valid_until", member(store, me.uid) ? store.<Integer, String>map("meet_vip").get(me.uid) : "");
            data.put("privileges", Arrays.asList("无限打招呼", "查看足迹", "会员标识", "优先推荐"));
            List<Map<String, Object>> plans = new ArrayList<>();
            for (String[] item : PLANS) {
                Map<String, Object> plan = new LinkedHashMap<>();
                plan.put("id", plans.size() + 1);
                plan.put("type", item[0]);
                plan.put("name", item[1]);
                plan.put("price", item[2]);
                plan.put("average", item[3]);
                plans.add(plan);
            }
            data.put("plans", plans);
            return data;
        });

        server.route("meet/vip-buy", req -> {
            Store.User me = req.requireUser();
            int id = req.intParam("plan_id", 0);
            if (id < 1 || id > PLANS.length) {
                throw new ApiError(REFUSED, "会员卡不存在");
            }
            WalletRoutes.paidOrder(store, req, "meet_" + PLANS[id - 1][0], new BigDecimal(PLANS[id - 1][2]), "会员未支付");
            if ("time".equals(PLANS[id - 1][0])) {
                store.<Integer, Integer>map("meet_greet_cards").merge(me.uid, Integer.parseInt(PLANS[id - 1][4]), Integer::sum);
                return null;
            }
            Map<Integer, String> vip = store.map("meet_vip");
            LocalDate from = LocalDate.now();
            if (vip.containsKey(me.uid) && LocalDate.parse(vip.get(me.uid)).isAfter(from)) {
                from = LocalDate.parse(vip.get(me.uid));
            }
            vip.put(me.uid, from.plusMonths(Integer.parseInt(PLANS[id - 1][4])).toString());
            return StubServer.map("valid_until", vip.get(me.uid));
        });

        server.route("live/start", req -> {
            Store.User me = req.requireUser();
            List<Map<String, Object>> lives = store.list("lives");
            for (Map<String, Object> live : lives) {
                if (live.get("uid").equals(me.uid) && !(Boolean) live.get("ended")) {
                    throw new ApiError(REFUSED, "你有一场直播还未结束");
                }
            }
            Map<String, Object> live = new LinkedHashMap<>();
            live.put("id", lives.size() + 1);
            live.put("uid", me.uid);
            live.put("orientation", req.intParam("orientation", 0));
            live.put("cover", req.param("cover"));
            live.put("ended", false);
            lives.add(live);
            Map<String, Object> user = new LinkedHashMap<>();
            user.put("uid", me.uid);
            user.put("username", me.username);
            user.put("avatar", me.avatar);
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("id", live.get("id"));
            String pushHost = store.<String, String>map("live_push").getOrDefault("host", server.url().replaceFirst("^http", "rtmp"));
            info.put("push_url", pushHost + "live/push/" + live.get("id"));
            info.put("hot", 0);
            info.put("look", 0);
            info.put("user", user);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("data", info);
            return data;
        });

        server.route("live/stop", req -> {
            Store.User me = req.requireUser();
            int id = req.intParam("live_id", 0);
            List<Map<String, Object>> lives = store.list("lives");
            if (id < 1 || id > lives.size() || !lives.get(id - 1).get("uid").equals(me.uid)) {
                throw new ApiError(REFUSED, "直播不存在");
            }
            Map<String, Object> live = lives.get(id - 1);
            if ((Boolean) live.get("ended")) {
                throw new ApiError(REFUSED, "直播已结束");
            }
            live.put("ended", true);
            int gifts = 0;
            for (Map<String, Object> gift : store.<Map<String, Object>>list("live_gifts")) {
                if (gift.get("live_id").equals(id)) {
                    gifts += (Integer) gift.get("num");
                }
            }
            int count = 0;
            for (Map<String, Object> each : lives) {
                if (each.get("uid").equals(me.uid)) {
                    count++;
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("gift_num", String.valueOf(gifts));
            data.put("live_num", String.valueOf(count));
            return data;
        });
    }

    /**
     * Users ranked by the gift value they got (byReceiver) or gave, this week (type 0) or in all; uid other than 0:
     * the users who gave to uid, by what they gave. user_send: the signed-in user's place (rank "0": not ranked).
     */
    private static Map<String, Object> ranking(Store store, Req req, boolean byReceiver) throws ApiError {
        int type = req.intParam("type", 0);
        int uid = req.intParam("uid", 0);
        String key = byReceiver && uid == 0 ? "to" : "from";
        Map<Integer, Integer> totals = new LinkedHashMap<>();
        for (Map<String, Object> gift : store.<Map<String, Object>>list("meet_gifts")) {
            if (type == 0 && System.currentTimeMillis() - (Long) gift.get("time") > 7 * DAY) {
                continue;
            }
            if (uid != 0 && !gift.get("to").equals(uid)) {
                continue;
            }
            totals.merge((Integer) gift.get(key), (Integer) gift.get("value") * (Integer) gift.get("num"), Integer::sum);
        }
        List<Integer> ranked = new ArrayList<>(totals.keySet());
        ranked.sort((a, b) -> totals.get(b) - totals.get(a));
        int page = req.intParam("page", 1);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Integer ranker : page(ranked, page)) {
            Store.User user = store.users.get(ranker);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("rank", ranked.indexOf(ranker) + 1);
            row.put("user_id", ranker);
            row.put("username", name(store, user));
            row.put("avatar", user.avatar);
            row.put("value", totals.get(ranker));
            list.add(row);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", list);
        Store.User me = req.user();
        if (me != null) {
            Map<String, Object> mine = new LinkedHashMap<>();
            mine.put("rank", String.valueOf(ranked.indexOf(me.uid) + 1));
            mine.put("avatar", me.avatar);
            mine.put("username", name(store, me));
            data.put("user_send", mine);
        }
        return data;
    }

    private static <T> List<T> page(List<T> all, int page) {
        return StubServer.page(all, page, PAGE_SIZE);
    }

    /** Whether uid's membership lasts today: meet_vip holds uid with an end date not yet passed. */
    public static boolean member(Store store, int uid) {
        String until = store.<Integer, String>map("meet_vip").get(uid);
        return until != null && !LocalDate.parse(until).isBefore(LocalDate.now());
    }

    private static Map<Integer, String> nicknames(Store store) {
        return store.map("meet_nicknames");
    }

    /** The user's dating nickname, else the account name. */
    private static String name(Store store, Store.User user) {
        String nickname = nicknames(store).get(user.uid);
        return nickname == null ? user.username : nickname;
    }

    /** The users uid keeps off the dating pages. */
    public static List<Integer> blacklist(Store store, int uid) {
        return store.<Integer, List<Integer>>map("meet_blacklist").computeIfAbsent(uid, k -> new ArrayList<>());
    }

    /** Another user the signed-in user may greet. */
    private static Store.User other(Store store, Store.User me, int uid) throws ApiError {
        Store.User other = store.users.get(uid);
        if (other == null) {
            throw new ApiError(REFUSED, "用户不存在");
        }
        if (other == me) {
            throw new ApiError(REFUSED, "不能和自己打招呼");
        }
        if (blacklist(store, other.uid).contains(me.uid)) {
            throw new ApiError(REFUSED, "对方拒绝接收你的招呼");
        }
        return other;
    }

    private static void greet(Store store, Store.User me, Store.User other, String message) {
        Map<String, Object> greet = new LinkedHashMap<>();
        greet.put("from", me.uid);
        greet.put("to", other.uid);
        greet.put("message", message);
        greet.put("time", System.currentTimeMillis());
        store.list("meet_greets").add(greet);
    }
}
