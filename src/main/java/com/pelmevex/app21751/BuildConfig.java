package com.pelmevex.app21751;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
