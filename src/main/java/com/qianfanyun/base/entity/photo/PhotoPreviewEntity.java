package com.qianfanyun.base.entity.photo;

import java.io.Serializable;

/**
 * A picture to preview full-screen: its address.
 */
public class PhotoPreviewEntity implements Serializable {
    public String src;
}
