package lib.base.core.callback;

import com.squareup.okhttp.Request;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Callback of the request classes ({@link lib.common.base.api.ApiRequest} and the presenters built on it).
 * Every method runs on the main thread: onBefore, then onSuccess (the answer parsed into T, whatever its ret)
 * or onError (no answer, an HTTP error or an unreadable body), then onAfter.
 */
public abstract class JsonCallback<T> {

    public void onBefore(Request request) {
    }

    public void onAfter() {
    }

    public void onSuccess(T response) {
    }

    /**
     * @param statusCode the HTTP status, or 0 when no answer came
     */
    public void onError(Request request, Exception e, int statusCode) {
    }

    /** The type the answer is parsed into: T as the subclass declares it. */
    public Type getType() {
        Class<?> c = getClass();
        while (c.getSuperclass() != JsonCallback.class) {
            c = c.getSuperclass();
        }
        Type t = c.getGenericSuperclass();
        if (t instanceof ParameterizedType) {
            Type arg = ((ParameterizedType) t).getActualTypeArguments()[0];
            if (arg instanceof Class || arg instanceof ParameterizedType) {
                return arg;
            }
        }
        return Object.class;
    }
}
