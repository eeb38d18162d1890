/*
 * Holds one mutable integer order value, which is 0 until setOrder runs.
 */
package app.forum.model;

public class ForumOrderHolder {
    public int order;
    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }
}
