package com.pelmevex.app21751.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.pelmevex.app21751.R;

/**
 * A line that tells the user what is wrong with the form; hidden until there is something to tell.
 */
public class WarningView extends AppCompatTextView {

    public WarningView(Context context) {
        this(context, null);
    }

    public WarningView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextColor(ContextCompat.getColor(context, R.color.color_ff5964));
        if (getText().length() == 0) {
            setVisibility(View.GONE);
        }
    }

    public void showWarning(CharSequence warning) {
        setText(warning);
        setVisibility(View.VISIBLE);
    }

    public void dismissWarning() {
        setVisibility(View.GONE);
    }
}
