/*
 * Declares one callback method that hands an int result to the implementer.
 */
package com.pelmevex.app21751.classify.entity;

public interface RequestResultCallback {

    void result(int result);
}
