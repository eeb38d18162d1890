package callback;

import com.pelmevex.app21751.base.retrofit.NetErrorHandler;
import com.qianfanyun.base.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Retrofit callback of the app's services, run on the main thread: onSuc for ret 0, onOtherRet for any other
 * ret (after {@link NetErrorHandler#handleRet}), onFail when no answer or an HTTP error came (code: the HTTP status, 0 without an answer); then onAfter.
 */
public abstract class HttpCallback<T> implements Callback<T> {

    public void onSuc(T response) {
    }

    public void onFail(Call<T> call, Throwable t, int httpCode) {
    }

    public void onOtherRet(T response, int ret) {
    }

    public void onAfter() {
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        T body = response.body();
        if (!response.isSuccessful() || body == null) {
            onFail(call, new HttpException(response), response.code());
        } else if (body instanceof BaseEntity && ((BaseEntity<?>) body).getRet() != 0) {
            BaseEntity<?> entity = (BaseEntity<?>) body;
            NetErrorHandler.handleRet(entity.getRet(), entity.getText(), call.request().url().encodedPath().substring(1));
            onOtherRet(body, entity.getRet());
        } else {
            onSuc(body);
        }
        onAfter();
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        onFail(call, t, 0);
        onAfter();
    }
}
