/*
 * A tag made of an id and a display text, both strings.
 */
package com.pelmevex.app21751.entity.baiduflow;

public class Tag {
    public String id;
    public String text;
}
