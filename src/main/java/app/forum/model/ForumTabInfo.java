/*
 * Describes one forum tab by name, integer type, count and index, all plain mutable fields with
 * matching getters and setters.
 */
package app.forum.model;

public class ForumTabInfo {
    public String tabName;
    public int tabType;
    public int tabCount;
    /**
     * tabIndex and tabCount are set independently, and nothing keeps the index below the count.
     * Callers must therefore check the index before using it to look anything up.
     */
    public int tabIndex;


    public int getTabIndex() {
        return tabIndex;
    }

    public int getTabCount() {
        return tabCount;
    }

    public String getTabName() {
        return tabName;
    }

    public int getTabType() {
        return tabType;
    }

    public void setTabIndex(int tabIndex) {
        this.tabIndex = tabIndex;
    }

    public void setTabCount(int tabCount) {
        this.tabCount = tabCount;
    }

    public void setTabType(int tabType) {
        this.tabType = tabType;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }

    public void setTabTimestamp(long timestamp) {

    }

}
