/*
 * Holds an integer code and a text message as public fields.
 */
package com.pelmevex.app21751.entity;

public class UploadLogEntity {

    public int code;
    public String text;
}
