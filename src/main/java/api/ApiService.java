package api;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ApiService {
    @GET("status")
    Call<Object> updateStatus(@Query("user_id") String userId, @Query("status") String status);

    /** {"id": "..."}: a random other online user; {} when there is none. */
    @GET("online")
    Call<Map<String, String>> findOnline(@Query("user_id") String userId);
}
