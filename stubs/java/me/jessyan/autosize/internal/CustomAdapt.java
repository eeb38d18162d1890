package me.jessyan.autosize.internal;

/**
 * Stand-in for AndroidAutoSize's CustomAdapt (not served): a screen that says how it wants to be adapted,
 * by width or by height, and to which design size in dp (0: the default).
 */
public interface CustomAdapt {
    boolean isBaseOnWidth();

    float getSizeInDp();
}
