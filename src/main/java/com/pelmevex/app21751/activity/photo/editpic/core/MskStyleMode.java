package com.pelmevex.app21751.activity.photo.editpic.core;

/**
 * How a mosaic stroke hides the picture: in blocks, or blurred.
 */
public enum MskStyleMode {
    COMMONMSK, BLUR
}
