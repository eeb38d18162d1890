package com.pelmevex.app21751.wedgit;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A numeric password field of {@link #LENGTH} digits; the listener hears the password once all digits are in.
 */
public class PasswordInputView extends PayPwdEditText {

    public static final int LENGTH = 4;

    public interface OnInputPasswordSuccess {
        void onSuccess(String password);
    }

    public PasswordInputView(Context context) {
        this(context, null);
    }

    public PasswordInputView(Context context, AttributeSet attrs) {
        super(context, attrs, LENGTH);
    }

    public void setOnInputPasswordSuccess(OnInputPasswordSuccess listener) {
        setOnTextFinishListener(listener == null ? null : listener::onSuccess);
    }

    public void clearInput() {
        setText("");
    }
}
