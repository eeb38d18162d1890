/*
 * Holds three bind flags under data, one per platform, next to the BaseResultEntity result fields.
 * The flags are ints rather than booleans, so callers test them against 1. An unset flag reads as
 * 0, the same as not bound.
 */
package com.pelmevex.app21751.entity.wallet;

import com.pelmevex.app21751.entity.BaseResultEntity;

/**
 * Which third-party accounts (QQ, WeChat, Weibo) the user has bound: 1 bound, 0 not.
 */
public class BindThirdEntity extends BaseResultEntity {
    public BindThirdData data;

    public BindThirdData getData() {
        return data;
    }

    public static class BindThirdData {
        public int is_bind_qq;
        public int is_bind_wx;
        public int is_bind_wb;

        public int getIs_bind_qq() {
            return is_bind_qq;
        }

        public int getIs_bind_wx() {
            return is_bind_wx;
        }

        public int getIs_bind_wb() {
            return is_bind_wb;
        }
    }
}
