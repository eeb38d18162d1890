package com.qianfanyun.base.retrofit.rx;

import com.qianfanyun.base.entity.BaseEntity;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Hands a server answer to the main thread as its data; an answer whose ret is not 0 ends the chain with
 * an {@link ApiException}.
 */
public class RxMainScheduler {

    public static <T> ObservableTransformer<BaseEntity<T>, T> get() {
        return upstream -> upstream.observeOn(AndroidSchedulers.mainThread()).map(entity -> {
            if (entity.getRet() != 0) {
                throw new ApiException(entity);
            }
            return entity.getData();
        });
    }
}
