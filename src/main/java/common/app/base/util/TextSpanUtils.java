/*
 * Text helpers for titles and links. One puts tag labels before a title, drawn as images over the
 * tag text. The other turns web addresses in a spannable into links and turns on tap handling for
 * the text view.
 */
package common.app.base.util;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ImageSpan;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pelmevex.app21751.R;

import java.util.List;

import common.app.core.widget.drawable.TextTagDrawable;

public class TextSpanUtils {

    /** The title after its tags, each drawn as a label in the main colour; without showTags the title alone. */
    public static CharSequence buildTitleWithTags(Context context, boolean showTags, TextView textView, String title,
                                                  List<String> tags) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (showTags && tags != null) {
            // The main colour is read once and used for every label.
            int color = ContextCompat.getColor(context, R.color.qf_skin_color_main);
            for (String tag : tags) {
                // Null or empty tags are skipped, so no label is built for them.
                if (tag == null || tag.isEmpty()) {
                    continue;
                }
                int start = builder.length();
                builder.append(tag);
                // The image span draws the label in place of the tag's characters, while the tag
                // text itself stays in the string.
                builder.setSpan(new ImageSpan(new TextTagDrawable(context, tag, Color.WHITE, color, true), ImageSpan.ALIGN_BOTTOM),
                        start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The space separates labels and lies outside the exclusive span. For example,
                // tags A and BC with title T give "A BC T", with spans at 0-1 and 2-4.
                builder.append(' ');
            }
        }
        builder.append(title == null ? "" : title);
        return builder;
    }

    /** Makes the web addresses in the text links, and the text view follow them when tapped. */
    public static void processSpan(Context context, TextView textView, SpannableStringBuilder text) {
        // Adds URL spans to the given builder in place.
        Linkify.addLinks(text, Linkify.WEB_URLS);
        if (text.getSpans(0, text.length(), URLSpan.class).length > 0) {
            // Set only when at least one link exists, so text without links keeps its current
            // movement method.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }
}
