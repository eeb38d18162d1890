/*
 * Generic response with an integer code, a message and a payload of type T, using public fields
 * only.
 */
package com.pelmevex.app21751.entity;

public class SpecialResponseEntity<T> {

    public int code;
    public String msg;
    public T data;
}
