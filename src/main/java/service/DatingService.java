/*
 * Declares Retrofit calls for the dating feature. The GET calls send their arguments as query
 * parameters, the POST calls send them as form fields, and each reply is wrapped in BaseEntity.
 * Every method returns a Call, so nothing is sent until the caller executes or enqueues it.
 */
package service;

import com.pelmevex.app21751.entity.home.DatingGiftEntity;
import com.pelmevex.app21751.entity.home.DatingRankEntity;
import com.pelmevex.app21751.entity.home.DatingVipEntity;
import com.pelmevex.app21751.entity.pai.PaiHiEntity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.pai.PaiChatEntity;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Dating greetings, gift records and rankings.
 */
public interface DatingService {
    @GET("meet/hi-list")
    Call<BaseEntity<List<PaiHiEntity.PaiHiData>>> getHiList(@Query("uid") int uid);

    @FormUrlEncoded
    @POST("meet/say-hi")
    Call<BaseEntity<PaiChatEntity.PaiChatData>> sayHi(@Field("uid") int uid, @Field("notifytext_id") int notifytextId, @Field("type") int type);

    /**
     * Takes the same parameters as getGiftPopularity; the two differ only in their path.
     */
    @GET("meet/charm-list")
    Call<BaseEntity<DatingRankEntity>> getCharmList(@Query("type") int type, @Query("uid") String uid, @Query("page") int page);

    @GET("meet/gift-popularity")
    Call<BaseEntity<DatingRankEntity>> getGiftPopularity(@Query("type") int type, @Query("uid") String uid, @Query("page") int page);

    /**
     * Unlike the two rankings, this call takes no uid, only type and page.
     */
    @GET("meet/gift-list")
    Call<BaseEntity<DatingGiftEntity>> getGiftList(@Query("type") int type, @Query("page") int page);

    @GET("meet/vip-info")
    Call<BaseEntity<DatingVipEntity>> getVipInfo();

    /** Opens the membership of plan {@code planId} with the billing order that paid it; answers valid_until. */
    @FormUrlEncoded
    @POST("meet/vip-buy")
    Call<BaseEntity<DatingVipEntity>> buyVip(@Field("plan_id") int planId, @Field("order_id") int orderId);
}
