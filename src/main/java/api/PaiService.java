package api;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.pai.PaiChatEntity;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface PaiService {
    @FormUrlEncoded
    @POST("pai/say-hello")
    Call<BaseEntity<PaiChatEntity.PaiChatData>> sayHello(@Field("uid") int uid, @Field("text_id") int textId, @Field("type") int type);
}
