/*
 * Shows the upload queue fragment for a moment being published and checks its row, its detail
 * screen, completion and cancelling. publishing() installs a stub upload route that blocks on a
 * latch, then queues and returns a two-picture task, so the second picture stays mid-upload until
 * the test counts the latch down. The fragment is hosted through PaiFriendNewListTest.show(), and
 * rows are read with PaiRankingTest.row(). close() releases the latch in case a test stopped
 * before doing so, then calls PaiFriendNewListTest's closeHosts() and signs out.
 */
package com.pelmevex.app21751.moments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.My.UploadFileDetailActivity;
import com.pelmevex.app21751.activity.My.fragment.PublishUploadingFragment;
import com.pelmevex.app21751.entity.pai.PaiPublishTask;
import com.pelmevex.app21751.testing.TestServer;
import com.qianfanyun.base.entity.pai.PaiPublishPageData;
import com.qianfanyun.base.entity.photo.FileEntity;
import com.qianfanyun.qfui.recycleview.PullRefreshRecycleView;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileWriter;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;

import lib.common.account.session.UserSession;
import upload.UploadTask;
import upload.UploadTaskManager;

@RunWith(RobolectricTestRunner.class)
public class UploadingQueueTest {
    @ClassRule
    public static final TestServer server = new TestServer();

    /**
     * Latch of the latest publishing() call, null until one runs.
     */
    private CountDownLatch release;

    @After
    public void close() {
        // Counting down here lets a blocked upload request finish even when an assert ended the
        // test early.
        if (release != null) {
            release.countDown();
        }
        new PaiFriendNewListTest().closeHosts();
        if (UserSession.getInstance().isLogin()) {
            UserSession.getInstance().logout(new lib.base.core.callback.JsonCallback<com.pelmevex.app21751.entity.BaseResultEntity>() {
            });
        }
    }

    private static FileEntity file(String name, int state) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileWriter out = new FileWriter(file)) {
            out.write("picture " + name);
        }
        FileEntity entity = new FileEntity(file.getPath(), 0);
        entity.setUploadState(state);
        return entity;
    }

    /** A moment being published: one picture uploaded before, one whose upload the server holds until released. */
    private PaiPublishTask publishing() throws Exception {
        release = new CountDownLatch(1);
        // The lambda captures this local, so it waits on this call's latch even if the field is
        // later replaced.
        CountDownLatch held = release;
        server.get().route("upload/file", req -> {
            try {
                held.await();
            } catch (InterruptedException e) {
                // An interrupted wait restores the interrupt flag and still answers with the file
                // URL.
                Thread.currentThread().interrupt();
            }
            // The reply URL ends with the request's name parameter, which the test later reads
            // back as the second file's URL.
            return "https://info.example/uploads/" + req.param("name");
        });
        PaiPublishPageData data = new PaiPublishPageData();
        data.fileEntityList.add(file("one.jpg", 2));
        data.fileEntityList.add(file("two.jpg", 0));
        PaiPublishTask task = new PaiPublishTask(data);
        UploadTaskManager.getInstance().add(task);
        return task;
    }

    @Test
    public void showsATaskWhileItUploadsAndDropsItWhenDone() throws Exception {
        server.signIn();
        PaiPublishTask task = publishing();
        PublishUploadingFragment queue = new PublishUploadingFragment();
        PaiFriendNewListTest.show(queue);
        RecyclerView list = ((PullRefreshRecycleView) queue.getView().findViewById(R.id.pull_recyclerView)).getRecyclerView();
        View row = PaiRankingTest.row(list, 0);
        // One of two files is done: the tip reads 1/2, and the bar counts 100 per file, so it
        // stands at 100 of 200.
        assertEquals("正在上传中（1/2)", ((TextView) row.findViewById(R.id.tv_progress_tip)).getText().toString());
        ProgressBar progress = row.findViewById(R.id.progress);
        assertEquals(200, progress.getMax());
        assertEquals(100, progress.getProgress());
        assertEquals(View.VISIBLE, row.findViewById(R.id.cancel).getVisibility());

        row.performClick();
        Intent detail = shadowOf(queue.getActivity()).getNextStartedActivity();
        ActivityController<UploadFileDetailActivity> screen = Robolectric.buildActivity(UploadFileDetailActivity.class, detail).setup();
        // The detail screen lists each file name with its state, one per line.
        assertEquals("one.jpg  已上传\ntwo.jpg  上传中", screen.get().filesView.getText().toString());
        screen.pause().stop().destroy();

        release.countDown();
        // After the release the task reaches UPLOADED, its row leaves the list, and the empty
        // state shows.
        TestServer.waitFor(() -> task.getTaskState() == UploadTask.UPLOADED);
        TestServer.waitFor(() -> list.getAdapter().getItemCount() == 0);
        assertEquals("https://info.example/uploads/two.jpg", task.getFiles().get(1).getUrl());
        assertTrue(queue.loadingView.isEmpty());
    }

    @Test
    public void cancellingAsksFirstThenStopsTheUploads() throws Exception {
        server.signIn();
        PaiPublishTask task = publishing();
        PublishUploadingFragment queue = new PublishUploadingFragment();
        PaiFriendNewListTest.show(queue);
        RecyclerView list = ((PullRefreshRecycleView) queue.getView().findViewById(R.id.pull_recyclerView)).getRecyclerView();
        PaiRankingTest.row(list, 0).findViewById(R.id.cancel).performClick();
        android.app.Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定取消", ((TextView) confirm.findViewById(R.id.dialog_content)).getText().toString());

        // The dialog's cancel button leaves the task uploading; the row's cancel is then tapped
        // again to get a new dialog.
        confirm.findViewById(R.id.dialog_cancel).performClick();
        assertEquals(UploadTask.UPLOADING, task.getTaskState());

        PaiRankingTest.row(list, 0).findViewById(R.id.cancel).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
        // Confirming marks the task CANCELLED at once, and its row is gone after 100 ms of looper
        // time.
        assertEquals(UploadTask.CANCELLED, task.getTaskState());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(0, list.getAdapter().getItemCount());
        // Releasing the held request afterwards and idling 4 seconds must not mark the second file
        // as uploaded.
        release.countDown();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertFalse(task.getFiles().get(1).getUploadState() == 2);
    }
}
