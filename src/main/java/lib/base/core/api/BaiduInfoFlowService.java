package lib.base.core.api;

import com.pelmevex.app21751.entity.baiduflow.AccessTokenModel;
import com.pelmevex.app21751.entity.baiduflow.BaiduInfoData;
import com.pelmevex.app21751.entity.baiduflow.BaiduInfoFlowParameter;
import com.pelmevex.app21751.entity.baiduflow.BaseResult;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/** The news feed: its access token, its pages, and the provider's show pings. */
public interface BaiduInfoFlowService {

    /** A token the feed's pages are asked with, and when it expires (seconds since 1970). */
    @GET("infoflow/access-token")
    Call<AccessTokenModel> getAccessToken();

    @POST("infoflow/feed")
    Call<BaseResult<BaiduInfoData>> getInfoFlow(@Query("access_token") String token, @Body BaiduInfoFlowParameter parameter);

    /** Calls a link the feed gave (a show ping). */
    @GET
    Call<Void> requestUrl(@Url String url);
}
