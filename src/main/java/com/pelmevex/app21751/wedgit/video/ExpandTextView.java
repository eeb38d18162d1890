/*
 * A TextView that measures its text once with a StaticLayout at the given width to learn whether
 * it runs past two lines. show() then applies a line limit chosen from foldable and expanded: two
 * lines, or no limit. Taps do nothing until a listener is set. With expandInPlace, a tap changes
 * the view and reports both ways; otherwise it only reports the expand request and the text stays
 * folded.
 */
package com.pelmevex.app21751.wedgit.video;

import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A video's text: folded to two lines when it is longer, unfolded by a tap (and folded again by
 * another when the text may unfold in place); the listener hears both.
 */
public class ExpandTextView extends AppCompatTextView {
    public static final int FOLDED_LINES = 2;

    private CharSequence fullText;
    private boolean expanded;
    private boolean expandInPlace;
    private boolean foldable;
    private ExpandListener expandListener;

    public interface ExpandListener {
        void onExpand(ExpandTextView view);

        void onCollapse(ExpandTextView view);
    }

    public ExpandTextView(Context context) {
        super(context);
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setExpandListener(ExpandListener expandListener) {
        this.expandListener = expandListener;
        // The click handler is set only here, so the text does not react to taps until a listener
        // is given.
        setOnClickListener(v -> toggle());
    }

    /** width: the width the text is folded to (px). */
    public void setExpandText(CharSequence text, int width, boolean expanded, boolean expandInPlace) {
        this.fullText = text;
        this.expanded = expanded;
        this.expandInPlace = expandInPlace;
        TextPaint paint = getPaint();
        StaticLayout layout = StaticLayout.Builder.obtain(text, 0, text.length(), paint, Math.max(1, width))
                .setAlignment(Layout.Alignment.ALIGN_NORMAL).build();
        // Measured with the view's current paint, so the text size must already be set; for
        // example, text that wraps to three lines at this width is foldable, and two lines is not.
        foldable = layout.getLineCount() > FOLDED_LINES;
        show();
    }

    public boolean isExpanded() {
        return expanded;
    }

    private void toggle() {
        if (!foldable || expandListener == null) {
            return;
        }
        // Without expandInPlace, a tap on folded text only calls onExpand and keeps two lines, and
        // a tap on expanded text does nothing.
        if (!expanded) {
            if (expandInPlace) {
                expanded = true;
                show();
            }
            expandListener.onExpand(this);
        } else if (expandInPlace) {
            expanded = false;
            show();
            expandListener.onCollapse(this);
        }
    }

    private void show() {
        // Text that fits in two lines, or is expanded, gets no line limit; only foldable text that
        // is folded is cut to two lines.
        setMaxLines(expanded || !foldable ? Integer.MAX_VALUE : FOLDED_LINES);
        setText(fullText);
    }
}
