package com.pelmevex.app21751.entity.pai;

/**
 * Where one feed tab stands: its next page and cursor, footer state and scroll position.
 */
public class ViewState {
    public int position;
    public int offset;
    public int cursor;
    public int footState;
    public int page = 1;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getCursor() {
        return cursor;
    }

    public void setCursor(int cursor) {
        this.cursor = cursor;
    }

    public int getFootState() {
        return footState;
    }

    public void setFootState(int footState) {
        this.footState = footState;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
