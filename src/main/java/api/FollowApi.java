/*
 * Declares one Retrofit form post to user/follow that follows or unfollows the user with the given
 * uid, answering a string in its data.
 */
package api;

import com.qianfanyun.base.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface FollowApi {
    /** follow 1 follows the user, 0 stops following. */
    @FormUrlEncoded
    @POST("user/follow")
    Call<BaseEntity<String>> followUser(@Field("uid") String uid, @Field("follow") int isFollow);
}
