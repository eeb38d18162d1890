package api;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiNewDetailListEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface VideoApi {
    /** A page of the short videos: type 0 recommended, 1 those of followed users. */
    @GET("video/list")
    Call<BaseEntity<PaiNewDetailListEntity>> getVideoList(@Query("type") int type, @Query("page") int page);
}
