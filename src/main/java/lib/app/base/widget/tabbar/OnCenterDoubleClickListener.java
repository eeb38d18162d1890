package lib.app.base.widget.tabbar;

/** Told when the centre of a top bar is tapped twice. */
public interface OnCenterDoubleClickListener {
    void onDoubleClick();
}
