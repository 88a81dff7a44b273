// Stand-in for the ad SDK's AdView (an ad service, not rebuilt here): a plain empty view of the
// banner's height that keeps its placement id. It reaches no network and shows no ad.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private final String placementId;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        setMinimumHeight(Math.round(adSize.getHeight() * context.getResources().getDisplayMetrics().density));
    }

    public String getPlacementId() {
        return placementId;
    }

    /** No ad is served here: nothing is loaded. */
    public void loadAd() {
    }

    public AdViewLoadConfigBuilder buildLoadAdConfig() {
        return new AdViewLoadConfigBuilder();
    }

    /** Collects the load settings; the stand-in loads nothing, so they are not used. */
    public class AdViewLoadConfigBuilder {
        public AdViewLoadConfigBuilder withAdListener(AdListener adListener) {
            // The listener is not kept, so none of its callbacks ever runs, unlike the SDK, which
            // reports loads and errors to it.
            return this;
        }
    }
}
