/*
 * Draft created with a path and an integer type, which have no setters; title and content start
 * null and are filled in later through setters.
 */
package app.publish;

import com.pelmevex.app21751.entity.forum.ForumPublishEntity;

import java.util.List;

public class PublishDraft {
    public String title;
    public String content;
    public String path;

    public int type;

    public PublishDraft(String path, int type) {
        this.path = path;
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public String getPath() {
        return path;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setPublishItems(List<ForumPublishEntity> list) {
    }
}
