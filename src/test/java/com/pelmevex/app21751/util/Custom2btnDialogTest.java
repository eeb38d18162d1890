/*
 * Checks Custom2btnDialog through its three showInfo forms. With content, confirm and cancel
 * texts, the dialog hides its title. With a title and a null cancel text, it shows the title and
 * only the confirm button. With content and confirm alone, it hides both the title and the cancel
 * button. Each test drives the dialog with performClick and reads the results back through its
 * getters and findViewById.
 */
package com.pelmevex.app21751.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;


import com.pelmevex.app21751.R;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Custom2btnDialogTest {

    /**
     * Built for each test instance, so every test hosts its dialogs on a fresh, resumed Activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void confirmRunsTheCallersActionAndCancelCloses() {
        Custom2btnDialog dialog = new Custom2btnDialog(activity);
        dialog.showInfo("确定要清空吗", "清空", "取消");
        // A one-element array lets the lambda record the tap, because a captured local must be
        // effectively final.
        final boolean[] cleared = {false};
        // This listener replaces the confirm action, so the test handles dismissal itself; the
        // final isShowing check passes only because the lambda calls dismiss.
        dialog.getConfirmButton().setOnClickListener(v -> {
            cleared[0] = true;
            dialog.dismiss();
        });

        assertTrue(dialog.isShowing());
        assertEquals("确定要清空吗", dialog.getContentView().getText().toString());
        assertEquals("清空", dialog.getConfirmButton().getText().toString());
        assertEquals("取消", dialog.getCancelButton().getText().toString());
        assertEquals(View.GONE, ((TextView) dialog.findViewById(R.id.dialog_title)).getVisibility());

        // Cancel must close the dialog without running the confirm listener, so cleared stays
        // false.
        dialog.getCancelButton().performClick();
        assertFalse(dialog.isShowing());
        assertFalse(cleared[0]);

        // Showing the same dialog again checks that showInfo still works after a dismiss.
        dialog.showInfo("确定要清空吗", "清空", "取消");
        dialog.getConfirmButton().performClick();
        assertTrue(cleared[0]);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void withoutCancelTextOnlyTheConfirmButtonShows() {
        Custom2btnDialog dialog = new Custom2btnDialog(activity, R.style.DialogTheme);
        dialog.showInfo("账号已被冻结", "您的账号存在异常", "知道了", null);

        TextView title = dialog.findViewById(R.id.dialog_title);
        assertEquals(View.VISIBLE, title.getVisibility());
        assertEquals("账号已被冻结", title.getText().toString());
        assertEquals(View.GONE, dialog.getCancelButton().getVisibility());
        assertEquals(View.VISIBLE, dialog.getConfirmButton().getVisibility());

        // On the same dialog, the two-argument form must hide the title that the previous call
        // showed. With no listener set in this test, the confirm tap is expected to close the
        // dialog.
        dialog.showInfo("资料审核中", "确定");
        assertEquals(View.GONE, title.getVisibility());
        assertEquals(View.GONE, dialog.getCancelButton().getVisibility());
        dialog.getConfirmButton().performClick();
        assertFalse(dialog.isShowing());
    }
}
