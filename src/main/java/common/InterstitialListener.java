/*
 * Runs the interstitial's load cycle for SearchActivity. A successful load clears the failure
 * count, and closing a shown ad starts loading the next one. A failed load posts this same object
 * as the retry task.
 */
package common;

import android.os.Handler;

import com.applovin.mediation.MaxAdListener;

import calleria.strangersvideocall.findgrilfriendvideocall.aKt.SearchActivity;

/**
 * A failed load is retried after 2, 4, ... 64 s, counted in SearchActivity.pendingCount.
 */
public class InterstitialListener implements MaxAdListener, Runnable {
    private final SearchActivity activity;

    public InterstitialListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        activity.pendingCount = 0;
    }

    @Override
    public void onAdHidden() {
        // Reloads right after the ad closes, so an ad can be ready for the next search.
        run();
    }

    @Override
    public void onAdLoadFailed(String adUnitId, int errorCode) {
        activity.pendingCount++;
        // The delay doubles with each failure and caps at 1000 << 6. Count 1 gives 2000 ms and
        // count 6 or more gives 64000 ms. Only onAdLoaded resets the count.
        new Handler().postDelayed(this, 1000L << Math.min(6, activity.pendingCount));
    }

    @Override
    public void run() {
        activity.interstitialAd.loadAd();
    }
}
