/*
 * Lazily builds one shared Retrofit service for ApiService. Its base URL comes from a string
 * resource read through AppContext, it converts JSON with Gson, and it posts callbacks to the main
 * thread. getInstance is synchronized, so concurrent first calls build the service only once.
 */
package api;

import android.os.Handler;
import android.os.Looper;

import app.AppContext;

import calleria.strangersvideocall.findgrilfriendvideocall.R;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    private static ApiClient instance;
    private final ApiService service;

    private ApiClient() {
        // AppContext must already hold a context here, because the base URL is read from
        // resources.
        service = new Retrofit.Builder()
                .baseUrl(AppContext.get().getString(R.string.api_base_url))
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build()
                .create(ApiService.class);
    }

    public static synchronized ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    public ApiService getService() {
        return service;
    }
}
