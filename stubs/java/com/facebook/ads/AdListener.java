// Stand-in for the ads SDK, which only loads a Dalvik dex and phones its maker, so it can't run
// here: no ad service is reachable, and every ad load reports an error through its listener.
package com.facebook.ads;

/** Told what happens to an ad. */
public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
