/*
 * Pairs a list of topic entries with a SpannableStringBuilder.
 */
package com.pelmevex.app21751.entity;

import android.text.SpannableStringBuilder;

import com.pelmevex.app21751.entity.pai.TopicEntity;

import java.util.List;

public class PublishMatchTopicEntity {
    public List<TopicEntity.DataEntity> topics;

    public List<TopicEntity.DataEntity> getTopics() {
        return topics;
    }

    public void setTopics(List<TopicEntity.DataEntity> topics) {
        this.topics = topics;
    }

    public SpannableStringBuilder spannableStringBuilder;

    /**
     * Returns the stored builder itself, which is mutable, so edits through the result change this
     * entity's text too.
     */
    public SpannableStringBuilder getSpannableString() {
        return spannableStringBuilder;
    }

    public void setSpannableString(SpannableStringBuilder spannableStringBuilder) {
        this.spannableStringBuilder = spannableStringBuilder;
    }
}
