package core.app.base.emoji.util;

import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.widget.EditText;

import core.app.base.emoji.entity.EmojiEntity;

/**
 * Writes emoji into a text box as their bracketed word drawn with the emoji's picture.
 */
public class EmojiUtil {

    /** Inserts the emoji at the cursor (replacing a selection). */
    public static void insertEmoji(EditText editText, EmojiEntity emoji) {
        if (editText == null || emoji == null) {
            return;
        }
        SpannableString word = new SpannableString(emoji.getText());
        word.setSpan(new ImageSpan(editText.getContext(), emoji.getRes()), 0, word.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        int start = Math.max(editText.getSelectionStart(), 0);
        int end = Math.max(editText.getSelectionEnd(), 0);
        editText.getText().replace(Math.min(start, end), Math.max(start, end), word);
    }

    /** Deletes what is before the cursor: a whole emoji word, or one character. */
    public static void deleteEmoji(EditText editText) {
        if (editText == null) {
            return;
        }
        Editable text = editText.getText();
        int end = Math.max(editText.getSelectionStart(), 0);
        if (end == 0) {
            return;
        }
        int start = end - 1;
        ImageSpan[] spans = text.getSpans(start, end, ImageSpan.class);
        for (ImageSpan span : spans) {
            if (text.getSpanEnd(span) == end) {
                start = Math.min(start, text.getSpanStart(span));
            }
        }
        text.delete(start, end);
    }
}
