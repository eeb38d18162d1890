/*
 * Declares one Retrofit form post to forum/thumbs-up that likes or unlikes a thread; along with
 * the flag it sends touid, tid, a content text and a type, and answers a ThumbsUpEntity.
 */
package api;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.forum.ThumbsUpEntity;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ThumbsUpApi {
    /** is_like 1 likes the thread, 0 takes the like back. */
    @FormUrlEncoded
    @POST("forum/thumbs-up")
    Call<BaseEntity<ThumbsUpEntity>> thumbsUp(@Field("is_like") int isLike, @Field("touid") String toUid, @Field("tid") String tid,
                                              @Field("content") String content, @Field("type") int type);
}
