/*
 * Retrofit calls over the user's coupons: a paged list narrowed by type and filter, and one form
 * post that deletes several coupons at once.
 */
package api;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.CouponEntity;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The user's coupons.
 */
public interface CouponApi {

    /**
     * type and filter go to the server unchanged.
     */
    @GET("coupon/list")
    Call<BaseEntity<CouponEntity>> getCouponList(@Query("type") int type, @Query("filter") int filter, @Query("page") int page);

    /** ids: the coupons' ids joined by ",". */
    @FormUrlEncoded
    @POST("coupon/delete")
    Call<BaseEntity<String>> deleteCoupons(@Field("ids") String ids);
}
