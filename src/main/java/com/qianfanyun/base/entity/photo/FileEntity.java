package com.qianfanyun.base.entity.photo;

import java.io.Serializable;

/**
 * A picked file to publish: where it is, its kind (0 a picture, 1 a video) and how its upload goes
 * (0 waiting, 1 uploading, 2 uploaded, 3 failed), with its address once uploaded.
 */
public class FileEntity implements Serializable {
    private String path;
    private int type;
    private int uploadState;
    private String url;

    public FileEntity() {
    }

    public FileEntity(String path, int type) {
        this.path = path;
        this.type = type;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getUploadState() {
        return uploadState;
    }

    public void setUploadState(int uploadState) {
        this.uploadState = uploadState;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
