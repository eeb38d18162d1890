package api;

import com.qianfanyun.base.entity.AiDeclarationItem;
import com.qianfanyun.base.entity.BaseEntity;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;

public interface PaiService {
    @GET("pai/ai-declaration-list")
    Call<BaseEntity<List<AiDeclarationItem>>> getAiDeclarations();
}
