/*
 * Handles the start button of SearchActivity. It shows the spinner and the searching text, shows
 * an interstitial if one is ready, then asks the server for an online user. The same object
 * receives the Retrofit reply: it hides the spinner and either starts a call to the returned id or
 * shows a nobody-online or no-connection message.
 */
package common;

import android.view.View;

import java.util.Map;

import api.ApiClient;

import calleria.strangersvideocall.findgrilfriendvideocall.R;
import calleria.strangersvideocall.findgrilfriendvideocall.aKt.SearchActivity;

import data.PrefUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StartClickListener implements View.OnClickListener, Callback<Map<String, String>> {
    private final SearchActivity activity;

    public StartClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.progressView.setVisibility(View.VISIBLE);
        activity.searchText.setText(R.string.searching);
        // When no ad is loaded, the search goes ahead at once without waiting for one.
        if (activity.interstitialAd.isReady()) {
            activity.interstitialAd.showAd();
        }
        // The request runs asynchronously. The spinner stays visible until onResponse or onFailure
        // hides it.
        ApiClient.getInstance().getService().findOnline(PrefUtils.getUserId(activity)).enqueue(this);
    }

    @Override
    public void onResponse(Call<Map<String, String>> call, Response<Map<String, String>> response) {
        // A null body, which Retrofit gives for an HTTP error, means no opponent, as does a body
        // without an id key. For example, {} gives null and shows nobody_online.
        String opponentId = response.body() == null ? null : response.body().get("id");
        activity.progressView.setVisibility(View.GONE);
        if (opponentId == null) {
            activity.searchText.setText(R.string.nobody_online);
        } else {
            SearchActivity.startCall(activity, opponentId);
        }
    }

    /**
     * Network and conversion errors arrive here, not in onResponse.
     */
    @Override
    public void onFailure(Call<Map<String, String>> call, Throwable t) {
        activity.progressView.setVisibility(View.GONE);
        activity.searchText.setText(R.string.no_connection);
    }
}
