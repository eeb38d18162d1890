package common.app.core.widget.tag;

import android.content.Context;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.pelmevex.app21751.R;

import common.app.core.widget.drawable.TextTagDrawable;

/** A title tag: white text on a colour given as "#RRGGBB"; an empty or unreadable colour gives the main colour. */
public class TagDrawable extends TextTagDrawable {

    private final Context context;

    public TagDrawable(Context context, String text, String color) {
        super(context, text, Color.WHITE, parse(context, color), true);
        this.context = context;
    }

    public void update(String text, String color) {
        setColors(Color.WHITE, parse(context, color));
        setText(text);
    }

    private static int parse(Context context, String color) {
        try {
            return Color.parseColor(color);
        } catch (RuntimeException e) {
            return ContextCompat.getColor(context, R.color.qf_skin_color_main);
        }
    }
}
