/*
 * A reply dialog for a video or a moment. show() stores the target id, the reply id, the name
 * being replied to and the app-wide comment hint, and onCreateView builds the title from "回复 "
 * followed by that name. The same fields are written to the saved state and read back from it, so
 * a dialog the system rebuilds still posts to the same target. send() trims the text, rejects
 * empty input, and disables the button while the request runs. It uses replyVideo for comment type
 * 1 and replyPai for any other type. On ret 0 the returned entity goes to onReplySuccess and the
 * dialog closes.
 */
package com.qianfanyun.base.wedgit;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.pelmevex.app21751.R;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiReplyCallBackEntity;

import config.AppConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import lib.base.core.callback.JsonCallback;
import lib.common.base.api.ApiRequest;

/**
 * The reply box of a video or moment (comment type 1: of a paid-content video): "回复 <whom>", the
 * text, and send, which stores the reply on the server and hands it to the listener.
 */
public class VideoCommentView extends DialogFragment {
    private int targetId;
    private int replyId;
    private String replyTo;
    private String hint;
    /**
     * A value of 1 sends through replyVideo, and any other value, including the default 0, sends
     * through replyPai. It must be set before send runs.
     */
    private int commentType;
    /**
     * Receives the reply entity the server returns; the Unit it returns is ignored.
     */
    private Function1<PaiReplyCallBackEntity, Unit> onReplySuccess;
    public EditText contentInput;

    public void setCommentType(int commentType) {
        this.commentType = commentType;
    }

    public void show(FragmentManager fragmentManager, int targetId, int replyId, String replyTo, String content,
                     boolean autoOpen, int anonymousType) {
        this.targetId = targetId;
        this.replyId = replyId;
        this.replyTo = replyTo;
        // An empty configured hint is stored as null, so the layout keeps its own hint (see
        // onCreateView).
        this.hint = TextUtils.isEmpty(AppConfig.getInstance().getCommentHint()) ? null : AppConfig.getInstance().getCommentHint();
        show(fragmentManager, "reply");
    }

    public void setOnReplySuccess(Function1<PaiReplyCallBackEntity, Unit> onReplySuccess) {
        this.onReplySuccess = onReplySuccess;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A recreated fragment never had show() called on it, so its fields are read back here.
        // The keys must match the ones in onSaveInstanceState.
        if (savedInstanceState != null) {
            targetId = savedInstanceState.getInt("targetId");
            replyId = savedInstanceState.getInt("replyId");
            replyTo = savedInstanceState.getString("replyTo");
            hint = savedInstanceState.getString("hint");
            commentType = savedInstanceState.getInt("commentType");
        }
        View view = inflater.inflate(R.layout.dialog_video_comment, container, false);
        ((TextView) view.findViewById(R.id.tv_title)).setText("回复 " + replyTo);
        contentInput = view.findViewById(R.id.et_content);
        if (hint != null) {
            contentInput.setHint(hint);
        }
        view.findViewById(R.id.btn_send).setOnClickListener(v -> send(v));
        return view;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("targetId", targetId);
        outState.putInt("replyId", replyId);
        outState.putString("replyTo", replyTo);
        outState.putString("hint", hint);
        outState.putInt("commentType", commentType);
    }

    /**
     * The button is passed in so the callback can enable it again.
     */
    private void send(final View button) {
        String content = contentInput.getText().toString().trim();
        if (content.isEmpty()) {
            Toast.makeText(getContext(), "请输入回复内容", Toast.LENGTH_SHORT).show();
            return;
        }
        // The button is disabled while the request is in flight, so a second tap cannot post the
        // same reply twice.
        button.setEnabled(false);
        JsonCallback<BaseEntity<PaiReplyCallBackEntity>> answer = new JsonCallback<BaseEntity<PaiReplyCallBackEntity>>() {
            @Override
            public void onSuccess(BaseEntity<PaiReplyCallBackEntity> response) {
                if (response.getRet() == 0) {
                    if (onReplySuccess != null) {
                        onReplySuccess.invoke(response.getData());
                    }
                    // Only ret 0 closes the dialog. Any other result leaves the text in place for
                    // another try.
                    dismissAllowingStateLoss();
                }
            }

            @Override
            public void onAfter() {
                // Turns send back on when the callback reaches onAfter, whatever the ret was.
                button.setEnabled(true);
            }
        };
        if (commentType == 1) {
            new ApiRequest<BaseEntity<PaiReplyCallBackEntity>>().replyVideo(targetId, replyId, content, answer);
        } else {
            new ApiRequest<BaseEntity<PaiReplyCallBackEntity>>().replyPai(targetId, replyId, content, answer);
        }
    }
}
