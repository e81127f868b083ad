/*
 * Shows the ad container when its MREC ad loads. When loading fails it sets the container to GONE,
 * which also frees its space. Closing the ad leaves the layout as it is.
 */
package common;

import android.view.View;
import android.widget.LinearLayout;

import com.applovin.mediation.MaxAdListener;

public class MrecAdListener implements MaxAdListener {
    private final LinearLayout adsLayout;

    public MrecAdListener(LinearLayout adsLayout) {
        this.adsLayout = adsLayout;
    }

    @Override
    public void onAdLoaded() {
        adsLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdHidden() {
    }

    @Override
    public void onAdLoadFailed(String adUnitId, int errorCode) {
        adsLayout.setVisibility(View.GONE);
    }
}
