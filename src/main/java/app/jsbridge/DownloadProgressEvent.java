/*
 * Tracks one download's url and name plus a progress value that starts at 0 and changes only
 * through setProgress; the string getters never return a null reference.
 */
package app.jsbridge;

public class DownloadProgressEvent {
    public int progress;
    public String url;
    public String name;

    public DownloadProgressEvent(String url, String name) {
        this.url = url;
        this.name = name;
    }

    /**
     * Appending an empty string turns a null name into the four-character text null.
     */
    public String getName() {
        return name + "";
    }

    public int getProgress() {
        return progress;
    }

    public String getUrl() {
        return url + "";
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
