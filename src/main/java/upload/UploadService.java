package upload;

import com.qianfanyun.base.entity.BaseEntity;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface UploadService {
    /** Stores a file's bytes; the answer is its address. */
    @POST("upload/file")
    Call<BaseEntity<String>> upload(@Query("name") String name, @Body RequestBody file);
}
