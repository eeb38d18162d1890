package app.forum.detail;

import app.base.BaseModel;

/**
 * Adds only getDescription to BaseModel; callers must handle the exception it raises.
 */
public class ForumDetailBase extends BaseModel {
    // Always throws a NullPointerException.
    public String getDescription() {
        throw null;
    }
}
