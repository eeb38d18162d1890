/*
 * Pairs a topic DataEntity with a pinned flag; both start null and false and are set independently
 * through setters.
 */
package app.social;

import com.pelmevex.app21751.entity.pai.TopicEntity;

public class TopicSelection {
    public TopicEntity.DataEntity topic;
    public boolean pinned;

    public TopicEntity.DataEntity getTopic() {
        return topic;
    }

    public boolean getPinned() {
        return pinned;
    }

    public void setTopic(TopicEntity.DataEntity topic) {
        this.topic = topic;
    }

    public void setPinned(boolean pinned) {
        this.pinned = pinned;
    }
}
