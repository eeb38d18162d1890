package com.pelmevex.app21751.wedgit.Button;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * A button that looks faded while it is disabled.
 */
public class VariableStateButton extends AppCompatButton {

    public VariableStateButton(Context context) {
        this(context, null);
    }

    public VariableStateButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAlpha(isEnabled() ? 1f : 0.5f);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        setAlpha(enabled ? 1f : 0.5f);
    }

    /** Fills the button with this colour. */
    public void setBgColor(int color) {
        setBackgroundColor(color);
    }
}
