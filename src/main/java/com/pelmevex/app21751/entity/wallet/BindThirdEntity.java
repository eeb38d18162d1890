package com.pelmevex.app21751.entity.wallet;

import com.pelmevex.app21751.entity.BaseResultEntity;

/**
 * Which third-party accounts are bound to the user (1 bound, 0 not).
 */
public class BindThirdEntity extends BaseResultEntity {
    private BindThirdData data;

    public BindThirdData getData() {
        return data;
    }

    public void setData(BindThirdData data) {
        this.data = data;
    }

    public static class BindThirdData {
        private int is_bind_qq;
        private int is_bind_wx;
        private int is_bind_wb;

        public int getIs_bind_qq() {
            return is_bind_qq;
        }

        public void setIs_bind_qq(int is_bind_qq) {
            this.is_bind_qq = is_bind_qq;
        }

        public int getIs_bind_wx() {
            return is_bind_wx;
        }

        public void setIs_bind_wx(int is_bind_wx) {
            this.is_bind_wx = is_bind_wx;
        }

        public int getIs_bind_wb() {
            return is_bind_wb;
        }

        public void setIs_bind_wb(int is_bind_wb) {
            this.is_bind_wb = is_bind_wb;
        }
    }
}
