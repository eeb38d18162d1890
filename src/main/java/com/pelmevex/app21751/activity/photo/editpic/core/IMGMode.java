package com.pelmevex.app21751.activity.photo.editpic.core;

/**
 * What a touch on the picture editor does.
 */
public enum IMGMode {
    NONE, DOODLE, MOSAIC, CLIP
}
