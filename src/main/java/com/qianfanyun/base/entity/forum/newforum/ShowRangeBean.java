package com.qianfanyun.base.entity.forum.newforum;

import java.io.Serializable;

/**
 * Who may see a thread: its type as the server names it, its label, and the price for a paid range.
 */
public class ShowRangeBean implements Serializable {
    public String type;
    public String name;
    public String need_cash;
}
