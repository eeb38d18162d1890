package app.forum.model;

/**
 * Adds only getName; callers must expect the exception instead of a name.
 */
public class ForumNameProvider {
    // Always throws a NullPointerException.
    public String getName() {
        throw null;
    }
}
