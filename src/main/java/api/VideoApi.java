package api;

import com.pelmevex.app21751.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.PraiseResult;
import com.qianfanyun.base.entity.infoflowmodule.ContentPayVideoInfo;
import com.qianfanyun.base.entity.pai.newpai.PaiNewDetailListEntity;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface VideoApi {
    /** A page of the short videos: type 0 recommended, 1 those of followed users. */
    @GET("video/list")
    Call<BaseEntity<PaiNewDetailListEntity>> getVideoList(@Query("type") int type, @Query("page") int page);

    /** A paid-content video (the first head module) with its hot and paged replies; cursors "0" for the first page. */
    @GET("video/detail")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getVideoDetail(@Query("video_id") String videoId, @Query("cursors") String cursors);

    /** Likes a paid-content video (type 0). */
    @FormUrlEncoded
    @POST("video/praise")
    Call<BaseEntity<PraiseResult>> praise(@Field("type") int type, @Field("video_id") int videoId);

    /** Buys a paid-content video with the billing order that paid its price; answers its play_url and is_paid. */
    @FormUrlEncoded
    @POST("video/buy")
    Call<BaseEntity<ContentPayVideoInfo>> buy(@Field("video_id") int videoId, @Field("order_id") int orderId);

    /** Counts a signed-in user's view. */
    @FormUrlEncoded
    @POST("video/heartbeat")
    Call<BaseEntity<Void>> heartbeat(@Field("video_id") int videoId);
}
