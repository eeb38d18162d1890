package com.hyphenate.exceptions;

/**
 * Stand-in for the IM SDK's checked exception (the IM SDK can't run on a JVM host): a failed IM call.
 */
public class HyphenateException extends Exception {

    public HyphenateException(String message) {
        super(message);
    }
}
