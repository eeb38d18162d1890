package app.forum.detail;

import app.base.BaseModel;

/**
 * Adds only getSummary to BaseModel; callers must handle the exception it raises.
 */
public class ForumDetailHeader extends BaseModel {
    // Always throws a NullPointerException.
    public String getSummary() {
        throw null;
    }
}
