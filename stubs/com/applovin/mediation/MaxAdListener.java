// Stand-in for the AppLovin MAX ad listener.
package com.applovin.mediation;

public interface MaxAdListener {
    void onAdLoaded();

    void onAdHidden();

    void onAdLoadFailed(String adUnitId, int errorCode);
}
