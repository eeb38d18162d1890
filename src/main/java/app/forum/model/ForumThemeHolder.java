/*
 * Wraps a single theme type entity behind a getter and setter. The setter stores the caller's
 * reference without copying it.
 */
package app.forum.model;

import com.pelmevex.app21751.entity.forum.ThemeTypeEntity;

public class ForumThemeHolder {
    public ThemeTypeEntity themeType;

    public ThemeTypeEntity getThemeType() {
        return themeType;
    }

    public void setThemeType(ThemeTypeEntity themeType) {
        this.themeType = themeType;
    }
}
