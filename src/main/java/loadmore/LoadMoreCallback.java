package loadmore;

/**
 * What a list's end-of-list loader asks before loading the next page.
 */
public interface LoadMoreCallback {
    boolean hasMore();

    /** How many rows before the end the next page is asked for. */
    int getOffset();

    boolean isLoading();

    boolean hasError();

    void loadMore();
}
