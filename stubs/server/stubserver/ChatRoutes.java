/*
 * Serves the group-chat and chat-contact API of the stub server. Groups are kept as Group records
 * in the store's "groups" list. The group, memberOf and adminOf helpers chain their checks, so a
 * failing request gets the first broken rule's code: 2201 for an unknown group, then 2202 for a
 * non-member, then 2203 for a non-admin. Most routes first call requireUser. Group QR codes are
 * drawn as PNG with ZXing, and contacts are users who follow the caller and are followed back.
 */
package stubserver;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

/**
 * Group chats (owner, admins, members, announcement, description, searchable flag, info edits under
 * review, removing members, quitting, dissolving, reports) and the chat contacts (friends: users who
 * follow each other, table "follows"); the members page by page and a QR code picture of each group.
 */
public class ChatRoutes implements Routes {
    /**
     * These codes travel as the ApiError ret, all in the 2200 range so they don't clash with the
     * shared codes in ApiError.
     */
    public static final int NO_SUCH_GROUP = 2201;
    public static final int NOT_MEMBER = 2202;
    public static final int NOT_ADMIN = 2203;
    public static final int NOT_OWNER = 2204;
    public static final int OWNER_CANNOT_QUIT = 2205;
    public static final int BAD_MEMBERS = 2206;
    /** At most this many members go in one removal, as the app's picker allows. */
    public static final int MAX_REMOVED = 10;

    /**
     * A mutable group record. group/detail looks it up by eid, and every other route looks it up
     * by gid.
     */
    public static class Group {
        public int gid;
        /** The group's id on the IM service. */
        public String eid;
        public String name;
        public String cover = "";
        public String notice = "";
        public String noticeAt = "";
        public String desc = "";
        public int owner;
        public final Set<Integer> admins = new LinkedHashSet<>();
        /** Every member, the owner first. */
        public final List<Integer> members = new ArrayList<>();
        public int maxNum = 200;
        public int canSearch = 1;
        /** An edit of name and description waiting for review, or null. */
        public String[] pendingEdit;

        /**
         * The owner counts as an admin even though addGroup never puts the owner in admins.
         */
        boolean isAdmin(int uid) {
            return uid == owner || admins.contains(uid);
        }
    }

    /** IM group ids are unique across servers, as the IM service is one. */
    private static final AtomicInteger NEXT_EID = new AtomicInteger();

    public static List<Group> groups(Store store) {
        return store.list("groups");
    }

    /** A new group of the owner and the given members. */
    public static Group addGroup(Store store, String name, Store.User owner, Store.User... members) {
        // The store's lock is held so that taking the next gid and adding the group happen
        // together.
        synchronized (store) {
            Group group = new Group();
            group.gid = store.nextId("group");
            // The counter is static, so eids run g1, g2, … across every Store in the same JVM.
            group.eid = "g" + NEXT_EID.incrementAndGet();
            group.name = name;
            group.owner = owner.uid;
            group.members.add(owner.uid);
            for (Store.User member : members) {
                group.members.add(member.uid);
            }
            groups(store).add(group);
            return group;
        }
    }

    /**
     * A linear scan that returns the first group with this gid, or refuses with NO_SUCH_GROUP.
     */
    private static Group group(Store store, int gid) throws ApiError {
        for (Group group : groups(store)) {
            if (group.gid == gid) {
                return group;
            }
        }
        throw new ApiError(NO_SUCH_GROUP, "群组不存在");
    }

    /**
     * Existence is checked before membership, so an unknown gid gives 2201, never 2202.
     */
    private static Group memberOf(Store store, int gid, Store.User me) throws ApiError {
        Group group = group(store, gid);
        if (!group.members.contains(me.uid)) {
            throw new ApiError(NOT_MEMBER, "你不在该群组中");
        }
        return group;
    }

    private static Group adminOf(Store store, int gid, Store.User me) throws ApiError {
        Group group = memberOf(store, gid, me);
        if (!group.isAdmin(me.uid)) {
            throw new ApiError(NOT_ADMIN, "只有群管理员可以操作");
        }
        return group;
    }

    /** What a group's QR code holds: this link with the group's id. */
    public static final String QR_LINK = "app21751://group?gid=";

    /**
     * Each dark module of the 300×300 matrix becomes a black pixel and each light one a white
     * pixel. An encoding or PNG-writing failure is rethrown unchecked.
     */
    private static byte[] qrCode(String text) {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
            BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < matrix.getWidth(); x++) {
                for (int y = 0; y < matrix.getHeight(); y++) {
                    image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return out.toByteArray();
        } catch (WriterException | IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, Object> person(Store.User user) {
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("uid", user.uid);
        // The app's nickname field carries the account's username.
        json.put("nickname", user.username);
        json.put("avatar", user.avatar);
        return json;
    }

    @Override
    public void register(StubServer server) {
        Store store = server.store();

        server.route("group/detail", req -> {
            Store.User me = req.requireUser();
            String eid = req.require("eid");
            Group group = null;
            // The loop does not stop at a match, so if two groups shared an eid the last one would
            // win.
            for (Group g : groups(store)) {
                if (g.eid.equals(eid)) {
                    group = g;
                }
            }
            if (group == null) {
                throw new ApiError(NO_SUCH_GROUP, "群组不存在");
            }
            // Membership is checked by gid once the group has been found by eid.
            memberOf(store, group.gid, me);
            boolean admin = group.isAdmin(me.uid);
            List<Map<String, Object>> users = new ArrayList<>();
            // Only the first 10 members go in the preview, in stored order, so the owner comes
            // first.
            for (int i = 0; i < group.members.size() && i < 10; i++) {
                users.add(person(store.users.get(group.members.get(i))));
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("gid", group.gid);
            data.put("name", group.name);
            data.put("cover", group.cover);
            data.put("notice", group.notice);
            data.put("notice_at", group.noticeAt);
            data.put("desc", group.desc);
            data.put("num", group.members.size());
            data.put("max_num", group.maxNum);
            data.put("is_admin", admin ? 1 : 0);
            // A non-admin gets 0. An admin gets 2 while an edit awaits review and 1 otherwise.
            data.put("is_edit", !admin ? 0 : group.pendingEdit != null ? 2 : 1);
            data.put("can_search", group.canSearch);
            data.put("qr_url", server.url() + "group/qrcode?gid=" + group.gid);
            data.put("users", users);
            return data;
        });

        server.route("group/remove", req -> {
            Store.User me = req.requireUser();
            Group group = memberOf(store, req.intParam("gid", 0), me);
            // Only type 2 (dissolve) by the owner is accepted. A non-member has already been
            // refused with NOT_MEMBER by memberOf.
            if (req.intParam("type", 0) != 2 || group.owner != me.uid) {
                throw new ApiError(NOT_OWNER, "只有群主可以解散群聊");
            }
            groups(store).remove(group);
            return null;
        });

        server.route("group/quit", req -> {
            Store.User me = req.requireUser();
            Group group = memberOf(store, req.intParam("gid", 0), me);
            if (group.owner == me.uid) {
                throw new ApiError(OWNER_CANNOT_QUIT, "群主不能退出群聊，请解散群聊");
            }
            // Boxing makes List.remove drop the uid by value; a plain int would be taken as an
            // index.
            group.members.remove(Integer.valueOf(me.uid));
            group.admins.remove(me.uid);
            return null;
        });

        server.route("group/set-can-search", req -> {
            Group group = adminOf(store, req.intParam("gid", 0), req.requireUser());
            // Any value other than 1, a missing one included, turns search off.
            group.canSearch = req.intParam("can_search", 0) == 1 ? 1 : 0;
            return null;
        });

        server.route("group/members", req -> {
            Store.User me = req.requireUser();
            Group group = memberOf(store, req.intParam("gid", 0), me);
            List<Map<String, Object>> list = new ArrayList<>();
            // Every member except the caller comes back at once, with no paging.
            for (int uid : group.members) {
                if (uid != me.uid) {
                    list.add(person(store.users.get(uid)));
                }
            }
            return list;
        });

        server.route("group/member-list", req -> {
            Group group = memberOf(store, req.intParam("gid", 0), req.requireUser());
            // Pages start at 1, and 0 or a negative page is treated as 1.
            int page = Math.max(1, req.intParam("page", 1));
            List<Map<String, Object>> users = new ArrayList<>();
            for (int uid : StubServer.page(group.members, page, 10)) {
                users.add(person(store.users.get(uid)));
            }
            // For example, with 25 members page 2 gives 20 < 25, so is_end is 0, and page 3 gives
            // 30 ≥ 25, so is_end is 1.
            return StubServer.map("users", users, "is_end", page * 10 >= group.members.size() ? 1 : 0);
        });

        // No sign-in is needed here. An unknown gid still gives 2201, and the picture encodes
        // QR_LINK followed by the gid, e.g. gid 7 gives a link ending "gid=7".
        server.route("group/qrcode", req -> new StubServer.Raw("image/png", qrCode(QR_LINK + group(store, req.intParam("gid", 0)).gid)));

        server.route("group/delete-members", req -> {
            Store.User me = req.requireUser();
            Group group = adminOf(store, req.intParam("gid", 0), me);
            List<Integer> uids = new ArrayList<>();
            // A uid that isn't a number makes parseInt throw NumberFormatException rather than an
            // ApiError.
            for (String uid : req.require("uids").split(",")) {
                uids.add(Integer.parseInt(uid.trim()));
            }
            // Duplicates count toward the limit, so "5,5,…" repeated eleven times is refused.
            if (uids.size() > MAX_REMOVED) {
                throw new ApiError(BAD_MEMBERS, "一次最多删除" + MAX_REMOVED + "位群成员");
            }
            // Every uid is checked before anything is removed, so one bad uid leaves the group
            // unchanged. The caller, the owner and non-members can never be removed, and admins
            // can only be removed by the owner.
            for (int uid : uids) {
                if (!group.members.contains(uid) || uid == me.uid || uid == group.owner
                        || (group.admins.contains(uid) && me.uid != group.owner)) {
                    throw new ApiError(BAD_MEMBERS, "不能删除该群成员");
                }
            }
            // removeAll drops every occurrence of each listed uid.
            group.members.removeAll(uids);
            group.admins.removeAll(uids);
            return null;
        });

        server.route("group/edit-notice", req -> {
            Store.User me = req.requireUser();
            Group group = adminOf(store, req.intParam("gid", 0), me);
            // A missing notice clears the announcement.
            group.notice = req.param("notice") == null ? "" : req.param("notice");
            // The stamp is the editor's username followed by the time, formatted yyyy-MM-dd HH:mm
            // in the JVM's default time zone.
            group.noticeAt = me.username + " 编辑于" + new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date());
            return null;
        });

        server.route("group/edit-info", req -> {
            Group group = adminOf(store, req.intParam("gid", 0), req.requireUser());
            // The name and description are not applied here. They wait in pendingEdit, replacing
            // any earlier pending edit, which makes group/detail report is_edit 2 to admins. The
            // name is required and the description defaults to empty.
            group.pendingEdit = new String[]{req.require("name"), req.param("desc") == null ? "" : req.param("desc")};
            return null;
        });

        server.route("group/report", req -> {
            Store.User me = req.requireUser();
            Map<String, Object> report = new LinkedHashMap<>();
            // Any signed-in user may report, member or not, but the group must exist or the
            // request fails with 2201.
            report.put("gid", group(store, req.intParam("gid", 0)).gid);
            report.put("reporter", me.uid);
            store.list("group_reports").add(report);
            return null;
        });

        server.route("chat/contacts", req -> {
            Store.User me = req.requireUser();
            List<Map<String, Object>> list = new ArrayList<>();
            // A friend is a user the caller follows who follows the caller back. The list keeps
            // the order of the caller's follows.
            for (int uid : ProfileRoutes.follows(store, me.uid)) {
                if (ProfileRoutes.follows(store, uid).contains(me.uid)) {
                    list.add(person(store.users.get(uid)));
                }
            }
            return list;
        });
    }
}
