package stubserver;

import static stubserver.StubServer.page;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * Wallets (balance, gold, pay password, withdrawal accounts), withdrawals, gifts and gift income, red-packet
 * records, rewards and coupons.
 */
public class WalletRoutes implements Routes {
    public static final int NO_PAY_PASSWORD = 3001;
    public static final int WRONG_PAY_PASSWORD = 3002;
    public static final int BAD_AMOUNT = 3003;
    public static final int NOT_BOUND = 3004;
    public static final int NOTHING_TO_CASH = 3005;
    public static final int NO_SUCH_GIFT = 3006;
    public static final int NOT_ENOUGH_GOLD = 3007;
    public static final int NEEDS_VIP = 3008;
    public static final int SELF_GIFT = 3009;

    /** The key the app encrypts pay passwords with (CommonUtils.encrypt). */
    private static final String DES_KEY = "pmx21751";

    /** The wallet's rules; a test may change them. */
    public static class Config {
        public int pay = 1;
        public int cash = 1;
        public int buyGold = 1;
        public int charge = 1;
        public int gift = 1;
        public int showStoreEntry = 1;
        public int isWx = 1;
        public int isAli = 1;
        public BigDecimal min = new BigDecimal("1");
        public BigDecimal max = new BigDecimal("5000");
        /** Percent of the amount, kept within feeMin and feeMax. */
        public BigDecimal fee = new BigDecimal("0.6");
        public BigDecimal feeMin = new BigDecimal("0.1");
        public BigDecimal feeMax = new BigDecimal("25");
        public String buyGoldStr = "1元可购买10金币";
        public String buyGoldCash = "1";
        /** Gold that one yuan buys, as buyGoldStr says. */
        public int goldPerYuan = 10;
        public String record = "https://example.com/wallet/record";
    }

    /** One user's money and the records about it. */
    public static class Wallet {
        public BigDecimal balance = BigDecimal.ZERO.setScale(2);
        public int gold;
        /** Plain text; null when none is set. */
        public String payPassword;
        public String aliAccount = "";
        public String aliName = "";
        /** Gift income not yet cashed out. */
        public BigDecimal giftCash = BigDecimal.ZERO.setScale(2);
        public int giftGold;
        /** Each: type (0 gold, 1 money), title, num, time. */
        public final List<Map<String, Object>> cashRecords = new ArrayList<>();
        public final List<Map<String, Object>> withdrawals = new ArrayList<>();
        /** Gifts received (kind 0) and given (kind 1): kind, name, cover, num, username, time. */
        public final List<Map<String, Object>> gifts = new ArrayList<>();
        /** Cash red packets received: title, money, time. */
        public final List<Map<String, Object>> packets = new ArrayList<>();
        /** Reward red packets of the site's activities: packetName, award_name, award_name_unit, status, time. */
        public final List<Map<String, Object>> envelopes = new ArrayList<>();
        /** Coupons held: id, type, name, cash, store_name, expire_text, expire (ms). */
        public final List<Map<String, Object>> coupons = new ArrayList<>();
        /** Balance (asset_type 0) and gold (1) records, newest first: asset_type, title, num ("-" when spent), time. */
        public final List<Map<String, Object>> assets = new ArrayList<>();
    }

    public static Config config(Store store) {
        return (Config) store.map("wallet").computeIfAbsent("config", k -> new Config());
    }

    public static Wallet wallet(Store store, int uid) {
        return store.<Integer, Wallet>map("wallets").computeIfAbsent(uid, k -> new Wallet());
    }

    /** Gifts by id: gid, name, cover, type (0 free, 1 gold, 2 money), gold, cash, hot, vip. */
    public static Map<Integer, Map<String, Object>> gifts(Store store) {
        return store.map("gifts");
    }

    /**
     * Rewards given to content, by "type:id": username, avatar, num, time, gold (1: in gold), uid (who gave it),
     * to_uid (whom it was given to).
     */
    public static List<Map<String, Object>> rewards(Store store, int type, int id) {
        return store.<String, List<Map<String, Object>>>map("rewards").computeIfAbsent(type + ":" + id, k -> new ArrayList<>());
    }

    /** Gifts given to a post (gift/send's type 1 a thread / 2 a moment, and target_id), newest first: as giftRecord, with uid. */
    public static List<Map<String, Object>> postGifts(Store store, int type, int id) {
        return store.<String, List<Map<String, Object>>>map("post_gifts").computeIfAbsent(type + ":" + id, k -> new ArrayList<>());
    }

    @Override
    public void register(StubServer server) {
        Store store = server.store();
        store.settings.put("package_chat_min", 0.01);
        store.settings.put("package_chat_max", 200);
        addGift(store, 1, "爱心", 1, 1, null, 1, false);
        addGift(store, 2, "棒棒糖", 0, 0, null, 0, false);
        addGift(store, 3, "玫瑰", 1, 10, null, 5, false);
        addGift(store, 4, "跑车", 2, 0, "6.60", 100, false);
        addGift(store, 101, "皇冠", 1, 50, null, 30, true);

        server.route("wallet/detail", req -> {
            Store.User me = req.requireUser();
            Wallet w = wallet(store, me.uid);
            Config c = config(store);
            Map<String, Object> data = new LinkedHashMap<>();
            if (me.phone == null || me.phone.isEmpty()) {
                data.put("tips_type", 1);
                data.put("tips", "为了您的资金安全，请先绑定手机号");
            } else if (w.payPassword == null) {
                data.put("tips_type", 2);
                data.put("tips", "您还没有设置支付密码，去设置");
            } else {
                data.put("tips_type", 3);
                data.put("tips", "");
            }
            data.put("balance", w.balance.toPlainString());
            data.put("gold", String.valueOf(w.gold));
            data.put("gold_name", store.settings.get("gold_name"));
            data.put("gold_store_name", store.settings.get("gold_name") + "商城");
            data.put("pay", c.pay);
            data.put("cash", c.cash);
            data.put("buy_gold", c.buyGold);
            data.put("charge", c.charge);
            data.put("gift", c.gift);
            data.put("show_store_entry", c.showStoreEntry);
            data.put("record", c.record);
            data.put("buy_gold_str", c.buyGoldStr);
            data.put("buy_gold_cash", c.buyGoldCash);
            return data;
        });

        server.route("wallet/withdrawal-info", req -> {
            Store.User me = req.requireUser();
            Wallet w = wallet(store, me.uid);
            Config c = config(store);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("balance", w.balance.toPlainString());
            data.put("pwd", w.payPassword == null ? 0 : 1);
            data.put("phone", me.phone == null || me.phone.isEmpty() ? 0 : 1);
            data.put("is_wx", c.isWx);
            data.put("is_ali", c.isAli);
            data.put("tips", "单笔提现" + c.min.toPlainString() + "~" + c.max.toPlainString() + "元，手续费" + c.fee.toPlainString() + "%");
            data.put("nickname", wxName(store, me));
            data.put("account", w.aliAccount);
            data.put("ali_nickname", w.aliName);
            data.put("min", c.min);
            data.put("max", c.max.toPlainString());
            data.put("fee", c.fee);
            data.put("fee_min", c.feeMin);
            data.put("fee_max", c.feeMax);
            return data;
        });

        server.route("wallet/withdraw", req -> {
            Store.User me = req.requireUser();
            Wallet w = wallet(store, me.uid);
            Config c = config(store);
            int way = req.intParam("pay_way", 0);
            if (!(way == 4 && c.isWx == 1) && !(way == 8 && c.isAli == 1)) {
                throw new ApiError(BAD_AMOUNT, "不支持的提现方式");
            }
            if (me.phone == null || me.phone.isEmpty()) {
                throw new ApiError(NOT_BOUND, "请先绑定手机号");
            }
            if (way == 4 && wxName(store, me).isEmpty()) {
                throw new ApiError(NOT_BOUND, "请先绑定微信");
            }
            String account = req.param("account") == null ? "" : req.param("account").trim();
            String name = req.param("name") == null ? "" : req.param("name").trim();
            if (way == 8 && (account.isEmpty() || name.isEmpty())) {
                throw new ApiError(NOT_BOUND, "请填写支付宝账号和姓名");
            }
            BigDecimal amount;
            try {
                amount = new BigDecimal(req.require("amount")).setScale(2, RoundingMode.HALF_UP);
            } catch (NumberFormatException e) {
                throw new ApiError(BAD_AMOUNT, "请输入正确的提现金额");
            }
            if (amount.signum() <= 0) {
                throw new ApiError(BAD_AMOUNT, "请输入正确的提现金额");
            }
            if (amount.compareTo(w.balance) > 0) {
                throw new ApiError(BAD_AMOUNT, "余额不足");
            }
            if (amount.compareTo(c.min) < 0) {
                throw new ApiError(BAD_AMOUNT, "提现金额过低");
            }
            if (amount.compareTo(c.max) > 0) {
                throw new ApiError(BAD_AMOUNT, "提现金额超过单次限制");
            }
            if (w.payPassword == null) {
                throw new ApiError(NO_PAY_PASSWORD, "请先设置支付密码");
            }
            if (!w.payPassword.equals(decrypt(req.require("password")))) {
                throw new ApiError(WRONG_PAY_PASSWORD, "支付密码错误");
            }
            BigDecimal fee = amount.multiply(c.fee).divide(new BigDecimal(100), 2, RoundingMode.HALF_UP);
            fee = fee.max(c.feeMin).min(c.feeMax.max(c.feeMin));
            w.balance = w.balance.subtract(amount);
            asset(w, 0, "提现", "-" + amount.toPlainString());
            if (way == 8) {
                w.aliAccount = account;
                w.aliName = name;
            }
            Map<String, Object> record = new LinkedHashMap<>();
            record.put("pay_way", way);
            record.put("amount", amount.toPlainString());
            record.put("fee", fee.toPlainString());
            record.put("arrival", amount.subtract(fee).toPlainString());
            record.put("account", way == 4 ? wxName(store, me) : account);
            record.put("time", now());
            w.withdrawals.add(record);
            return record;
        });

        server.route("wallet/recharge", req -> {
            Wallet w = wallet(store, req.requireUser().uid);
            BigDecimal amount = new BigDecimal(req.require("amount"));
            if ("gold".equals(req.param("item"))) {
                paidOrder(store, req, "gold", amount, "购买未支付");
                int gold = amount.multiply(new BigDecimal(config(store).goldPerYuan)).intValue();
                w.gold += gold;
                asset(w, 1, "购买" + store.settings.get("gold_name"), String.valueOf(gold));
            } else {
                paidOrder(store, req, "recharge", amount, "充值未支付");
                w.balance = w.balance.add(amount);
                asset(w, 0, "充值", amount.toPlainString());
            }
            return StubServer.map("balance", w.balance.toPlainString(), "gold", String.valueOf(w.gold));
        });

        server.route("wallet/asset-detail", req -> {
            Wallet w = wallet(store, req.requireUser().uid);
            int type = req.intParam("asset_type", 0);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> record : w.assets) {
                if (((Integer) record.get("asset_type")) == type) {
                    list.add(record);
                }
            }
            return StubServer.map("list", list);
        });

        server.route("gift/income", req -> {
            Wallet w = wallet(store, req.requireUser().uid);
            Config c = config(store);
            Map<String, Object> cash = new LinkedHashMap<>();
            cash.put("num", w.giftCash.toPlainString());
            cash.put("is_open", c.gift);
            cash.put("text", "收到的现金礼物计入礼金，提现后转入钱包余额");
            Map<String, Object> gold = new LinkedHashMap<>();
            gold.put("num", String.valueOf(w.giftGold));
            gold.put("is_open", c.gift);
            gold.put("text", "收到的" + store.settings.get("gold_name") + "礼物计入礼金，提现后转入钱包");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("cash", cash);
            data.put("gold", gold);
            return data;
        });

        server.route("gift/cash", req -> {
            Wallet w = wallet(store, req.requireUser().uid);
            int type = req.intParam("type", 1);
            String num;
            if (type == 1) {
                if (w.giftCash.signum() <= 0) {
                    throw new ApiError(NOTHING_TO_CASH, "暂无可提现的礼金");
                }
                num = w.giftCash.toPlainString();
                w.balance = w.balance.add(w.giftCash);
                w.giftCash = BigDecimal.ZERO.setScale(2);
            } else {
                if (w.giftGold <= 0) {
                    throw new ApiError(NOTHING_TO_CASH, "暂无可提现的礼金");
                }
                num = String.valueOf(w.giftGold);
                w.gold += w.giftGold;
                w.giftGold = 0;
            }
            Map<String, Object> record = new LinkedHashMap<>();
            record.put("type", type);
            record.put("title", "礼金转入钱包");
            record.put("num", num);
            record.put("time", now());
            w.cashRecords.add(0, record);
            asset(w, type == 1 ? 0 : 1, "礼金转入钱包", num);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("title", "提现成功");
            data.put("msg", num + (type == 1 ? "元" : String.valueOf(store.settings.get("gold_name"))) + "已转入钱包");
            return data;
        });

        server.route("gift/cash-detail", req -> {
            Wallet w = wallet(store, req.requireUser().uid);
            int type = req.intParam("type", 1);
            List<Map<String, Object>> all = new ArrayList<>();
            BigDecimal total = BigDecimal.ZERO;
            for (Map<String, Object> record : w.cashRecords) {
                if (((Integer) record.get("type")) == type) {
                    all.add(record);
                    total = total.add(new BigDecimal((String) record.get("num")));
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("total", type == 1 ? total.setScale(2).toPlainString() : total.toPlainString());
            data.put("list", page(all, req.intParam("page", 1), 10));
            return data;
        });

        server.route("gift/list", req -> giftList(store, false));
        server.route("gift/vip-list", req -> giftList(store, true));

        server.route("gift/send", req -> {
            Store.User me = req.requireUser();
            Map<String, Object> gift = gifts(store).get(req.intParam("gid", 0));
            if (gift == null) {
                throw new ApiError(NO_SUCH_GIFT, "礼物不存在");
            }
            Store.User to = store.users.get(req.intParam("to_uid", 0));
            if (to == null) {
                throw new ApiError(NO_SUCH_GIFT, "用户不存在");
            }
            if (to == me) {
                throw new ApiError(SELF_GIFT, "不能给自己送礼物");
            }
            int num = req.intParam("num", 1);
            if (num < 1) {
                throw new ApiError(BAD_AMOUNT, "礼物数量不正确");
            }
            Wallet mine = wallet(store, me.uid);
            Wallet theirs = wallet(store, to.uid);
            if ((Boolean) gift.get("vip") && !DatingRoutes.member(store, me.uid)) {
                throw new ApiError(NEEDS_VIP, "开通VIP后才能赠送VIP礼物");
            }
            int type = (Integer) gift.get("type");
            if (type == 1) {
                int cost = (Integer) gift.get("gold") * num;
                if (cost > mine.gold) {
                    throw new ApiError(NOT_ENOUGH_GOLD, store.settings.get("gold_name") + "不足");
                }
                mine.gold -= cost;
                asset(mine, 1, "赠送" + gift.get("name"), "-" + cost);
                theirs.giftGold += cost;
            } else if (type == 2) {
                BigDecimal cash = new BigDecimal((String) gift.get("cash")).multiply(new BigDecimal(num));
                paidOrder(store, req, "gift", cash, "礼物未支付");
                theirs.giftCash = theirs.giftCash.add(cash);
            }
            theirs.gifts.add(0, giftRecord(0, gift, num, me.username));
            mine.gifts.add(0, giftRecord(1, gift, num, to.username));
            int source = req.intParam("type", 0);
            if (source == 1 || source == 2) {
                Map<String, Object> onPost = giftRecord(0, gift, num, me.username);
                onPost.put("uid", me.uid);
                postGifts(store, source, req.intParam("target_id", 0)).add(0, onPost);
            } else if (source == DatingRoutes.GIFT_SOURCE) {
                store.list("meet_gifts").add(StubServer.map("from", me.uid, "to", to.uid, "gift_name", gift.get("name"),
                        "gift_icon", gift.get("cover"), "num", num, "value", gift.get("hot"), "time", System.currentTimeMillis()));
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("avatar", me.avatar);
            data.put("userName", me.username);
            data.put("giftName", gift.get("name"));
            data.put("giftCover", gift.get("cover"));
            data.put("giftCount", num);
            data.put("gold", mine.gold);
            return data;
        });

        server.route("gift/post-list", req ->
                page(postGifts(store, req.intParam("type", 0), req.intParam("target_id", 0)), req.intParam("page", 1), 10));

        server.route("gift/my-list", req -> {
            Wallet w = wallet(store, req.requireUser().uid);
            int kind = req.intParam("type", 0);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> record : w.gifts) {
                if (((Integer) record.get("kind")) == kind) {
                    list.add(record);
                }
            }
            return page(list, req.intParam("page", 1), 10);
        });

        server.route("redpacket/share-list", req -> {
            Wallet w = wallet(store, req.requireUser().uid);
            List<Map<String, Object>> all = new ArrayList<>(w.packets);
            BigDecimal total = BigDecimal.ZERO.setScale(2);
            for (Map<String, Object> packet : all) {
                total = total.add(new BigDecimal((String) packet.get("money")));
            }
            if (req.intParam("sort", 1) == 2) {
                all.sort(Comparator.comparing((Map<String, Object> p) -> new BigDecimal((String) p.get("money"))).reversed());
            } else {
                all.sort(Comparator.comparing((Map<String, Object> p) -> (String) p.get("time")).reversed());
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("total_money", total.toPlainString());
            data.put("total_num", all.size());
            data.put("list", page(all, req.intParam("page", 1), 10));
            return data;
        });

        server.route("redpacket/activity-list", req -> {
            Wallet w = wallet(store, req.requireUser().uid);
            return page(w.envelopes, req.intParam("page", 1), 10);
        });

        server.route("reward/give", req -> {
            Store.User me = req.requireUser();
            Store.User to = store.users.get(req.intParam("to_uid", 0));
            if (to == null) {
                throw new ApiError(NO_SUCH_GIFT, "用户不存在");
            }
            BigDecimal amount = new BigDecimal(req.require("amount"));
            paidOrder(store, req, "reward", amount, "打赏未支付");
            Map<String, Object> reward = StubServer.map("uid", me.uid, "to_uid", to.uid, "username", me.username,
                    "avatar", me.avatar, "num", amount.toPlainString(), "gold", 0, "time", now());
            rewards(store, req.intParam("type", 0), req.intParam("id", 0)).add(0, reward);
            return reward;
        });

        server.route("reward/list", req -> {
            int page = req.intParam("page", 1);
            List<Map<String, Object>> cash = new ArrayList<>();
            List<Map<String, Object>> gold = new ArrayList<>();
            for (Map<String, Object> reward : page(rewards(store, req.intParam("type", 0), req.intParam("id", 0)), page, 10)) {
                (Integer.valueOf(1).equals(reward.get("gold")) ? gold : cash).add(reward);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("cash", cash);
            data.put("gold", gold);
            return data;
        });

        server.route("reward/detail", req -> {
            Store.User me = req.requireUser();
            List<Map<String, Object>> list = new ArrayList<>();
            for (List<Map<String, Object>> rewards : store.<String, List<Map<String, Object>>>map("rewards").values()) {
                for (Map<String, Object> reward : rewards) {
                    String num = reward.get("num") + (Integer.valueOf(1).equals(reward.get("gold")) ? String.valueOf(store.settings.get("gold_name")) : "元");
                    if (Integer.valueOf(me.uid).equals(reward.get("uid"))) {
                        String to = store.users.get((Integer) reward.get("to_uid")).username;
                        list.add(StubServer.map("title", "打赏" + to, "num", "-" + num, "time", reward.get("time")));
                    } else if (Integer.valueOf(me.uid).equals(reward.get("to_uid"))) {
                        list.add(StubServer.map("title", reward.get("username") + "的打赏", "num", num, "time", reward.get("time")));
                    }
                }
            }
            list.sort(Comparator.comparing((Map<String, Object> m) -> (String) m.get("time")).reversed());
            return StubServer.map("list", list);
        });

        server.route("coupon/list", req -> {
            Wallet w = wallet(store, req.requireUser().uid);
            int type = req.intParam("type", 0);
            int filter = req.intParam("filter", 0);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> coupon : w.coupons) {
                if (type == 0 || ((Integer) coupon.get("type")) == type) {
                    list.add(coupon);
                }
            }
            if (filter == 1) {
                list.sort(Comparator.comparing((Map<String, Object> m) -> new BigDecimal((String) m.get("cash"))).reversed());
            } else if (filter == 2) {
                list.sort(Comparator.comparing((Map<String, Object> m) -> (Long) m.get("expire")));
            }
            List<Map<String, Object>> order = new ArrayList<>();
            order.add(menu("综合", 0));
            order.add(menu("面额最大", 1));
            order.add(menu("即将到期", 2));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("order", order);
            data.put("list", page(list, req.intParam("page", 1), 10));
            return data;
        });

        server.route("coupon/delete", req -> {
            Wallet w = wallet(store, req.requireUser().uid);
            Set<String> ids = new HashSet<>(List.of(req.require("ids").split(",")));
            boolean removed = w.coupons.removeIf(c -> ids.contains(String.valueOf(c.get("id"))));
            if (!removed) {
                throw new ApiError(BAD_AMOUNT, "没有可删除的券");
            }
            return "";
        });
    }

    /**
     * The name of the WeChat account the user has bound (SettingsRoutes keeps which one): the nickname sent
     * when it was bound, "" when none is bound.
     */
    private static String wxName(Store store, Store.User user) {
        SettingsRoutes.Account account = SettingsRoutes.account(store, user.uid);
        String openId = account.third.get(SettingsRoutes.WEIXIN);
        return openId == null ? "" : account.thirdNames.getOrDefault(SettingsRoutes.WEIXIN, openId);
    }

    private static void addGift(Store store, int gid, String name, int type, int gold, String cash, int hot, boolean vip) {
        Map<String, Object> gift = new LinkedHashMap<>();
        gift.put("gid", gid);
        gift.put("name", name);
        gift.put("cover", "https://example.com/gift/" + gid + ".png");
        gift.put("type", type);
        gift.put("gold", gold);
        gift.put("cash", cash);
        gift.put("hot", hot);
        gift.put("vip", vip);
        gifts(store).put(gid, gift);
    }

    private static Map<String, Object> giftList(Store store, boolean vip) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> gift : gifts(store).values()) {
            if (gift.get("vip").equals(vip)) {
                list.add(gift);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("gifts", list);
        return data;
    }

    private static Map<String, Object> giftRecord(int kind, Map<String, Object> gift, int num, String username) {
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("kind", kind);
        record.put("name", gift.get("name"));
        record.put("cover", gift.get("cover"));
        record.put("num", num);
        record.put("username", username);
        record.put("time", now());
        return record;
    }

    /**
     * Takes the billing order the request names (order_id) for {@code item} and {@code amount}: only an order that
     * billing answered paid, for that item and amount, each order once; anything else is refused with {@code refusal}.
     */
    static void paidOrder(Store store, Req req, String item, BigDecimal amount, String refusal) throws ApiError {
        billing.BillingService.Order order = billing.BillingService.paid(req.intParam("order_id", 0));
        List<Integer> used = store.list("paid_orders");
        if (order == null || !item.equals(order.item) || new BigDecimal(order.amount).compareTo(amount) != 0
                || used.contains(order.id)) {
            throw new ApiError(BAD_AMOUNT, refusal);
        }
        used.add(order.id);
    }

    /** Adds a record to the wallet's balance (assetType 0) or gold (1) records. */
    private static void asset(Wallet w, int assetType, String title, String num) {
        w.assets.add(0, StubServer.map("asset_type", assetType, "title", title, "num", num, "time", now()));
    }

    private static Map<String, Object> menu(String name, int type) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("name", name);
        item.put("type", type);
        return item;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    static String decrypt(String text) throws ApiError {
        try {
            DESKeySpec spec = new DESKeySpec(DES_KEY.getBytes(StandardCharsets.UTF_8));
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(spec));
            return new String(cipher.doFinal(Base64.getDecoder().decode(text)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new ApiError(WRONG_PAY_PASSWORD, "支付密码错误");
        }
    }
}
