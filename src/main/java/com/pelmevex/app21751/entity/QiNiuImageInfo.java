/*
 * Image metadata fields: format, color model and orientation as strings, and width, height and
 * size as ints.
 */
package com.pelmevex.app21751.entity;

public class QiNiuImageInfo {
    public String colorModel;
    public String format;
    public int height;
    public String orientation;
    public int size;
    public int width;
}
