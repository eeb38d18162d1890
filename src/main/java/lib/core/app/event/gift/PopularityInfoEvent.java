package lib.core.app.event.gift;

/** The signed-in user's own place in a popularity list, for the support bar. */
public class PopularityInfoEvent {
    public String num;
    public String avatar;
    public String content;
    public String url;
    public int vip;

    public String getNum() {
        return num;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }

    public int getVip() {
        return vip;
    }
}
