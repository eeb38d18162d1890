package com.qianfanyun.base.retrofit.rx;

import com.pelmevex.app21751.base.retrofit.NetErrorHandler;
import com.qianfanyun.base.entity.BaseEntity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;

/**
 * Observer of a request chain, on the main thread: onSuccess with the data, onOtherRet when the server
 * answered another ret (after {@link NetErrorHandler#handleRet}), onFail when no answer or an HTTP error came (code: the HTTP status, 0 without an
 * answer); then onAfter.
 */
public abstract class ApiSubscriber<T> implements Observer<T> {

    public abstract void onSuccess(T t);

    public abstract void onFail(Throwable e, int code);

    public abstract void onOtherRet(BaseEntity entity, int ret);

    public abstract void onAfter();

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof ApiException) {
            BaseEntity entity = ((ApiException) e).entity;
            NetErrorHandler.handleRet(entity.getRet(), entity.getText(), "");
            onOtherRet(entity, entity.getRet());
        } else {
            onFail(e, e instanceof HttpException ? ((HttpException) e).code() : 0);
        }
        onAfter();
    }

    @Override
    public void onComplete() {
        onAfter();
    }
}
