// Stand-in for the ads SDK, which only loads a Dalvik dex and phones its maker, so it can't run
// here: no ad service is reachable, and every ad load reports an error through its listener.
package com.facebook.ads;

import android.content.Context;

/** A full-screen ad; it never loads, so it is never shown. */
public class InterstitialAd implements Ad {
    private final String placementId;
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (listener != null) {
            listener.onError(this, new AdError("No ad service for placement " + placementId));
        }
    }

    /**
     * Always false; the real SDK shows loaded ads.
     */
    public boolean show() {
        return false;
    }
}
