/*
 * Generic response envelope: a status code, a message text and a payload of type T.
 */
package com.pelmevex.app21751.entity.baiduflow;

public class BaseResult<T> {
    public int code;
    public String text;
    public T data;
}
