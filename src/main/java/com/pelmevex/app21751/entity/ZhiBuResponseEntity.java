/*
 * A title together with a list of ZhiBuEntity entries.
 */
package com.pelmevex.app21751.entity;

import java.util.List;

public class ZhiBuResponseEntity {
    public String title;
    public List<ZhiBuEntity> list;
}
