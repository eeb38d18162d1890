package com.pelmevex.app21751.entity.login;

import com.pelmevex.app21751.entity.BaseResultEntity;

/**
 * How the bound phone is checked before re-binding: type 0 a code sent to it, 1 typing the whole number,
 * 2 it gets no codes.
 */
public class VerifyMyPhoneTypeEntity extends BaseResultEntity {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {
        private int type;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
