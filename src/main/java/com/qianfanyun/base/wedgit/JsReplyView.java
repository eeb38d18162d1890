/*
 * Shows a reply dialog whose title and hint come from a ReplyConfig given to show(). show() stores
 * that config and the target and reply ids on the fragment before it is displayed, and
 * onCreateView reads them back when it builds the view. Pressing send trims the text, stops with a
 * toast if it is empty, and posts the text through replyPai. Only a response with ret 0 passes the
 * returned entity to the ReplyListener and closes the dialog.
 */
package com.qianfanyun.base.wedgit;

import android.os.Bundle;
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
import com.qianfanyun.base.wedgit.custom.ReplyConfig;

import lib.base.core.callback.JsonCallback;
import lib.common.base.api.ApiRequest;

/**
 * The reply box of a post whose replies are on the site's web page, laid out by its ReplyConfig
 * (title, hint); send stores the reply and tells the listener.
 */
public class JsReplyView extends DialogFragment {
    /**
     * Set only by show(). A fragment created any other way, for example one recreated by the
     * system, has it null, and onCreateView then closes the dialog at once.
     */
    private ReplyConfig config;
    private int targetId;
    private int replyId;
    private ReplyListener replyListener;
    public EditText contentInput;

    public interface ReplyListener {
        void onReply(PaiReplyCallBackEntity callBackEntity);
    }

    public void setReplyListener(ReplyListener replyListener) {
        this.replyListener = replyListener;
    }

    /**
     * Stores the config and both ids before the fragment shows, because onCreateView and the send
     * handler read them from these fields and not from arguments.
     */
    public void show(FragmentManager fragmentManager, ReplyConfig config, String webViewData, boolean showKeyboard, int replyId,
                     int forumId, int targetId, String pid, String toUid, String floor, String content, Object extra) {
        this.config = config;
        this.targetId = targetId;
        this.replyId = replyId;
        show(fragmentManager, "js_reply");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_video_comment, container, false);
        // Without a config there is no title or hint to lay out, so the dialog dismisses itself. A
        // view is still returned because onCreateView has to return one.
        if (config == null) {
            dismissAllowingStateLoss();
            return view;
        }
        ((TextView) view.findViewById(R.id.tv_title)).setText(config.page_title_pre + config.page_title_after);
        contentInput = view.findViewById(R.id.et_content);
        contentInput.setHint(config.contentPlaceholder);
        view.findViewById(R.id.btn_send).setOnClickListener(v -> {
            String content = contentInput.getText().toString().trim();
            if (content.isEmpty()) {
                Toast.makeText(getContext(), "请输入回复内容", Toast.LENGTH_SHORT).show();
                return;
            }
            // The ids are read from the fields when send is pressed, so they are the values show()
            // stored.
            new ApiRequest<BaseEntity<PaiReplyCallBackEntity>>().replyPai(targetId, replyId, content, new JsonCallback<BaseEntity<PaiReplyCallBackEntity>>() {
                @Override
                public void onSuccess(BaseEntity<PaiReplyCallBackEntity> response) {
                    // With a nonzero ret the dialog stays open with the typed text, and the
                    // listener is not called.
                    if (response.getRet() == 0) {
                        if (replyListener != null) {
                            replyListener.onReply(response.getData());
                        }
                        dismissAllowingStateLoss();
                    }
                }
            });
        });
        return view;
    }
}
