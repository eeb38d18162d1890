/*
 * Holds one feed tab's paging and scroll state in mutable fields with plain getters and setters.
 * page starts at 1, so the first request asks for page 1. cursor, position and offset start at 0,
 * and footState starts at 1107. No setter checks its value.
 */
package com.pelmevex.app21751.entity.pai;

/**
 * Where a feed tab stands: its next page, cursor, footer state and scroll position.
 */
public class ViewState {

    private int page = 1;
    private int cursor;
    private int footState = 1107;
    private int position;
    private int offset;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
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
}
