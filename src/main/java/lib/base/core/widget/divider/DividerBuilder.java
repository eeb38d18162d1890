package lib.base.core.widget.divider;

/**
 * Builds a {@link DividerParams}; each set call makes that side visible with its colour, thickness
 * and margins.
 */
public class DividerBuilder {

    private final DividerParams params = new DividerParams();

    public DividerBuilder setLeft(int color, int size, int startMargin, int endMargin) {
        params.left = new DividerParams.Side(color, size, startMargin, endMargin);
        return this;
    }

    public DividerBuilder setRight(int color, int size, int startMargin, int endMargin) {
        params.right = new DividerParams.Side(color, size, startMargin, endMargin);
        return this;
    }

    public DividerBuilder setBottom(int color, int size, int startMargin, int endMargin) {
        params.bottom = new DividerParams.Side(color, size, startMargin, endMargin);
        return this;
    }

    public DividerParams build() {
        return params;
    }
}
