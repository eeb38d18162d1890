package stubserver;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Account and security: picture captcha and the codes sent by SMS or e-mail (the code issued is the one
 * accepted), checking the bound phone or e-mail before re-binding, binding a phone or e-mail, the pay
 * password, shipping addresses, QQ / WeChat / Weibo bindings and sign-in, switching between signed-in
 * accounts; chat settings, the reward prompt, the countries list.
 */
public class SettingsRoutes implements Routes {
    /** A refused request; the app shows the text. */
    public static final int REFUSED = 1;
    public static final int QQ = 1, WEIXIN = 2, WEIBO = 3;
    /** Code channels. */
    public static final String PHONE = "phone", EMAIL = "email";

    private static final SecureRandom RANDOM = new SecureRandom();

    /** The account-and-security state of one user. */
    public static class Account {
        /** How the bound phone is checked: 0 a code sent to it, 1 typing the whole number, 2 it gets no codes. */
        public int phoneType;
        /** The bound phone or e-mail was checked, so a new one may be bound. */
        public boolean rebindVerified;
        public String rewardText = "";
        /** Bound third-party accounts: QQ / WEIXIN / WEIBO -> open id. */
        public final Map<Integer, String> third = new LinkedHashMap<>();
        /** The nickname each bound third-party account was bound with, where one was sent. */
        public final Map<Integer, String> thirdNames = new LinkedHashMap<>();
        /** Chat settings: key -> 1 on, 0 off. */
        public final Map<String, Integer> chat = new LinkedHashMap<>();

        Account() {
            chat.put("allow_stranger_message", 1);
            chat.put("show_message_detail", 1);
        }
    }

    /** A message carrying a code, as the user receives it. */
    public static class SentCode {
        public final int uid;
        public final String channel;
        public final String to;
        public final int type;
        public final String code;

        SentCode(int uid, String channel, String to, int type, String code) {
            this.uid = uid;
            this.channel = channel;
            this.to = to;
            this.type = type;
            this.code = code;
        }
    }

    private static final String[][] COUNTRIES = {
            {"A", "澳大利亚", "61"}, {"H", "韩国", "82"}, {"M", "美国", "1"}, {"R", "日本", "81"},
            {"X", "新加坡", "65"}, {"Y", "英国", "44"},
            {"Z", "中国", "86"}, {"Z", "中国澳门", "853"}, {"Z", "中国台湾", "886"}, {"Z", "中国香港", "852"},
    };

    private static final Map<String, String> CHAT_TITLES = new LinkedHashMap<>();

    static {
        CHAT_TITLES.put("allow_stranger_message", "允许陌生人给我发私信");
        CHAT_TITLES.put("show_message_detail", "通知栏显示消息详情");
    }

    public static Account account(Store store, int uid) {
        Map<Integer, Account> accounts = store.map("settings_accounts");
        return accounts.computeIfAbsent(uid, k -> new Account());
    }

    /** The captcha last drawn for a session. */
    public static String captcha(Store store, String token) {
        Map<String, String> captchas = store.map("settings_captchas");
        return captchas.get(token);
    }

    /** Every code sent, oldest first. */
    public static List<SentCode> sentCodes(Store store) {
        return store.list("settings_sent_codes");
    }

    /** The last code sent to a user on a channel, or null. */
    public static SentCode lastCode(Store store, int uid, String channel) {
        List<SentCode> codes = sentCodes(store);
        for (int i = codes.size() - 1; i >= 0; i--) {
            if (codes.get(i).uid == uid && codes.get(i).channel.equals(channel)) {
                return codes.get(i);
            }
        }
        return null;
    }

    /** A user's shipping addresses, each: id, name (the receiver), mobile, address. */
    public static List<Map<String, Object>> addresses(Store store, int uid) {
        return store.<Integer, List<Map<String, Object>>>map("settings_addresses").computeIfAbsent(uid, k -> new ArrayList<>());
    }

    /** The user a third-party account is bound to, or null. */
    public static Store.User boundTo(Store store, int type, String openId) {
        Map<Integer, Account> accounts = store.map("settings_accounts");
        for (Map.Entry<Integer, Account> e : accounts.entrySet()) {
            if (openId.equals(e.getValue().third.get(type))) {
                return store.users.get(e.getKey());
            }
        }
        return null;
    }

    @Override
    public void register(StubServer server) {
        Store store = server.store();
        store.settings.put("account_mode", 0);

        server.route("user/verify-code-config", req -> {
            req.requireUser();
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("open", store.map("settings_config").getOrDefault("captcha_open", 1));
            data.put("sessKey", req.token());
            return data;
        });

        server.route("user/captcha", req -> {
            String token = req.token() != null ? req.token() : req.param(Req.SESSION_HEADER);
            if (store.sessionUser(token) == null) {
                throw new ApiError(ApiError.NOT_SIGNED_IN, "请先登录");
            }
            String code = digits(4);
            Map<String, String> captchas = store.map("settings_captchas");
            captchas.put(token, code);
            return new StubServer.Raw("image/png", drawDigits(code));
        });

        server.route("user/phone-type", req -> {
            Store.User me = req.requireUser();
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("type", account(store, me.uid).phoneType);
            return data;
        });

        server.route("user/send-phone-code", req -> {
            Store.User me = req.requireUser();
            // To a phone being bound, else to the bound one.
            String to = req.param("phone") == null ? me.phone : req.require("phone").trim();
            if (to.isEmpty()) {
                throw new ApiError(REFUSED, "还没有绑定手机号");
            }
            return sendCode(store, req, me, PHONE, to);
        });

        server.route("user/send-email-code", req -> {
            Store.User me = req.requireUser();
            String to = req.param("email") == null ? me.email : req.require("email").trim();
            if (to.isEmpty()) {
                throw new ApiError(REFUSED, "还没有绑定邮箱");
            }
            return sendCode(store, req, me, EMAIL, to);
        });

        server.route("user/verify-phone-code", req -> {
            Store.User me = req.requireUser();
            Account account = account(store, me.uid);
            if (account.phoneType == 1) {
                String phone = req.param("phone") == null ? "" : req.param("phone").trim();
                String number = phone.substring(phone.lastIndexOf(' ') + 1);
                if (!number.equals(me.phone)) {
                    throw new ApiError(REFUSED, "手机号与绑定的手机号不一致");
                }
            } else {
                checkCode(store, me, PHONE, me.phone, req.param("code"));
            }
            account.rebindVerified = true;
            return null;
        });

        server.route("user/verify-email-code", req -> {
            Store.User me = req.requireUser();
            checkCode(store, me, EMAIL, me.email, req.param("code"));
            account(store, me.uid).rebindVerified = true;
            return null;
        });

        server.route("user/bind-phone", req -> {
            Store.User me = req.requireUser();
            Account account = account(store, me.uid);
            boolean email = req.intParam("type", 0) == 1;
            // A bound one is replaced only after it was checked, or when the bound phone gets no codes.
            if (!(email ? me.email : me.phone).isEmpty() && !account.rebindVerified && (email || account.phoneType != 2)) {
                throw new ApiError(REFUSED, email ? "请先验证绑定的邮箱" : "请先验证绑定的手机号");
            }
            String to = req.require("account").trim();
            checkCode(store, me, email ? EMAIL : PHONE, to, req.param("code"));
            if (email) {
                me.email = to;
            } else {
                me.phone = to;
            }
            account.rebindVerified = false;
            return null;
        });

        server.route("user/set-pay-password", req -> {
            Store.User me = req.requireUser();
            boolean email = (int) store.settings.get("account_mode") == 1;
            if ((email ? me.email : me.phone).isEmpty()) {
                throw new ApiError(REFUSED, email ? "请先绑定邮箱" : "请先绑定手机号");
            }
            String password = WalletRoutes.decrypt(req.require("password"));
            if (!password.matches("\\d{6}")) {
                throw new ApiError(REFUSED, "支付密码为6位数字");
            }
            WalletRoutes.wallet(store, me.uid).payPassword = password;
            return null;
        });

        server.route("user/address-list", req -> addresses(store, req.requireUser().uid));

        server.route("user/address-delete", req -> {
            int id = req.intParam("id", 0);
            if (!addresses(store, req.requireUser().uid).removeIf(address -> (int) address.get("id") == id)) {
                throw new ApiError(REFUSED, "地址不存在");
            }
            return null;
        });

        server.route("user/bind-third-info", req -> {
            Account account = account(store, req.requireUser().uid);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("is_bind_qq", account.third.containsKey(QQ) ? 1 : 0);
            data.put("is_bind_wx", account.third.containsKey(WEIXIN) ? 1 : 0);
            data.put("is_bind_wb", account.third.containsKey(WEIBO) ? 1 : 0);
            return data;
        });

        server.route("user/bind-third", req -> {
            Store.User me = req.requireUser();
            Account account = account(store, me.uid);
            int type = req.intParam("type", 0);
            if (type != QQ && type != WEIXIN && type != WEIBO) {
                throw new ApiError(REFUSED, "不支持的登录方式");
            }
            if (req.intParam("operate", 0) != 1) {  // 0 binds, 2 binds in place of the bound account, 1 unbinds
                String openId = req.require("open_id");
                Store.User owner = boundTo(store, type, openId);
                if (owner != null && owner != me) {
                    throw new ApiError(REFUSED, "该账号已绑定其他用户");
                }
                if (!openId.equals(account.third.put(type, openId))) {
                    account.thirdNames.remove(type);
                }
                if (req.param("nickname") != null) {
                    account.thirdNames.put(type, req.param("nickname"));
                }
            } else {
                if (!account.third.containsKey(type)) {
                    throw new ApiError(REFUSED, "还没有绑定该账号");
                }
                if (me.phone.isEmpty() && account.third.size() == 1) {
                    throw new ApiError(REFUSED, "解绑前请先绑定手机号");
                }
                account.third.remove(type);
                account.thirdNames.remove(type);
            }
            return null;
        });

        server.route("user/third-login", req -> {
            Store.User user = boundTo(store, req.intParam("type", 0), req.require("open_id"));
            if (user == null) {
                throw new ApiError(REFUSED, "该账号还没有绑定，请用账号密码登录后在账号与安全中绑定");
            }
            return store.signIn(user);
        });

        server.route("user/switch-account", req -> {
            String token = req.require("token");
            Store.User user = store.sessionUser(token);
            if (user == null) {
                throw new ApiError(REFUSED, "该账号的登录已失效，请重新登录");
            }
            Map<String, Object> data = user.toJson();
            data.put("token", token);
            return data;
        });

        server.route("user/reward-text", req -> {
            Store.User me = req.requireUser();
            account(store, me.uid).rewardText = req.require("text");
            return null;
        });

        server.route("user/chat-setting", req -> {
            Account account = account(store, req.requireUser().uid);
            List<Map<String, Object>> items = new ArrayList<>();
            for (Map.Entry<String, Integer> e : account.chat.entrySet()) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("key", e.getKey());
                item.put("title", CHAT_TITLES.get(e.getKey()));
                item.put("open", e.getValue());
                items.add(item);
            }
            return items;
        });

        server.route("user/chat-setting-update", req -> {
            Account account = account(store, req.requireUser().uid);
            String key = req.require("key");
            if (!account.chat.containsKey(key)) {
                throw new ApiError(REFUSED, "没有这项设置");
            }
            account.chat.put(key, req.intParam("open", 0) == 1 ? 1 : 0);
            return null;
        });

        page(server, "wap/user-agreement", "用户协议", "使用本应用即表示你同意遵守本协议。");
        page(server, "wap/privacy-policy", "隐私政策", "我们只收集提供服务所必需的信息，并按本政策保护你的个人信息。");
        page(server, "wap/download/third-party-sdk-instruction", "第三方SDK目录",
                "本应用使用的第三方SDK：分享与第三方登录、推送、统计、定位。");

        server.route("site/countries", req -> {
            List<Map<String, Object>> items = new ArrayList<>();
            String letter = null;
            for (String[] country : COUNTRIES) {
                if (!country[0].equals(letter)) {
                    letter = country[0];
                    Map<String, Object> index = new LinkedHashMap<>();
                    index.put("letter", letter);
                    items.add(index);
                }
                Map<String, Object> detail = new LinkedHashMap<>();
                detail.put("country", country[1]);
                detail.put("mobile_prefix", country[2]);
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("countryEntity", detail);
                items.add(item);
            }
            return items;
        });
    }

    private static void page(StubServer server, String path, String title, String text) {
        server.route(path, req -> StubServer.html(title, "<p>" + text + "</p>"));
    }

    private static Object sendCode(Store store, Req req, Store.User me, String channel, String to) throws ApiError {
        if ((int) store.map("settings_config").getOrDefault("captcha_open", 1) == 1) {
            Map<String, String> captchas = store.map("settings_captchas");
            String expected = captchas.remove(req.token());
            String given = req.param("captcha");
            if (expected == null || given == null || !expected.equalsIgnoreCase(given.trim())) {
                throw new ApiError(REFUSED, "图片验证码错误");
            }
        }
        // Nothing is delivered here: the code is only added to the in-memory list that lastCode
        // and checkCode read back, whereas a real server sends it by SMS or e-mail to the given
        // phone or address.
        sentCodes(store).add(new SentCode(me.uid, channel, to, req.intParam("type", 0), digits(6)));
        return null;
    }

    private static void checkCode(Store store, Store.User me, String channel, String to, String code) throws ApiError {
        SentCode sent = lastCode(store, me.uid, channel);
        if (sent == null || !sent.to.equals(to) || code == null || !sent.code.equals(code.trim())) {
            throw new ApiError(REFUSED, "验证码错误");
        }
        sentCodes(store).remove(sent);
    }

    private static String digits(int n) {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < n; i++) {
            code.append(RANDOM.nextInt(10));
        }
        return code.toString();
    }

    /** Segments a-g of each digit, as on a seven-segment display. */
    private static final String[] SEGMENTS = {"abcdef", "bc", "abdeg", "abcdg", "bcfg", "acdfg", "acdefg", "abc", "abcdefg", "abcdfg"};

    private static byte[] drawDigits(String code) {
        int w = 14, h = 24, gap = 6;
        BufferedImage image = new BufferedImage(code.length() * (w + gap) + gap, h + 2 * gap, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.setColor(new Color(0x22, 0x22, 0x22));
        for (int i = 0; i < code.length(); i++) {
            int x = gap + i * (w + gap), y = gap, half = h / 2;
            for (char s : SEGMENTS[code.charAt(i) - '0'].toCharArray()) {
                switch (s) {
                    case 'a': g.fillRect(x, y, w, 2); break;
                    case 'b': g.fillRect(x + w - 2, y, 2, half); break;
                    case 'c': g.fillRect(x + w - 2, y + half, 2, half); break;
                    case 'd': g.fillRect(x, y + h - 2, w, 2); break;
                    case 'e': g.fillRect(x, y + half, 2, half); break;
                    case 'f': g.fillRect(x, y, 2, half); break;
                    default: g.fillRect(x, y + half - 1, w, 2); break;
                }
            }
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
