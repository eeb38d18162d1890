/*
 * Shows a two-button dialog and only on confirm sends a report for group gid through BlacklistApi.
 * A reply with ret 0 shows a thank-you toast; any other reply shows nothing.
 */
package core.app.base.helper;

import android.content.Context;
import android.widget.Toast;

import com.pelmevex.app21751.entity.BaseResultEntity;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;

import core.app.base.api.BlacklistApi;
import lib.base.core.callback.JsonCallback;

/**
 * Reports a group chat to the site's admins, after the user confirms.
 */
public class ReportUtils {

    public static void report(Context context, int gid) {
        Custom2btnDialog dialog = new Custom2btnDialog(context);
        dialog.showInfo("确定要举报该群聊吗？", "举报", "取消");
        // Cancelling only closes the dialog; nothing is sent.
        dialog.getCancelButton().setOnClickListener(v -> dialog.dismiss());
        dialog.getConfirmButton().setOnClickListener(v -> {
            // The dialog closes before the request, so it does not wait for the reply.
            dialog.dismiss();
            new BlacklistApi<BaseResultEntity>().reportGroup(gid, new JsonCallback<BaseResultEntity>() {
                @Override
                public void onSuccess(BaseResultEntity response) {
                    // Only ret 0 counts as success.
                    if (response.getRet() == 0) {
                        Toast.makeText(context, "举报成功，我们会尽快处理", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        });
    }
}
