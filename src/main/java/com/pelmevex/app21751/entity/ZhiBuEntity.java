/*
 * Public fields for one list entry. score is a String and index is an int.
 */
package com.pelmevex.app21751.entity;

public class ZhiBuEntity {
    public String cover;
    public String unit;
    public String score;
    public String name;
    public String badge;
    public String direct;
    public int index;
}
