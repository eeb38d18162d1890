/*
 * Carries the chosen board's id, name and theme type, fixed in the constructor and read through
 * the getters.
 */
package event;

import com.pelmevex.app21751.entity.forum.ThemeTypeEntity;

/**
 * The board chosen to publish into.
 */
public class ForumSelectEvent {
    private final int fid;
    private final String forumName;
    private final ThemeTypeEntity themeTypeEntity;

    /**
     * The values are stored as given, without any checks.
     */
    public ForumSelectEvent(int fid, String forumName, ThemeTypeEntity themeTypeEntity) {
        this.fid = fid;
        this.forumName = forumName;
        this.themeTypeEntity = themeTypeEntity;
    }

    public int getFid() {
        return fid;
    }

    public String getForumName() {
        return forumName;
    }

    public ThemeTypeEntity getThemeTypeEntity() {
        return themeTypeEntity;
    }
}
