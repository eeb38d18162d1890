package com.pelmevex.app21751.activity.photo.editpic.wedgit;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * The pen colours: each button's text colour is the colour it picks.
 */
public class ColorPicker extends RadioGroup {

    public ColorPicker(Context context) {
        super(context);
    }

    public ColorPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The checked button's colour, white when none is checked. */
    public int getCheckColor() {
        RadioButton checked = findViewById(getCheckedRadioButtonId());
        return checked == null ? Color.WHITE : checked.getCurrentTextColor();
    }
}
