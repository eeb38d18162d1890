/*
 * Rebuilds its children on each setTags call. The old labels are removed, then each label is added
 * as an ImageView that shows a TextTagDrawable, followed by a 4 dp right margin. Colours come from
 * app colour resources; the one-argument form asks for filled tags without the red-packet label.
 */
package com.pelmevex.app21751.wedgit;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.pelmevex.app21751.R;

import java.util.List;

import common.app.core.widget.drawable.TextTagDrawable;

/** A row of a user's tags (level, titles), each a small label. */
public class UserLevelLayout extends LinearLayout {

    public UserLevelLayout(Context context) {
        this(context, null);
    }

    public UserLevelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public void setTags(List<String> tags) {
        setTags(tags, false, true);
    }

    /**
     * A red "红包" label first when redPacket; then the tags in the main colour, filled or outlined.
     */
    public void setTags(List<String> tags, boolean redPacket, boolean filled) {
        // Clearing first means repeated calls replace the labels instead of adding to them.
        removeAllViews();
        if (redPacket) {
            addTag(new TextTagDrawable(getContext(), "红包", Color.WHITE,
                    ContextCompat.getColor(getContext(), R.color.color_ff5964), true));
        }
        // A null list still keeps the red label if one was asked for.
        if (tags == null) {
            return;
        }
        int main = ContextCompat.getColor(getContext(), R.color.qf_skin_color_main);
        for (String tag : tags) {
            // Null or empty strings are skipped, so no blank labels appear.
            if (tag != null && !tag.isEmpty()) {
                // White is passed as the first colour only for filled tags; outlined tags get the
                // main colour in both places.
                addTag(new TextTagDrawable(getContext(), tag, filled ? Color.WHITE : main, main, filled));
            }
        }
    }

    private void addTag(TextTagDrawable drawable) {
        ImageView view = new ImageView(getContext());
        view.setImageDrawable(drawable);
        // An ImageView has no text of its own, so the label text is given to accessibility
        // services this way.
        view.setContentDescription(drawable.getText());
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.rightMargin = (int) (4 * getResources().getDisplayMetrics().density);
        addView(view, params);
    }
}
