/*
 * Gives the upload machinery a thread's files, pictures and videos first, then attachments. They
 * are copied into a new list, so adding the attachments leaves pageData's own lists unchanged.
 */
package upload;

import com.qianfanyun.base.entity.forum.newforum.PublishForumPageData;
import com.qianfanyun.base.entity.photo.FileEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Publishing a thread: its pictures and videos, then its attachments.
 */
public class ForumUploadTask extends UploadTask {
    public final PublishForumPageData pageData;

    public ForumUploadTask(PublishForumPageData pageData) {
        this.pageData = pageData;
    }

    @Override
    public List<FileEntity> getFiles() {
        List<FileEntity> files = new ArrayList<>(pageData.uploadFiles);
        files.addAll(pageData.fujianFiles);
        return files;
    }
}
