package api;

import com.pelmevex.app21751.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.BaseEntity;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/** A column's content. */
public interface ContentApi {

    /** What the column of a tab shows (its ext: target_id, content_type, link, title). */
    @GET("column/content")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getTopNovelOrVideoData(@Query("tab_id") int tabId, @Query("channel_id") int channelId,
                                                                       @Query("page") int page, @Query("since_id") String sinceId,
                                                                       @Query("city") String city, @QueryMap Map<String, String> params);
}
