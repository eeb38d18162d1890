/*
 * Public fields: a type code, a video string and a list of file strings.
 */
package com.pelmevex.app21751.entity;

import java.io.Serializable;
import java.util.List;

public class PaiNetFileEntity implements Serializable {
    public int type;
    public String video;
    public List<String> files;
}
