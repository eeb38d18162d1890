package service;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.forum.newforum.PublishForumPageData;
import com.qianfanyun.base.entity.forum.newforum.PublishInitConfig;

import io.reactivex.Observable;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ForumService {

    /** A thread of mine as the publish screen edits it. */
    @GET("forum/publish-page")
    Observable<BaseEntity<PublishForumPageData>> getPublishForumPage(@Query("type") int type, @Query("tid") int tid);

    /** A board's publish settings. */
    @GET("forum/publish-init-config")
    Observable<BaseEntity<PublishInitConfig>> getPublishInitConfig(@Query("fid") int fid, @Query("type") int type, @Query("version") int version);

    /** Publishes the thread; the answer is its tid. */
    @POST("forum/post-new-thread")
    Call<BaseEntity<Integer>> postNewThread(@Body PublishForumPageData pageData);
}
