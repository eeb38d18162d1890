/*
 * Event holding a title and a count, both public fields read through getters; as a BaseEvent
 * subclass it can go wherever base events are accepted.
 */
package app.forum;

import app.base.BaseEvent;
import com.pelmevex.app21751.entity.forum.ForumReplyEntity;

import java.util.List;

public class ForumReplyGroup extends BaseEvent {

    public String title;
    public int count;

    public ForumReplyGroup(List<ForumReplyEntity.ReplyImageEntity> list, String title, int count, String s) {
        this.title = title;
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public String getTitle() {
        return title;
    }
}
