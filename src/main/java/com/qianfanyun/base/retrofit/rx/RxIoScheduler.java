package com.qianfanyun.base.retrofit.rx;

import io.reactivex.ObservableTransformer;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs the requests of a chain on the I/O threads.
 */
public class RxIoScheduler {

    public static <T> ObservableTransformer<T, T> get() {
        return upstream -> upstream.subscribeOn(Schedulers.io());
    }
}
