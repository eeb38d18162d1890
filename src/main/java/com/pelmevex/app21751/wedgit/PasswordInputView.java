package com.pelmevex.app21751.wedgit;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A numeric password field of {@link #LENGTH} digits; the listener hears the password once all digits are in.
 */
public class PasswordInputView extends AppCompatEditText {

    public static final int LENGTH = 4;

    public interface OnInputPasswordSuccess {
        void onSuccess(String password);
    }

    private OnInputPasswordSuccess listener;

    public PasswordInputView(Context context) {
        this(context, null);
    }

    public PasswordInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == LENGTH && listener != null) {
                    listener.onSuccess(s.toString());
                }
            }
        });
    }

    public void setOnInputPasswordSuccess(OnInputPasswordSuccess listener) {
        this.listener = listener;
    }

    public void clearInput() {
        setText("");
    }
}
