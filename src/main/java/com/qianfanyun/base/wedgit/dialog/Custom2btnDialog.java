package com.qianfanyun.base.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.pelmevex.app21751.R;

/**
 * The app's message dialog: an optional title, a message and a confirm button, with a cancel button
 * beside it when a cancel text is given. Both buttons close the dialog until a caller sets its own listener.
 */
public class Custom2btnDialog extends Dialog {

    private final TextView titleView;
    private final TextView contentView;
    private final TextView confirmButton;
    private final TextView cancelButton;
    private final View buttonDivider;

    public Custom2btnDialog(Context context) {
        this(context, R.style.DialogTheme);
    }

    public Custom2btnDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_custom_2btn);
        titleView = findViewById(R.id.dialog_title);
        contentView = findViewById(R.id.dialog_content);
        confirmButton = findViewById(R.id.dialog_confirm);
        cancelButton = findViewById(R.id.dialog_cancel);
        buttonDivider = findViewById(R.id.dialog_button_divider);
        View.OnClickListener close = v -> dismiss();
        confirmButton.setOnClickListener(close);
        cancelButton.setOnClickListener(close);
    }

    /** A message with the confirm button only. */
    public void showInfo(CharSequence content, String confirmText) {
        showInfo(null, content, confirmText, null);
    }

    public void showInfo(CharSequence content, String confirmText, String cancelText) {
        showInfo(null, content, confirmText, cancelText);
    }

    /** An empty title is hidden; a null cancel text hides the cancel button. */
    public void showInfo(String title, CharSequence content, String confirmText, String cancelText) {
        titleView.setText(title);
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        contentView.setText(content);
        confirmButton.setText(confirmText);
        int cancelVisibility = cancelText == null ? View.GONE : View.VISIBLE;
        cancelButton.setText(cancelText);
        cancelButton.setVisibility(cancelVisibility);
        buttonDivider.setVisibility(cancelVisibility);
        show();
    }

    public TextView getConfirmButton() {
        return confirmButton;
    }

    public TextView getCancelButton() {
        return cancelButton;
    }

    /** The message text. */
    public TextView getContentView() {
        return contentView;
    }

    public void setOnConfirmClickListener(View.OnClickListener listener) {
        confirmButton.setOnClickListener(listener);
    }
}
