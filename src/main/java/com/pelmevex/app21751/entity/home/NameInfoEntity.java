package com.pelmevex.app21751.entity.home;

import java.util.List;

/**
 * Whether the dating nickname should be changed, the current one and suggested ones.
 */
public class NameInfoEntity {
    private Integer need_change;
    private String nickname;
    private List<String> list;

    public Integer getNeed_change() {
        return need_change;
    }

    public String getNickname() {
        return nickname;
    }

    public List<String> getList() {
        return list;
    }
}
