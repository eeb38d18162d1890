/*
 * Query text with page and size values, all mutable and defaulting to null and 0; nothing checks
 * that page or size are positive.
 */
package app.social;

public class PageQuery {
    public String query;
    public int page;
    public int size;

    public int getSize() {
        return size;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPage() {
        return page;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public String getQuery() {
        return query;
    }


    public void setQuery(String query) {
        this.query = query;
    }
}
