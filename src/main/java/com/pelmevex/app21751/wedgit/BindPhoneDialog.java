/*
 * A two-button dialog. The constructor inflates the shared two-button layout and keeps its text
 * view and both buttons; show(content, confirmText, contactText) fills all three texts and then
 * shows the dialog. Callers wire up clicks through the two button getters.
 */
package com.pelmevex.app21751.wedgit;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.TextView;

import com.pelmevex.app21751.R;

/**
 * Tells the user about a phone-binding problem, with a button to contact the site's admin.
 */
public class BindPhoneDialog extends Dialog {
    private final TextView contentText;
    private final Button confirmButton;
    private final Button contactButton;

    public BindPhoneDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_net_two_buttons);
        contentText = findViewById(R.id.tv_content);
        confirmButton = findViewById(R.id.btn_first);
        contactButton = findViewById(R.id.btn_second);
    }

    /**
     * Sets the texts first, so the dialog never appears with the previous call's wording.
     */
    public void show(String content, String confirmText, String contactText) {
        contentText.setText(content);
        confirmButton.setText(confirmText);
        contactButton.setText(contactText);
        show();
    }

    public Button getConfirmButton() {
        return confirmButton;
    }

    public Button getContactButton() {
        return contactButton;
    }
}
