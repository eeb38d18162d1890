/*
 * Represents one moment. It holds its author's user_id, username and avatar, content text, like
 * and reply counts, is_liked, a list of Like entries and a list of Reply entries, a direct link,
 * to_type and an optional Video. Unlike the module entities it does not extend ModuleItemBaseData;
 * it is a standalone Serializable bean. Its nested Like, Reply and Video types implement
 * Serializable too, so a whole moment can be serialized together. to_type and video have getters
 * only, so outside this class they are set through their public fields.
 */
package com.pelmevex.app21751.entity.infoflowmodule;

import java.util.List;
import java.io.Serializable;

public class InfoFlowPaiEntity implements Serializable {

    public int id;
    public int user_id;
    public String username;
    public String avatar;
    public String content;
    /**
     * like_num and reply_num are separate counts. Nothing in this class keeps them equal to
     * likes.size() or replies.size(), so a moment can hold, for example, like_num 12 with only 3
     * Like entries.
     */
    public int like_num;
    /**
     * An int, not a boolean, and nothing here ties it to the likes list.
     */
    public int is_liked;
    public int reply_num;
    /**
     * getLikes and setLikes hand over this same list reference, not a copy; the same holds for
     * replies. Both are null until set.
     */
    public List<Like> likes;
    public List<Reply> replies;
    public String direct;
    /** 0: a moment of its own (the latest-moments list pages after the last such id). */
    public int to_type;
    /** Null for a moment without a video. */
    public Video video;

    /**
     * No setter exists for to_type or video, so code that builds a moment assigns the public
     * fields directly.
     */
    public int getTo_type() {
        return to_type;
    }

    public Video getVideo() {
        return video;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getLike_num() {
        return like_num;
    }

    public void setLike_num(int like_num) {
        this.like_num = like_num;
    }

    public int getIs_liked() {
        return is_liked;
    }

    public void setIs_liked(int is_liked) {
        this.is_liked = is_liked;
    }

    public int getReply_num() {
        return reply_num;
    }

    public void setReply_num(int reply_num) {
        this.reply_num = reply_num;
    }

    public List<Like> getLikes() {
        return likes;
    }

    public void setLikes(List<Like> likes) {
        this.likes = likes;
    }

    public List<Reply> getReplies() {
        return replies;
    }

    public void setReplies(List<Reply> replies) {
        this.replies = replies;
    }

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public static class Like implements Serializable {
        public String avatar;
        public int user_id;
        public String username;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }

    /**
     * Holds its own id and content, a nickname, and a second name and id in reply_nickname and
     * reply_user_id. All of these are set independently; reward_type is an int stored as given.
     */
    public static class Reply implements Serializable {
        public int id;
        public String content;
        public String nickname;
        public String reply_nickname;
        public int reply_user_id;
        public int reward_type;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getReply_nickname() {
            return reply_nickname;
        }

        public void setReply_nickname(String reply_nickname) {
            this.reply_nickname = reply_nickname;
        }

        public int getReply_user_id() {
            return reply_user_id;
        }

        public void setReply_user_id(int reply_user_id) {
            this.reply_user_id = reply_user_id;
        }

        public int getReward_type() {
            return reward_type;
        }

        public void setReward_type(int reward_type) {
            this.reward_type = reward_type;
        }
    }

    /**
     * Only getters exist for url and cover, so they are filled through the public fields.
     */
    public static class Video implements Serializable {
        public String url;
        public String cover;

        public String getUrl() {
            return url;
        }

        public String getCover() {
            return cover;
        }
    }
}
