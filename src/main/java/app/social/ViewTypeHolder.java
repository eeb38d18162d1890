/*
 * Wraps one integer view type given at construction, exposed through getViewType.
 */
package app.social;

public class ViewTypeHolder {
    public int viewType;

    public ViewTypeHolder(int viewType) {
        this.viewType = viewType;
    }

    public int getViewType() {
        return viewType;
    }
}
