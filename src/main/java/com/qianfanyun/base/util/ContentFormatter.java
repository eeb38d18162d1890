/*
 * Builds a styled copy of the text in two passes. First every occurrence of each emoji word gets
 * an image span. Then, when topic links are asked for, the first "#name#" of each tag gets a
 * colour span and, if clickable, a click span that opens that tag's target. All searches run on a
 * plain snapshot taken before any span is set, so each found position matches the builder's text.
 */
package com.qianfanyun.base.util;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pelmevex.app21751.entity.pai.TopicEntity;
import com.qianfan.DisplayRules;

import java.util.List;

import core.app.base.emoji.entity.EmojiEntity;
import lib.base.core.util.CommonUtils;

/**
 * Formats a post's text for display: emoji words become their pictures and the post's topics
 * ("#name#") become links to the topic, in the given colour.
 */
public class ContentFormatter {

    public static CharSequence format(Context context, TextView textView, String content, boolean linkTopics,
                                      List<TopicEntity.DataEntity> tags, int from, int emojiSet, int authorId,
                                      boolean clickable, int colorRes, boolean bold) {
        // A null content formats as empty text, so the method never returns null.
        SpannableStringBuilder text = new SpannableStringBuilder(content == null ? "" : content);
        String plain = text.toString();
        for (EmojiEntity emoji : DisplayRules.getAllByType(0)) {
            // Each search starts again one past the last hit, so every occurrence gets its own
            // span. For example, in "[a][a]" with emoji text "[a]" the hits are at 0 and 3, and
            // the next search from 4 finds none.
            for (int at = plain.indexOf(emoji.getText()); at >= 0; at = plain.indexOf(emoji.getText(), at + 1)) {
                text.setSpan(new ImageSpan(context, emoji.getRes()), at, at + emoji.getText().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        if (linkTopics && tags != null) {
            for (final TopicEntity.DataEntity tag : tags) {
                String word = "#" + tag.getName() + "#";
                // Only the first occurrence of each tag is styled. A later repeat of the same
                // "#name#" stays plain.
                int at = plain.indexOf(word);
                if (at < 0) {
                    continue;
                }
                // The colour is resolved from colorRes for each tag found. The span covers both
                // hash marks as well as the name.
                text.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, colorRes)), at, at + word.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                if (clickable) {
                    text.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            // tag is captured by the span, so each span opens its own tag's
                            // direct, read at the moment of the click.
                            CommonUtils.openDirect(widget.getContext(), tag.getDirect(), false);
                        }
                    }, at, at + word.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // A TextView passes touches to ClickableSpans only with this movement method.
                    // textView is used only here, so it is touched only when a clickable topic is
                    // found.
                    textView.setMovementMethod(LinkMovementMethod.getInstance());
                }
            }
        }
        // The method only sets the movement method, so the caller must still put the result into
        // the TextView.
        return text;
    }
}
