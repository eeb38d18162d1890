/*
 * Binds one row of the uploading list for each of three task kinds, OldPublishForumTask,
 * ForumUploadTask and PaiPublishTask, chosen by instanceof checks in convert. For each kind it
 * picks a thumbnail and video badge from the first file, counts files with upload state 2 against
 * the total, and scales the task's progress values onto the progress bar. It also sets the row
 * click to open the detail listener and the cancel label to open the confirm dialog. Items of any
 * other type leave the fetched views unchanged.
 */
package com.pelmevex.app21751.activity.My.fragment;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.entity.forum.OldPublishForumTask;
import com.pelmevex.app21751.entity.pai.PaiPublishTask;
import com.pelmevex.app21751.newforum.entity.NewAddImgTextEntity;
import com.pelmevex.app21751.newforum.entity.OldPublishForumPageData;
import com.pelmevex.app21751.activity.infoflowmodule.viewholder.BaseView;
import com.qianfanyun.base.entity.forum.newforum.PublishForumPageData;
import com.qianfanyun.base.entity.pai.PaiPublishPageData;
import com.qianfanyun.base.entity.photo.FileEntity;
import com.pelmevex.app21751.base.BaseRecyclerViewAdapterHelper.BaseQuickAdapter;
import com.qianfanyun.qfui.rlayout.RImageView;

import java.util.List;

import image.ImageLoader;

import upload.ForumUploadTask;
import upload.UploadTask;

public class UploadingTaskAdapter extends BaseQuickAdapter<UploadTask, BaseView> {
    private PublishUploadingFragment fragment;

    public UploadingTaskAdapter(PublishUploadingFragment fragment, int layoutResId, List<UploadTask> data) {
        super(layoutResId, data);
        this.fragment = fragment;
    }

    /**
     * Package-private accessor so the listener classes in this package can build dialogs and start
     * the detail activity with the adapter's mContext.
     */
    Context getAdapterContext() {
        return mContext;
    }

    @Override
    public void convert(@NonNull BaseView helper, UploadTask item) {
        TextView tvProgressTip = (TextView) helper.getView(R.id.tv_progress_tip);
        TextView cancelText = (TextView) helper.getView(R.id.cancel);
        ImageView videoIcon = (ImageView) helper.getView(R.id.iv_video_begin);
        ProgressBar progressBar = (ProgressBar) helper.getView(R.id.progress);
        RImageView ivPic = (RImageView) helper.getView(R.id.iv_pic);

        if (item instanceof OldPublishForumTask) {
            OldPublishForumTask task = (OldPublishForumTask) item;

            // The row click listener is replaced on every bind, so a recycled view opens the task
            // it currently shows.
            helper.itemView.setOnClickListener(new OldTaskDetailClickListener(UploadingTaskAdapter.this, task));

            OldPublishForumPageData pageData = task.pageData;
            // The badge is hidden first, so a recycled row never keeps a stale video badge when no
            // file is found.
            videoIcon.setVisibility(View.GONE);
            // The thumbnail comes only from the first image of the first mAddList entry. If that
            // entry has no images the thumbnail is cleared, even when later entries have some.
            if (pageData.mAddList.size() > 0
                    && pageData.mAddList.get(0).getImagePath().size() > 0) {
                ImageLoader.loadImage(ivPic, pageData.mAddList.get(0).getImagePath().get(0).getPath());

                // Type 0 hides the video badge; any other type shows it.
                if (pageData.mAddList.get(0).getImagePath().get(0).getType() == 0) {
                    videoIcon.setVisibility(View.GONE);
                } else {
                    videoIcon.setVisibility(View.VISIBLE);
                }
            } else {
                ImageLoader.loadImage(ivPic, (String) null);
            }

            // Example: two entries with 2 and 3 images give totalCount 5. If 2 of those have
            // upload state 2, the tip reads (2/5) and the cancel label stays visible.
            int totalCount = 0;
            for (NewAddImgTextEntity newAddImgTextEntity : pageData.mAddList) {
                totalCount += newAddImgTextEntity.getImagePath().size();
            }

            int successCount = 0;
            for (NewAddImgTextEntity newAddImgTextEntity : pageData.mAddList) {
                for (FileEntity fileEntity : newAddImgTextEntity.getImagePath()) {
                    if (fileEntity.getUploadState() == 2) {
                        successCount++;
                    }
                }
            }

            // Both values are multiplied by 100 and truncated. For example, total 1.0 and current
            // 0.456 give a max of 100 and a progress of 45.
            progressBar.setMax((int) (task.getTotalProgress() * 100.0));
            progressBar.setProgress((int) (task.getCurrentProgress() * 100.0));
            tvProgressTip.setText("正在上传中（" + successCount + "/" + totalCount + ")");

            // When there are no files both counts are 0, so the cancel label is hidden as well.
            if (successCount == totalCount) {
                cancelText.setVisibility(View.GONE);
            } else {
                cancelText.setVisibility(View.VISIBLE);
                // A new cancel listener is attached on each bind, tying the label to this row's
                // task.
                cancelText.setOnClickListener(new OldTaskCancelClickListener(UploadingTaskAdapter.this, task));
            }
        }

        if (item instanceof ForumUploadTask) {
            ForumUploadTask forumTask = (ForumUploadTask) item;

            helper.itemView.setOnClickListener(new ForumTaskDetailClickListener(UploadingTaskAdapter.this, forumTask));

            PublishForumPageData pageData = forumTask.pageData;
            videoIcon.setVisibility(View.GONE);
            // Thumbnail order: the first uploadFiles entry, else the R.mipmap.fujian_icon resource
            // when only fujianFiles exist, else a cleared image.
            if (pageData.uploadFiles.size() > 0) {
                ImageLoader.loadImage(ivPic, pageData.uploadFiles.get(0).getPath());

                // Only the first uploadFiles entry decides the badge. Type 0 hides it and any
                // other type shows it.
                if (pageData.uploadFiles.get(0).getType() == 0) {
                    videoIcon.setVisibility(View.GONE);
                } else {
                    videoIcon.setVisibility(View.VISIBLE);
                }
            } else if (pageData.fujianFiles.size() > 0) {
                ImageLoader.loadImage(ivPic, R.mipmap.fujian_icon);
            } else {
                ImageLoader.loadImage(ivPic, (String) null);
            }

            // Both uploadFiles and fujianFiles count toward successCount and totalCount. For
            // example, 3 uploadFiles and 1 fujianFile with 2 at state 2 read (2/4).
            int successCount = 0;
            for (FileEntity fileEntity : pageData.uploadFiles) {
                if (fileEntity.getUploadState() == 2) {
                    successCount++;
                }
            }

            for (FileEntity fileEntity : pageData.fujianFiles) {
                if (fileEntity.getUploadState() == 2) {
                    successCount++;
                }
            }

            int totalCount = pageData.uploadFiles.size() + pageData.fujianFiles.size();
            // Uses the same ×100 truncating scale as the other task kinds, e.g. 0.999 becomes 99.
            progressBar.setMax((int) (forumTask.getTotalProgress() * 100.0));
            progressBar.setProgress((int) (forumTask.getCurrentProgress() * 100.0));
            tvProgressTip.setText("正在上传中（" + successCount + "/" + totalCount + ")");

            // Equal counts, including 0 of 0, hide the cancel label; otherwise the label is shown
            // and wired to this forumTask.
            if (successCount == totalCount) {
                cancelText.setVisibility(View.GONE);
            } else {
                cancelText.setVisibility(View.VISIBLE);
                cancelText.setOnClickListener(new ForumTaskCancelClickListener(UploadingTaskAdapter.this, forumTask));
            }
        }

        if (item instanceof PaiPublishTask) {
            PaiPublishTask task = (PaiPublishTask) item;

            helper.itemView.setOnClickListener(new PaiTaskDetailClickListener(UploadingTaskAdapter.this, task));

            PaiPublishPageData paiPublishPageData = task.uploadData;
            videoIcon.setVisibility(View.GONE);
            // For this kind, fileEntityList alone supplies the thumbnail, the badge and both
            // counts.
            if (paiPublishPageData.fileEntityList.size() > 0) {
                ImageLoader.loadImage(ivPic, paiPublishPageData.fileEntityList.get(0).getPath());

                if (paiPublishPageData.fileEntityList.get(0).getType() == 0) {
                    videoIcon.setVisibility(View.GONE);
                } else {
                    videoIcon.setVisibility(View.VISIBLE);
                }
            } else {
                ImageLoader.loadImage(ivPic, (String) null);
            }

            int successCount = 0;
            for (FileEntity fileEntity : paiPublishPageData.fileEntityList) {
                if (fileEntity.getUploadState() == 2) {
                    successCount++;
                }
            }

            // Progress is scaled by 100 and truncated here as well, e.g. a current value of 0.5
            // becomes 50.
            progressBar.setMax((int) (task.getTotalProgress() * 100.0));
            progressBar.setProgress((int) (task.getCurrentProgress() * 100.0));
            // The total is fileEntityList.size() directly. For example, 4 files with all 4 at
            // state 2 read (4/4), and the cancel label is then hidden.
            tvProgressTip.setText("正在上传中（" + successCount + "/" + paiPublishPageData.fileEntityList.size() + ")");

            if (successCount == paiPublishPageData.fileEntityList.size()) {
                cancelText.setVisibility(View.GONE);
            } else {
                cancelText.setVisibility(View.VISIBLE);
                cancelText.setOnClickListener(new PaiTaskCancelClickListener(UploadingTaskAdapter.this, task));
            }
        }
    }
}
