/*
 * Holds the display fields of one forum post: a title, the author's name and avatar, a creation
 * time, content and a tag. All six are set together by the constructor and read back through
 * getters.
 */
package app.forum.detail;

public class ForumDetailInfo {
    public String title;
    public String authorName;
    public String authorAvatar;
    public String createTime;
    public String content;
    public String tag;
    /**
     * Arguments are stored by position, so swapping two of the six strings still compiles but
     * fills the wrong fields. createTime is kept as a plain string and never parsed.
     */
    public ForumDetailInfo(String title, String authorName, String authorAvatar, String createTime, String content,
                           String tag) {
        this.title = title;
        this.authorName = authorName;
        this.authorAvatar = authorAvatar;
        this.createTime = createTime;
        this.content = content;
        this.tag = tag;
    }
    public String getTag() {
        return tag;
    }
    public String getTitle() {
        return title;
    }
    public String getAuthorAvatar() {
        return authorAvatar;
    }
    public String getAuthorName() {
        return authorName;
    }
    public String getCreateTime() {
        return createTime;
    }
    public String getContent() {
        return content;
    }
}
