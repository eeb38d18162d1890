package com.wangjing.expandablelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmevex.app21751.R;

/**
 * A text shown on a few lines that opens to its full length, and closes again, when tapped. Its children are
 * the text (id expandable_text) and the open/close mark (id expand_collapse).
 */
public class ExpandableImageView extends LinearLayout {
    private static final int COLLAPSED_LINES = 3;
    private TextView textView;
    private TextView toggleView;
    private boolean expanded;

    public ExpandableImageView(Context context) {
        super(context);
    }

    public ExpandableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        textView = findViewById(R.id.expandable_text);
        toggleView = findViewById(R.id.expand_collapse);
        setOnClickListener(v -> setExpanded(!expanded));
        setExpanded(false);
    }

    public void setText(CharSequence text) {
        textView.setText(text);
    }

    public boolean isExpanded() {
        return expanded;
    }

    private void setExpanded(boolean expanded) {
        this.expanded = expanded;
        textView.setMaxLines(expanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
        toggleView.setText(expanded ? "收起" : "展开");
    }
}
