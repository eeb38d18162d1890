package com.pelmevex.app21751.entity.pai;

/**
 * The direction a topic page's list last scrolled in.
 */
public class PaiFloatEntity {
    public boolean isScrollUp;

    public boolean isScrollUp() {
        return isScrollUp;
    }

    public void setIsScrollUp(boolean isScrollUp) {
        this.isScrollUp = isScrollUp;
    }
}
