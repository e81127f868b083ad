/*
 * Retrofit callback used by SearchActivity.setStatus. It drops both the response and any failure
 * without effect.
 */
package calleria.strangersvideocall.findgrilfriendvideocall.aKt;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class StatusCallback implements Callback<Object> {
    @Override
    public final void onFailure(Call<Object> call, Throwable t) {
    }

    @Override
    public final void onResponse(Call<Object> call, Response<Object> response) {
    }
}
