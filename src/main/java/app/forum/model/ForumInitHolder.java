/*
 * Bundles a name, an icon URL, an integer type id, a theme type entity and an init data entity.
 * Each has its own getter and setter, which store the value as given and check nothing.
 */
package app.forum.model;

import com.pelmevex.app21751.entity.forum.ForumInitEntity;
import com.pelmevex.app21751.entity.forum.ThemeTypeEntity;

/**
 * 初始化的holder实体
 *
 */
public class ForumInitHolder {

    public String name;
    public String iconUrl;
    public ThemeTypeEntity themeType;
    /**
     * The type is the nested DataEntity of the init entity, so callers pass the inner data object,
     * not its outer wrapper.
     */
    public ForumInitEntity.DataEntity initData;
    /**
     * typeId starts at 0 until setTypeId runs, so a stored 0 cannot be told apart from an unset
     * id.
     */
    public int typeId;

    public void setName(String name) {
        this.name = name;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public void setCount(int count) {

    }
    public String getName() {
        return name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setThemeType(ThemeTypeEntity themeType) {
        this.themeType = themeType;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public ForumInitEntity.DataEntity getInitData() {
        return initData;
    }

    public ThemeTypeEntity getThemeType() {
        return themeType;
    }

    public void setInitData(ForumInitEntity.DataEntity initData) {
        this.initData = initData;
    }
}
