/*
 * Builds the menu from its layout and, once at construction, shows either delete or block by
 * comparing the signed-in uid with the moment's user_id. Each click sends one ApiRequest whose
 * ActionCallback dismisses the dialog on any answer and calls the OnPaiActionListener only when
 * ret is 0, so the listener hears of a change only after the server agreed. A request error keeps
 * the dialog open and shows a toast.
 */
package app.core.base.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.entity.BaseResultEntity;
import com.pelmevex.app21751.entity.infoflowmodule.InfoFlowPaiEntity;
import com.squareup.okhttp.Request;

import lib.base.core.callback.JsonCallback;
import lib.common.account.session.UserSession;
import lib.common.base.api.ApiRequest;
import com.pelmevex.app21751.util.LoginUtil;

/**
 * The "more" menu of a moment card: its author can delete it, anyone else can block its author
 * (their moments then leave the list). Both need a signed-in user and go through the server first.
 */
public class PaiMoreDialog extends Dialog {

    public final InfoFlowPaiEntity entity;
    public final OnPaiActionListener listener;
    public TextView deleteView;
    public TextView blockView;

    public PaiMoreDialog(Context context, InfoFlowPaiEntity entity, OnPaiActionListener listener) {
        super(context);
        this.entity = entity;
        this.listener = listener;
        setContentView(R.layout.dialog_pai_more);
        deleteView = findViewById(R.id.tv_delete);
        blockView = findViewById(R.id.tv_block);
        // A signed-out user never counts as the author, so they get only the block action, whose
        // handler then sends them to login.
        boolean mine = UserSession.getInstance().isLogin() && UserSession.getInstance().getUid() == entity.getUser_id();
        deleteView.setVisibility(mine ? View.VISIBLE : View.GONE);
        blockView.setVisibility(mine ? View.GONE : View.VISIBLE);
        deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Needs no login check: delete is visible only if the user was signed in as the
                // author when the dialog was built.
                new ApiRequest<BaseResultEntity>().deletePai(PaiMoreDialog.this.entity.getId(), new ActionCallback() {
                    @Override
                    void done() {
                        PaiMoreDialog.this.listener.onRemove(PaiMoreDialog.this.entity.getId());
                    }
                });
            }
        });
        blockView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked at click time because block is shown to signed-out users too; the dialog
                // closes before the login screen opens.
                if (!UserSession.getInstance().isLogin()) {
                    dismiss();
                    LoginUtil.openLogin(getContext());
                    return;
                }
                new ApiRequest<BaseResultEntity>().blockUser(PaiMoreDialog.this.entity.getUser_id(), new ActionCallback() {
                    @Override
                    void done() {
                        PaiMoreDialog.this.listener.onBlockUser(PaiMoreDialog.this.entity.getUser_id());
                    }
                });
            }
        });
    }

    /** Closes the menu once the server agreed, then does the action. */
    abstract class ActionCallback extends JsonCallback<BaseResultEntity> {
        abstract void done();

        @Override
        public void onSuccess(BaseResultEntity response) {
            // Dismissal comes before the ret check, so a non-zero ret closes the menu with no
            // action and no message.
            dismiss();
            if (response.getRet() == 0) {
                done();
            }
        }

        @Override
        public void onError(Request request, Exception e, int code) {
            // The dialog stays open, so the user can tap the action again.
            Toast.makeText(getContext(), R.string.pai_action_failed, Toast.LENGTH_SHORT).show();
        }
    }

    public interface OnPaiActionListener {
        void onRemove(int id);

        void onBlockUser(int userId);
    }
}
