package api;

import com.qianfanyun.base.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface FeedLikeApi {
    /** Turns the signed-in user's like of a moment over (liked becomes not liked and the other way). */
    @FormUrlEncoded
    @POST("pai/like")
    Call<BaseEntity<Void>> likeFeed(@Field("target_id") String targetId, @Field("restore") int restore, @Field("type") int type);
}
