package lib.base.core.widget.divider;

/**
 * The four sides of one item's divider. A side is drawn only when it is visible.
 */
public class DividerParams {

    public Side left = new Side();
    public Side top = new Side();
    public Side right = new Side();
    public Side bottom = new Side();

    public Side getLeft() {
        return left;
    }

    public Side getTop() {
        return top;
    }

    public Side getRight() {
        return right;
    }

    public Side getBottom() {
        return bottom;
    }

    /**
     * One side: colour, thickness, and how far it stays from its start and end.
     */
    public static class Side {
        private boolean visible;
        private int color;
        private int size;
        private int startMargin;
        private int endMargin;

        public Side() {
        }

        public Side(int color, int size, int startMargin, int endMargin) {
            this.visible = true;
            this.color = color;
            this.size = size;
            this.startMargin = startMargin;
            this.endMargin = endMargin;
        }

        public boolean isVisible() {
            return visible;
        }

        public int getColor() {
            return color;
        }

        public int getSize() {
            return size;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public int getStartMargin() {
            return startMargin;
        }

        public int getEndMargin() {
            return endMargin;
        }
    }
}
