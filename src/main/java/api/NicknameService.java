/*
 * Retrofit calls behind the dating profile: reading the name info, changing the nickname, paging
 * through the blacklist and removing users from it, and greeting a user. Reads are GETs, and
 * changes are form-encoded POSTs whose data is typed only as Object.
 */
package api;

import com.pelmevex.app21751.entity.MeetBlackListEntity;
import com.pelmevex.app21751.entity.home.NameInfoEntity;
import com.qianfanyun.base.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The dating profile's nickname, blacklist and match greetings.
 */
public interface NicknameService {
    @GET("meet/name-info")
    Call<BaseEntity<NameInfoEntity>> getNameInfo();

    @FormUrlEncoded
    @POST("meet/update-nickname")
    Call<BaseEntity<Object>> updateNickname(@Field("nickname") String nickname);

    @GET("meet/black-list")
    Call<BaseEntity<MeetBlackListEntity>> getBlackList(@Query("page") int page);

    @FormUrlEncoded
    @POST("meet/black-remove")
    Call<BaseEntity<Object>> removeBlackList(@Field("uid") int uid);

    /**
     * uid is an int here, unlike the string uids of the follow and blacklist services.
     */
    @FormUrlEncoded
    @POST("meet/pair-hi")
    Call<BaseEntity<Object>> sayHi(@Field("uid") int uid);
}
