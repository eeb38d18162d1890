package stubserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Moments (pai): topics, moments with likes and replies, follows, the activity and topic rankings. The one set
 * of moments ({@link #moments}) is what every moments route, the moments tab and the module feed's cards read.
 */
public class PaiRoutes implements Routes {
    public static final int PAGE_SIZE = 20;

    public static class Topic {
        public int id;
        public String name;
        public String icon = "";
        public String desc = "";
    }

    public static class Moment {
        public int id;
        public int uid;
        public int topicId;
        public String content;
        /** Seconds since the epoch. */
        public long time = System.currentTimeMillis() / 1000;
        public String cover = "";
        public int width = 720;
        public int height = 1280;
        /** Empty for a picture moment. */
        public String videoUrl = "";
        /** 1 rewards in money, 2 gifts, 0 none. */
        public int rewardMode;
        public final Set<Integer> likes = new HashSet<>();
        public final List<Map<String, Object>> replies = new ArrayList<>();
    }

    /** A paid-content video: free when its price is "0". */
    public static class PayVideo {
        public int id;
        public String title;
        public String description = "";
        public String cover = "";
        public String playUrl = "";
        /** A web page that plays it instead of the app's player; empty for none. */
        public String url = "";
        public String price = "0";
        public int views;
        public final Set<Integer> likes = new HashSet<>();
        public final Set<Integer> buyers = new HashSet<>();
        /** Replies: id, uid, username, content, items (their own replies). */
        public final List<Map<String, Object>> replies = new ArrayList<>();
    }

    public static List<PayVideo> payVideos(Store store) {
        return store.list("pay_videos");
    }

    public static PayVideo addPayVideo(Store store, String title, String price) {
        PayVideo video = new PayVideo();
        video.id = payVideos(store).size() + 1;
        video.title = title;
        video.price = price;
        video.playUrl = "http://127.0.0.1/pay" + video.id + ".mp4";
        payVideos(store).add(video);
        return video;
    }

    static PayVideo payVideo(Store store, int id) throws ApiError {
        for (PayVideo video : payVideos(store)) {
            if (video.id == id) {
                return video;
            }
        }
        throw new ApiError(1, "视频不存在");
    }

    /** A reply of a paid-content video as the page reads it: with its first three replies and their count. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> payReplyJson(Map<String, Object> reply) {
        Map<String, Object> json = replyJson(reply);
        List<Map<String, Object>> answers = (List<Map<String, Object>>) reply.get("items");
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, Object> answer : answers.subList(0, Math.min(3, answers.size()))) {
            items.add(replyJson(answer));
        }
        json.put("items", items);
        json.put("reply_num", String.valueOf(answers.size()));
        return json;
    }

    public static List<Topic> topics(Store store) {
        return store.list("pai_topics");
    }

    public static List<Moment> moments(Store store) {
        return store.list("pai_moments");
    }

    public static Topic addTopic(Store store, String name) {
        Topic topic = new Topic();
        topic.id = topics(store).size() + 1;
        topic.name = name;
        topics(store).add(topic);
        return topic;
    }

    public static Moment addMoment(Store store, Store.User author, int topicId, String content) {
        Moment moment = new Moment();
        moment.id = store.nextId("moment");
        moment.uid = author.uid;
        moment.topicId = topicId;
        moment.content = content;
        moments(store).add(moment);
        return moment;
    }

    /** A reply to a moment: id, uid, username, content, time (seconds). */
    public static Map<String, Object> addReply(Store store, Moment moment, Store.User user, String content) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("id", store.nextId("reply"));
        reply.put("uid", user.uid);
        reply.put("username", user.username);
        reply.put("content", content);
        reply.put("time", System.currentTimeMillis() / 1000);
        moment.replies.add(reply);
        return reply;
    }

    /** A moment as "my moments" lists it, its content given. */
    static Map<String, Object> mine(Moment moment, String content, long time) {
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("id", moment.id);
        json.put("content", content);
        json.put("dateline", String.valueOf(time));
        List<Map<String, Object>> images = new ArrayList<>();
        if (!moment.cover.isEmpty()) {
            Map<String, Object> image = new LinkedHashMap<>();
            image.put("url", moment.cover);
            image.put("w", String.valueOf(moment.width));
            image.put("h", String.valueOf(moment.height));
            images.add(image);
        }
        json.put("images", images);
        return json;
    }

    static Moment moment(Store store, int id) throws ApiError {
        for (Moment moment : moments(store)) {
            if (moment.id == id) {
                return moment;
            }
        }
        throw new ApiError(1, "动态不存在");
    }

    /** A reply as the reply views read it. */
    static Map<String, Object> replyJson(Map<String, Object> reply) {
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("uid", reply.get("uid"));
        user.put("username", reply.get("username"));
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("id", reply.get("id"));
        json.put("content", reply.get("content"));
        json.put("type", 0);
        json.put("user", user);
        return json;
    }

    /** A video moment as the vertical video feed reads it. */
    static Map<String, Object> videoJson(Store store, Moment moment, Store.User viewer) {
        Store.User author = store.users.get(moment.uid);
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("user_id", author.uid);
        user.put("username", author.username);
        user.put("avatar", author.avatar);
        user.put("is_followed", viewer != null && ProfileRoutes.follows(store, viewer.uid).contains(author.uid) ? 1 : 0);
        user.put("direct", "app21751://user?uid=" + author.uid);
        Map<String, Object> attach = new LinkedHashMap<>();
        attach.put("url", moment.videoUrl);
        attach.put("play_url", moment.videoUrl);
        attach.put("thumb_url", moment.cover);
        attach.put("width", moment.width);
        attach.put("height", moment.height);
        List<Map<String, Object>> attaches = new ArrayList<>();
        attaches.add(attach);
        List<Map<String, Object>> tags = new ArrayList<>();
        for (Topic topic : topics(store)) {
            if (topic.id == moment.topicId) {
                Map<String, Object> tag = new LinkedHashMap<>();
                tag.put("id", topic.id);
                tag.put("name", topic.name);
                tag.put("direct", InfoflowRoutes.WEB + "topic/" + topic.id);
                tags.add(tag);
            }
        }
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("type", 127);
        json.put("target_id", moment.id);
        json.put("target_type", 2);
        json.put("status", 1);
        json.put("author", user);
        json.put("attaches", attaches);
        json.put("content", moment.content);
        json.put("tags", tags);
        json.put("is_liked", viewer != null && moment.likes.contains(viewer.uid) ? 1 : 0);
        json.put("like_num", moment.likes.size());
        json.put("reply_num", moment.replies.size());
        json.put("reply_url", "");
        json.put("reward_mode", moment.rewardMode);
        List<Map<String, Object>> rewarders = new ArrayList<>();
        Set<Object> seen = new HashSet<>();
        for (Map<String, Object> given : moment.rewardMode == 1 ? WalletRoutes.rewards(store, 2, moment.id)
                : moment.rewardMode == 2 ? WalletRoutes.postGifts(store, 2, moment.id) : new ArrayList<Map<String, Object>>()) {
            if (seen.add(given.get("uid"))) {
                rewarders.add(StubServer.map("user_id", given.get("uid"), "avatar", store.users.get((Integer) given.get("uid")).avatar));
            }
        }
        json.put("reward_str", String.valueOf(rewarders.size()));
        json.put("reward_list", rewarders);
        return json;
    }

    static Topic topic(Store store, int id) throws ApiError {
        for (Topic topic : topics(store)) {
            if (topic.id == id) {
                return topic;
            }
        }
        throw new ApiError(1, "话题不存在");
    }

    static <T> List<T> page(List<T> all, int page) {
        return StubServer.page(all, page, PAGE_SIZE);
    }

    /** Users by the number of moments they posted among the given ones, most first. */
    static List<Map<String, Object>> ranking(Store store, List<Moment> moments, Store.User viewer) {
        Map<Integer, Integer> counts = new LinkedHashMap<>();
        for (Moment moment : moments) {
            counts.merge(moment.uid, 1, Integer::sum);
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map.Entry<Integer, Integer> e : counts.entrySet()) {
            Store.User user = store.users.get(e.getKey());
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("user_id", user.uid);
            row.put("username", user.username);
            row.put("avatar", user.avatar);
            row.put("num", e.getValue());
            row.put("is_followed", viewer != null && ProfileRoutes.follows(store, viewer.uid).contains(user.uid) ? 1 : 0);
            rows.add(row);
        }
        rows.sort(Comparator.comparingInt((Map<String, Object> r) -> (Integer) r.get("num")).reversed());
        return rows;
    }

    static int participants(Store store, Topic topic) {
        Set<Integer> users = new HashSet<>();
        for (Moment moment : moments(store)) {
            if (moment.topicId == topic.id) {
                users.add(moment.uid);
            }
        }
        return users.size();
    }

    /** A moment as the lists read it. */
    static Map<String, Object> momentJson(Store store, Moment moment, Store.User viewer) {
        Store.User author = store.users.get(moment.uid);
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("id", moment.id);
        json.put("content", moment.content);
        json.put("cover", moment.cover);
        json.put("width", moment.width);
        json.put("height", moment.height);
        json.put("video_url", moment.videoUrl);
        json.put("time", moment.time);
        json.put("like_num", moment.likes.size());
        json.put("is_liked", viewer != null && moment.likes.contains(viewer.uid) ? 1 : 0);
        json.put("reply_num", moment.replies.size());
        json.put("user_id", author.uid);
        json.put("username", author.username);
        json.put("avatar", author.avatar);
        json.put("to_type", 0);
        json.put("direct", InfoflowRoutes.WEB + "pai/" + moment.id);
        if (!moment.videoUrl.isEmpty()) {
            Map<String, Object> video = new LinkedHashMap<>();
            video.put("url", moment.videoUrl);
            video.put("cover", moment.cover);
            json.put("video", video);
        }
        List<Map<String, Object>> likes = new ArrayList<>();
        for (Integer uid : moment.likes) {
            Store.User liker = store.users.get(uid);
            likes.add(StubServer.map("user_id", uid, "username", liker.username, "avatar", liker.avatar));
        }
        json.put("likes", likes);
        List<Map<String, Object>> replies = new ArrayList<>();
        for (Map<String, Object> reply : moment.replies.subList(Math.max(0, moment.replies.size() - 3), moment.replies.size())) {
            replies.add(StubServer.map("id", reply.get("id"), "nickname", reply.get("username"), "content", reply.get("content")));
        }
        json.put("replies", replies);
        return json;
    }

    /** A page of the moments, newest first. */
    static List<Map<String, Object>> newest(Store store, List<Moment> moments, Req req) throws ApiError {
        List<Moment> sorted = new ArrayList<>(moments);
        sorted.sort(Comparator.comparingLong((Moment m) -> m.time).thenComparingInt(m -> m.id).reversed());
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Moment moment : page(sorted, req.intParam("page", 1))) {
            rows.add(momentJson(store, moment, req.user()));
        }
        return rows;
    }

    @Override
    public void register(StubServer server) {
        Store store = server.store();
        seed(store);

        server.route("pai/active-users", req -> {
            List<Moment> counted = new ArrayList<>();
            long since = System.currentTimeMillis() / 1000 - 24 * 3600;
            for (Moment moment : moments(store)) {
                if (req.intParam("type", 0) != 1 || moment.time >= since) {
                    counted.add(moment);
                }
            }
            return page(ranking(store, counted, req.user()), req.intParam("page", 1));
        });

        server.route("pai/topic-rank", req -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Topic topic : topics(store)) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", topic.id);
                row.put("name", topic.name);
                row.put("icon", topic.icon);
                row.put("num", participants(store, topic));
                rows.add(row);
            }
            rows.sort(Comparator.comparingInt((Map<String, Object> r) -> (Integer) r.get("num")).reversed());
            return page(rows, req.intParam("page", 1));
        });

        server.route("pai/topic-participants", req -> {
            Topic topic = topic(store, req.intParam("topic_id", 0));
            List<Moment> inTopic = new ArrayList<>();
            for (Moment moment : moments(store)) {
                if (moment.topicId == topic.id) {
                    inTopic.add(moment);
                }
            }
            return page(ranking(store, inTopic, req.user()), req.intParam("page", 1));
        });

        server.route("pai/topic-detail", req -> {
            Topic topic = topic(store, req.intParam("topic_id", 0));
            Map<String, Object> json = new LinkedHashMap<>();
            json.put("id", topic.id);
            json.put("name", topic.name);
            json.put("icon", topic.icon);
            json.put("desc", topic.desc);
            json.put("num", participants(store, topic));
            List<Map<String, Object>> list = new ArrayList<>();
            list.add(json);
            return list;
        });

        server.route("pai/topic-list", req -> {
            Topic topic = topic(store, req.intParam("topic_id", 0));
            List<Moment> inTopic = new ArrayList<>();
            for (Moment moment : moments(store)) {
                if (moment.topicId == topic.id) {
                    inTopic.add(moment);
                }
            }
            if ("hot".equals(req.param("tab"))) {
                inTopic.sort(Comparator.comparingInt((Moment m) -> m.likes.size()).reversed());
            } else {
                inTopic.sort(Comparator.comparingLong((Moment m) -> m.time).thenComparingInt(m -> m.id).reversed());
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Moment moment : page(inTopic, req.intParam("page", 1))) {
                rows.add(momentJson(store, moment, req.user()));
            }
            return rows;
        });

        server.route("pai/new-moments", req -> newest(store, moments(store), req));

        server.route("pai/latest", req -> {
            int lastId = req.intParam("last_id", 0);
            List<Moment> sorted = new ArrayList<>(moments(store));
            sorted.sort(Comparator.comparingInt((Moment m) -> m.id).reversed());
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Moment moment : sorted) {
                if ((lastId == 0 || moment.id < lastId) && rows.size() < PAGE_SIZE) {
                    rows.add(momentJson(store, moment, req.user()));
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", rows);
            return data;
        });

        server.route("pai/friend-moments", req -> {
            Set<Integer> followed = ProfileRoutes.follows(store, req.requireUser().uid);
            List<Moment> theirs = new ArrayList<>();
            for (Moment moment : moments(store)) {
                if (followed.contains(moment.uid)) {
                    theirs.add(moment);
                }
            }
            return newest(store, theirs, req);
        });

        server.route("pai/home", req -> {
            int tab = req.intParam("tab", 1);
            Store.User me = tab == 1 ? req.user() : req.requireUser();
            Set<Integer> blocked = me == null ? new HashSet<>()
                    : store.<Integer, Set<Integer>>map(InfoflowRoutes.BLOCKS).getOrDefault(me.uid, new HashSet<>());
            List<Map<String, Object>> feed = new ArrayList<>();
            List<Moment> moments = moments(store);
            for (int i = moments.size() - 1; i >= 0; i--) {
                int author = moments.get(i).uid;
                if (!blocked.contains(author) && (tab == 1 || ProfileRoutes.follows(store, me.uid).contains(author))) {
                    feed.add(InfoflowRoutes.module(121, 3, momentJson(store, moments.get(i), me)));
                }
            }
            int page = req.intParam("page", 1);
            List<Map<String, Object>> head = new ArrayList<>();
            if (page == 1) {
                List<Map<String, Object>> items = new ArrayList<>();
                for (Topic topic : topics(store)) {
                    items.add(StubServer.map("id", topic.id, "name", topic.name, "icon", topic.icon, "desc", topic.desc,
                            "direct", InfoflowRoutes.WEB + "topic/" + topic.id));
                }
                head.add(InfoflowRoutes.module(212, 3, InfoflowRoutes.titled("话题", StubServer.map("direct",
                        InfoflowRoutes.WEB + "topics", "show_layer", 0, "items", items))));
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("head", head);
            data.put("feed", page(feed, page));
            data.put("cursor", page);
            return data;
        });

        server.route("pai/my-publish", req -> {
            Store.User me = req.requireUser();
            String uid = req.param("uid");
            int owner = uid == null || uid.isEmpty() ? me.uid : Integer.parseInt(uid);
            List<Moment> theirs = new ArrayList<>();
            for (Moment moment : moments(store)) {
                if (moment.uid == owner) {
                    theirs.add(0, moment);
                }
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Moment moment : page(theirs, req.intParam("page", 1))) {
                rows.add(mine(moment, moment.content, moment.time));
            }
            return rows;
        });

        server.route("pai/my-replies", req -> {
            Store.User me = req.requireUser();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Moment moment : moments(store)) {
                for (Map<String, Object> reply : moment.replies) {
                    if ((int) reply.get("uid") == me.uid) {
                        rows.add(0, mine(moment, (String) reply.get("content"), (long) reply.get("time")));
                    }
                }
            }
            return page(rows, req.intParam("page", 1));
        });

        server.route("video/list", req -> {
            Store.User me = req.user();
            boolean following = req.intParam("type", 0) == 1;
            if (following) {
                me = req.requireUser();
            }
            Map<Integer, Integer> seen = store.map("video_seen");
            List<Moment> videos = new ArrayList<>();
            int newest = 0;
            int fresh = 0;
            for (Moment moment : moments(store)) {
                if (moment.videoUrl.isEmpty()) {
                    continue;
                }
                boolean followed = me != null && ProfileRoutes.follows(store, me.uid).contains(moment.uid);
                if (followed && moment.id > seen.getOrDefault(me.uid, 0)) {
                    fresh++;
                }
                if (!following || followed) {
                    videos.add(0, moment);
                    newest = Math.max(newest, moment.id);
                }
            }
            if (following) {
                seen.put(me.uid, Math.max(newest, seen.getOrDefault(me.uid, 0)));
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (Moment moment : page(videos, req.intParam("page", 1))) {
                list.add(videoJson(store, moment, me));
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", list);
            data.put("follow_new", following ? 0 : fresh);
            return data;
        });

        server.route("pai/like", req -> {
            Store.User me = req.requireUser();
            Moment moment = moment(store, req.intParam("target_id", 0));
            if (!moment.likes.remove(me.uid)) {
                moment.likes.add(me.uid);
            }
            return null;
        });

        server.route("pai/reply", req -> {
            Store.User me = req.requireUser();
            Moment moment = moment(store, req.intParam("target_id", 0));
            Map<String, Object> reply = replyJson(addReply(store, moment, me, req.require("content")));
            return StubServer.map("reply", StubServer.map("ret", 0, "text", "", "data", reply),
                    "reply_num", String.valueOf(moment.replies.size()));
        });

        server.route("pai/replies", req -> {
            Moment moment = moment(store, req.intParam("target_id", 0));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> reply : moment.replies) {
                rows.add(0, replyJson(reply));
            }
            return page(rows, req.intParam("page", 1));
        });

        server.route("video/detail", req -> {
            PayVideo video = payVideo(store, req.intParam("video_id", 0));
            Store.User me = req.user();
            boolean canWatch = "0".equals(video.price) || (me != null && video.buyers.contains(me.uid));
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("id", video.id);
            info.put("title", video.title);
            info.put("description", video.description);
            info.put("cover", video.cover);
            info.put("url", canWatch ? video.url : "");
            info.put("play_url", canWatch ? video.playUrl : "");
            info.put("view_num", String.valueOf(video.views));
            info.put("reply_num", String.valueOf(video.replies.size()));
            info.put("like_num", String.valueOf(video.likes.size()));
            info.put("is_like", me != null && video.likes.contains(me.uid));
            info.put("price", video.price);
            info.put("is_paid", me != null && video.buyers.contains(me.uid) ? 1 : 0);
            int from = Integer.parseInt(req.param("cursors") == null ? "0" : req.param("cursors"));
            List<Map<String, Object>> feed = new ArrayList<>();
            List<Map<String, Object>> newest = new ArrayList<>(video.replies);
            java.util.Collections.reverse(newest);
            for (Map<String, Object> reply : newest.subList(Math.min(from, newest.size()), Math.min(from + PAGE_SIZE, newest.size()))) {
                feed.add(InfoflowRoutes.module(1401, 0, payReplyJson(reply)));
            }
            Map<String, Object> data = new LinkedHashMap<>();
            List<Map<String, Object>> head = new ArrayList<>();
            if (from == 0) {
                head.add(InfoflowRoutes.module(1400, 0, StubServer.map("items", java.util.Collections.singletonList(info))));
                List<Map<String, Object>> hot = new ArrayList<>();
                List<Map<String, Object>> byAnswers = new ArrayList<>(video.replies);
                byAnswers.removeIf(reply -> ((List<?>) reply.get("items")).isEmpty());
                byAnswers.sort(Comparator.comparingInt((Map<String, Object> reply) -> ((List<?>) reply.get("items")).size()).reversed());
                for (Map<String, Object> reply : byAnswers.subList(0, Math.min(3, byAnswers.size()))) {
                    hot.add(InfoflowRoutes.module(1401, 0, payReplyJson(reply)));
                }
                data.put("ext", StubServer.map("hot_reply", hot, "share", StubServer.map("title", video.title,
                        "url", InfoflowRoutes.WEB + "video/" + video.id, "desc", video.description, "image", video.cover, "direct", "")));
            }
            data.put("head", head);
            data.put("feed", feed);
            data.put("cursors", String.valueOf(from + feed.size()));
            return data;
        });

        server.route("video/buy", req -> {
            Store.User me = req.requireUser();
            PayVideo video = payVideo(store, req.intParam("video_id", 0));
            WalletRoutes.paidOrder(store, req, "pay_video", new java.math.BigDecimal(video.price), "视频未支付");
            video.buyers.add(me.uid);
            return StubServer.map("play_url", video.playUrl, "is_paid", 1);
        });

        server.route("video/praise", req -> {
            Store.User me = req.requireUser();
            PayVideo video = payVideo(store, req.intParam("video_id", 0));
            video.likes.add(me.uid);
            return StubServer.map("like_num", String.valueOf(video.likes.size()));
        });

        server.route("video/heartbeat", req -> {
            req.requireUser();
            payVideo(store, req.intParam("video_id", 0)).views++;
            return null;
        });

        server.route("video/reply", req -> {
            Store.User me = req.requireUser();
            PayVideo video = payVideo(store, req.intParam("video_id", 0));
            int replyId = req.intParam("reply_id", 0);
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("id", video.replies.stream().mapToInt(r -> 1 + ((List<?>) r.get("items")).size()).sum() + 1);
            reply.put("uid", me.uid);
            reply.put("username", me.username);
            reply.put("content", req.require("content"));
            reply.put("items", new ArrayList<Map<String, Object>>());
            boolean answered = false;
            for (Map<String, Object> top : video.replies) {
                if (replyId > 0 && (int) top.get("id") == replyId) {
                    ((List<Map<String, Object>>) top.get("items")).add(reply);
                    answered = true;
                }
            }
            if (replyId > 0 && !answered) {
                throw new ApiError(1, "评论不存在");
            }
            if (replyId == 0) {
                video.replies.add(reply);
            }
            Map<String, Object> stored = StubServer.map("ret", 0, "text", "", "data", payReplyJson(reply));
            return StubServer.map("reply", stored, "reply_num", String.valueOf(video.replies.size()));
        });

        server.route("upload/file", req -> {
            Store.User me = req.requireUser();
            String name = req.require("name");
            List<Map<String, Object>> uploads = store.list("uploads");
            Map<String, Object> upload = new LinkedHashMap<>();
            upload.put("uid", me.uid);
            upload.put("name", name);
            upload.put("size", req.body.length());
            uploads.add(upload);
            return InfoflowRoutes.WEB + "uploads/" + uploads.size() + "/" + name;
        });

        server.route("pai/ai-declaration-list", req -> {
            List<Map<String, Object>> kinds = new ArrayList<>();
            String[] marks = {"内容由AI生成", "内容部分由AI辅助", "内容含AI生成的图片或视频"};
            for (int i = 0; i < marks.length; i++) {
                Map<String, Object> kind = new LinkedHashMap<>();
                kind.put("mark_id", i + 1);
                kind.put("mark", marks[i]);
                kinds.add(kind);
            }
            return kinds;
        });
    }

    /** A few topics and moments so that a started app shows something. */
    static void seed(Store store) {
        Store.User author = store.addUser("拍客小王", java.util.UUID.randomUUID().toString());
        Topic city = addTopic(store, "城市随拍");
        addTopic(store, "今日美食");
        addMoment(store, author, city.id, "傍晚的江边");
        addMoment(store, author, city.id, "老街的早市");
    }
}
