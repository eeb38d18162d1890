/*
 * Models a tree of choice options. Each node holds its text, its own optionid, a foptionid, a
 * select flag for whether the user picked it, and a children list of the same type for the next
 * level. Being Serializable, a whole tree can be written out as long as each children list
 * implementation is serializable too.
 */
package com.pelmevex.app21751.entity.forum;

import java.io.Serializable;
import java.util.List;

/**
 * One option of a choice field; children hold the next level's options.
 */
public class MultiLevelEntity implements Serializable {
    public boolean select;
    public String content;
    public String foptionid;
    public String optionid;
    /**
     * A null or an empty list both mean there is no further level, so code walking the tree must
     * stop on either.
     */
    public List<MultiLevelEntity> children;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFoptionid() {
        return foptionid;
    }

    public void setFoptionid(String foptionid) {
        this.foptionid = foptionid;
    }

    public String getOptionid() {
        return optionid;
    }

    public void setOptionid(String optionid) {
        this.optionid = optionid;
    }

    public List<MultiLevelEntity> getChildren() {
        return children;
    }

    public void setChildren(List<MultiLevelEntity> children) {
        this.children = children;
    }
}
