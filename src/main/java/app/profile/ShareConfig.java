/*
 * Share settings built from a url and a title; label, mode, index and flags are set afterwards and
 * default to null or zero. The url and title getters append an empty string, so a null value comes
 * back as the text null rather than a null reference.
 */
package app.profile;

public class ShareConfig {
    public String label;
    public String url;
    public String title;
    public int mode;
    public int index;
    public int flags;


    public ShareConfig(String url, String title) {
        this.url = url;
        this.title = title;
    }

    public String getTitle() {
        return title + "";
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public String getLabel() {
        return label;
    }

    public int getMode() {
        return mode;
    }

    public String getUrl() {
        return url + "";
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getFlags() {
        return flags;
    }

    public int getIndex() {
        return index;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }
}
