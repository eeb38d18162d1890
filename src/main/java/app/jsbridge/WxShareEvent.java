/*
 * Event describing a share request: title, app id, image url, description, path, share type and
 * user name, plus an optional WxParams object. Two constructors take the same first eight
 * arguments; only the second also sets wxParams, which otherwise stays null. The tag argument goes
 * into a field inherited from BaseEvent.
 */
package app.jsbridge;

import app.base.BaseEvent;
import com.pelmevex.app21751.entity.WxParams;

public class WxShareEvent extends BaseEvent {
    public String title;
    public String appId;
    public String desc;
    public String imgUrl;
    public String path;
    public String username;
    public WxParams wxParams;
    public int shareType;
    /**
     * Starts true, and nothing here changes it, so getEnabled returns true unless the public field
     * is assigned directly.
     */
    public boolean enabled = true;

    /**
     * Watch the argument order: imgUrl comes before desc, unlike the field order above.
     */
    public WxShareEvent(String tag, String title, String appId, String imgUrl, String desc, String path,
                        int shareType, String username) {
        this.title = title;
        this.appId = appId;
        this.imgUrl = imgUrl;
        this.desc = desc;
        this.path = path;
        this.tag = tag;
        this.shareType = shareType;
        this.username = username;
    }

    public String getDesc() {
        return desc;
    }

    public String getTitle() {
        return title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getUsername() {
        return username;
    }

    public int getShareType() {
        return shareType;
    }

    public String getAppId() {
        return appId;
    }

    public String getPath() {
        return path;
    }

    public WxParams getWxParams() {
        return wxParams;
    }

    public boolean getEnabled() {
        return enabled;
    }

    /**
     * Same order as the first constructor, with wxParams appended as the ninth argument.
     */
    public WxShareEvent(String tag, String title, String appId, String imgUrl, String desc, String path,
                        int shareType, String username, WxParams wxParams) {
        this.title = title;
        this.appId = appId;
        this.imgUrl = imgUrl;
        this.desc = desc;
        this.path = path;
        this.tag = tag;
        this.shareType = shareType;
        this.username = username;
        this.wxParams = wxParams;
    }
}
