package com.qianfanyun.base.entity.forum.newforum;

import com.pelmevex.app21751.entity.forum.ThemeTypeEntity;

import java.util.List;

/**
 * A board's publish settings: its name, its thread types and who may see a thread.
 */
public class PublishInitConfig {
    public String forum_name;
    public ThemeTypeEntity forum_type;
    public List<ShowRangeBean> show_range;
}
