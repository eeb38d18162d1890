/*
 * Declares one Retrofit form post of an action and a uid to user/blacklist; its answer carries no
 * data.
 */
package api;

import com.qianfanyun.base.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface BlacklistService {
    @FormUrlEncoded
    @POST("user/blacklist")
    Call<BaseEntity<Void>> setBlacklist(@Field("action") String action, @Field("uid") String uid);
}
