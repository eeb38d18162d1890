/*
 * Sets up an EditText for hidden numeric input, limits its length with one LengthFilter, and
 * watches each edit. Whenever an edit leaves exactly length characters, the whole string goes to
 * the registered listener. Subclasses pick another length through the protected constructor.
 */
package com.pelmevex.app21751.wedgit;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Entry of the six-digit pay password, hidden as it is typed; the listener hears the password once all six
 * digits are in.
 */
public class PayPwdEditText extends AppCompatEditText {
    /**
     * The length used by both public constructors.
     */
    public static final int LENGTH = 6;

    public interface OnTextFinishListener {
        void onFinish(String str);
    }

    private OnTextFinishListener onTextFinishListener;

    public PayPwdEditText(Context context) {
        this(context, null);
    }

    public PayPwdEditText(Context context, AttributeSet attrs) {
        this(context, attrs, LENGTH);
    }

    /** A hidden numeric field of length digits. */
    protected PayPwdEditText(Context context, AttributeSet attrs, int length) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // setFilters replaces any filters set earlier, such as a maxLength from XML, so length
        // becomes the only cap and typed or pasted text beyond it is cut off.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The listener is called on every change that ends at full length, so setting
                // full-length text again reports it again; text shorter than length reports
                // nothing.
                if (s.length() == length && onTextFinishListener != null) {
                    onTextFinishListener.onFinish(s.toString());
                }
            }
        });
    }

    /**
     * Null stops the notifications.
     */
    public void setOnTextFinishListener(OnTextFinishListener listener) {
        onTextFinishListener = listener;
    }
}
