/*
 * Adapts an old-editor page to an UploadTask. getFiles walks the page's mAddList blocks and
 * gathers every block's image files into one list for upload.
 */
package com.pelmevex.app21751.entity.forum;

import com.pelmevex.app21751.newforum.entity.NewAddImgTextEntity;
import com.pelmevex.app21751.newforum.entity.OldPublishForumPageData;
import com.qianfanyun.base.entity.photo.FileEntity;

import java.util.ArrayList;
import java.util.List;

import upload.UploadTask;

/**
 * Publishing a thread written in the old editor: the pictures of all its text-and-picture blocks.
 */
public class OldPublishForumTask extends UploadTask {
    /**
     * Final, so the task stays bound to the page it was built with; the page's list is read only
     * when getFiles runs, so later edits to the page still show up.
     */
    public final OldPublishForumPageData pageData;

    public OldPublishForumTask(OldPublishForumPageData pageData) {
        this.pageData = pageData;
    }

    @Override
    public List<FileEntity> getFiles() {
        List<FileEntity> files = new ArrayList<>();
        for (NewAddImgTextEntity block : pageData.mAddList) {
            // Files come out in block order, then in each block's own order, and duplicates are
            // kept.
            files.addAll(block.getImagePath());
        }
        return files;
    }
}
