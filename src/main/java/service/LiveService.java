/*
 * Declares two form-encoded Retrofit POSTs that each answer a LiveEntity. startLive sends the
 * orientation and cover, and stopLive names the live by its live_id. Each returns a Call that is
 * not sent until executed or enqueued.
 */
package service;

import com.pelmevex.app21751.entity.live.LiveEntity;
import com.qianfanyun.base.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Starting and ending the signed-in user's live.
 */
public interface LiveService {
    @FormUrlEncoded
    @POST("live/start")
    Call<BaseEntity<LiveEntity>> startLive(@Field("orientation") int orientation, @Field("cover") String cover);

    @FormUrlEncoded
    @POST("live/stop")
    Call<BaseEntity<LiveEntity>> stopLive(@Field("live_id") int liveId);
}
