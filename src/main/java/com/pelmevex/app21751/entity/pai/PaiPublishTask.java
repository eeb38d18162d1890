/*
 * Wraps a moment's publish page data as an UploadTask. getFiles returns the data's fileEntityList
 * itself, not a copy, so later changes to that list show in it. A null uploadData makes getFiles
 * throw.
 */
package com.pelmevex.app21751.entity.pai;

import com.qianfanyun.base.entity.pai.PaiPublishPageData;
import com.qianfanyun.base.entity.photo.FileEntity;

import java.util.List;

import upload.UploadTask;

/**
 * Publishing a moment: its pictures or video.
 */
public class PaiPublishTask extends UploadTask {
    public final PaiPublishPageData uploadData;

    public PaiPublishTask(PaiPublishPageData uploadData) {
        this.uploadData = uploadData;
    }

    @Override
    public List<FileEntity> getFiles() {
        return uploadData.fileEntityList;
    }
}
