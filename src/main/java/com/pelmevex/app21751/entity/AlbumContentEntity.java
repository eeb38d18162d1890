/*
 * Plain data holder for a content string, an integer side_id and a direct string, filled through
 * the constructor or the setters.
 */
package com.pelmevex.app21751.entity;

public class AlbumContentEntity {

    public String direct;
    public int side_id;
    public String content;

    /**
     * Arguments run content, side_id, direct, which is not the order the fields are declared in.
     */
    public AlbumContentEntity(String content, int side_id, String direct) {
        super();
        this.content = content;
        this.side_id = side_id;
        this.direct = direct;
    }

    public String getContent() {
        return content;
    }

    public String getDirect() {
        return direct;
    }

    public int getSide_id() {
        return side_id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public void setSide_id(int side_id) {
        this.side_id = side_id;
    }
}
