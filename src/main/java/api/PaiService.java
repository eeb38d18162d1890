/*
 * Retrofit calls of the moments area: sending a greeting to a user, reading the AI declaration
 * items, and loading a page of the moments home. sayHello answers PaiChatData, the type that
 * GreetMessageHelper.sendGreetMessage takes to pass the greeting on as a chat message.
 */
package api;

import com.qianfanyun.base.entity.AiDeclarationItem;
import com.qianfanyun.base.entity.BaseEntity;
import com.pelmevex.app21751.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.pai.PaiChatEntity;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface PaiService {
    @FormUrlEncoded
    @POST("pai/say-hello")
    Call<BaseEntity<PaiChatEntity.PaiChatData>> sayHello(@Field("uid") int uid, @Field("text_id") int textId, @Field("type") int type);

    @GET("pai/ai-declaration-list")
    Call<BaseEntity<List<AiDeclarationItem>>> getAiDeclarations();

    /** The moments page: its head modules and a page of tab 1 (all) or tab 2 (followed users). */
    @GET("pai/home")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getModuleData(@Query("tab") int tab, @Query("page") int page, @Query("cursor") int cursor);
}
