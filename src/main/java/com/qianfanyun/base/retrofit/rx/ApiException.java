package com.qianfanyun.base.retrofit.rx;

import com.qianfanyun.base.entity.BaseEntity;

/**
 * A server answer whose ret is not 0.
 */
public class ApiException extends RuntimeException {
    public final BaseEntity<?> entity;

    public ApiException(BaseEntity<?> entity) {
        super(entity.getText());
        this.entity = entity;
    }
}
