/*
 * Holds one page number given at construction and read back through getPage.
 */
package app.forum.model;

public class PageIndex {
    public int page;

    public PageIndex(int page) {
        this.page = page;
    }

    public int getPage() {
        return page;
    }
}
