package core.app.base.emoji.entity;

/**
 * One emoji: its picture, its set (type) and the text it is written as, e.g. "[微笑]".
 */
public class EmojiEntity {
    private final int res;
    private final int type;
    private final String text;

    public EmojiEntity(int res, int type, String text) {
        this.res = res;
        this.type = type;
        this.text = text;
    }

    public int getRes() {
        return res;
    }

    public int getType() {
        return type;
    }

    public String getText() {
        return text;
    }
}
