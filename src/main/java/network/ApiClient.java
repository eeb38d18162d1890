/*
 * Builds Retrofit services over one shared OkHttp client. create() rebuilds its Retrofit instance
 * whenever the host or the application context has changed since the last build, so services made
 * afterwards use the switched host. The interceptor reads the token on each request rather than
 * once at build time, so a login or logout applies to the next call without a rebuild.
 */
package network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.pelmevex.app21751.MyApplication;
import com.pelmevex.app21751.base.retrofit.HostManager;

import lib.common.account.session.UserSession;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Makes the Retrofit services of the server at {@link HostManager#HOST}; each request carries the session and
 * its callback runs on the main thread.
 */
public class ApiClient {
    private static final ApiClient INSTANCE = new ApiClient();

    /**
     * Every Retrofit built here shares this client, so its interceptor and connection pool outlive
     * a rebuild.
     */
    private final OkHttpClient client = new OkHttpClient.Builder()
            .addInterceptor(chain -> {
                String token = UserSession.getInstance().getToken();
                Request request = chain.request();
                // With no token the request goes out unchanged, without the session header.
                if (token != null) {
                    request = request.newBuilder().header(UserSession.HEADER, token).build();
                }
                return chain.proceed(request);
            })
            .build();
    private Retrofit retrofit;
    private Context app;

    public static ApiClient getInstance() {
        return INSTANCE;
    }

    public synchronized <T> T create(Class<T> service) {
        // Any one of the three conditions forces a rebuild: for example, after HostManager.HOST
        // switches servers, the next call builds a new Retrofit, while services created earlier
        // keep the old base URL.
        if (retrofit == null || !retrofit.baseUrl().toString().equals(HostManager.HOST) || app != MyApplication.mContext) {
            // Records the context for two uses: the rebuild check above and the executor below,
            // which drops callbacks once the application context changes.
            Context asking = app = MyApplication.mContext;
            retrofit = new Retrofit.Builder()
                    .baseUrl(HostManager.HOST)
                    .client(client)
                    .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(() -> {
                        if (asking == MyApplication.mContext) {  // else the application that asked has ended
                            command.run();
                        }
                    }))
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit.create(service);
    }
}
