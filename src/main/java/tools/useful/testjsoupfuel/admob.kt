/*
 * Loads Facebook Audience Network ads: a 50-dp banner added to a layout the caller supplies, and
 * an interstitial that shows itself as soon as it loads. Both paths build the ad from an id in
 * Sett, attach a listener, register test device hashes with AdSettings and only then call loadAd,
 * so the listener is in place before any callback can run. The singleton keeps the latest banner
 * and interstitial in lateinit fields, and each call replaces them.
 */
package tools.useful.testjsoupfuel

import android.app.Activity
import android.util.Log
import android.widget.LinearLayout
import android.widget.Toast

import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdListener
import com.facebook.ads.AdSettings
import com.facebook.ads.AdSize
import com.facebook.ads.AdView
import com.facebook.ads.InterstitialAd
import com.facebook.ads.InterstitialAdListener

object admob{
    /**
     * Reading this before admobBannerCall has run throws UninitializedPropertyAccessException.
     */
    lateinit var adView: AdView
    var nbShowInterstitial = 3
    var nbShowInterstitial2 = 3
    var mCount = -1
    var mCount2 = -1
    fun getBannerId(): String {
        return Sett.admBanner
    }

    fun admobBannerCall(acitivty: Activity, linerlayout: LinearLayout) {
        // Each call builds a new view and adds it, so calling twice leaves two banners in the same
        // layout.
        adView = AdView(acitivty, Sett.admBanner,AdSize.BANNER_HEIGHT_50)

        linerlayout.addView(adView)
        adView.setAdListener(object : AdListener {
            override fun onAdClicked(ad: Ad) {
            }

            override fun onLoggingImpression(ad: Ad) {
            }

            override fun onError(ad: Ad, error: AdError) {
            }

            override fun onAdLoaded(ad: Ad) {
            }
        })
        // Registering these hashes before loadAd lets requests from those devices get test ads.
        AdSettings.addTestDevice("TEST_DEVICE_HASH_1");

        AdSettings.addTestDevice("TEST_DEVICE_HASH_2");

        AdSettings.addTestDevice("TEST_DEVICE_HASH_3");

        AdSettings.addTestDevice("TEST_DEVICE_HASH_4");
        adView.loadAd();
    }
    lateinit var mInterstitalAd: InterstitialAd
    /**
     * The ad is built on the application context, but the error toast still uses the activity that
     * the listener captures.
     */
    fun inter_Fb(activity:Activity){
        val appContext = activity.applicationContext
        mInterstitalAd = InterstitialAd(appContext, Sett.Interstitial)
        val listener: InterstitialAdListener = object : InterstitialAdListener {
            override fun onInterstitialDisplayed(ad: Ad) {
                // Interstitial ad displayed callback
            }

            override fun onInterstitialDismissed(ad: Ad) {
                // Interstitial dismissed callback
            }

            override fun onError(ad: Ad, adError: AdError) {
                // Ad error callback
                Toast.makeText(activity, "Error: " + adError.getErrorMessage(), Toast.LENGTH_LONG).show()
                Log.d("log_mylog_ad",adError.getErrorMessage())
            }

            // Calling show here means every successful load is displayed at once, so inter_Fb
            // needs no separate show step.
            override fun onAdLoaded(ad: Ad) {
                // Interstitial ad is loaded and ready to be displayed
                Toast.makeText(appContext, "Ad loaded!", Toast.LENGTH_LONG).show()
                // Show the ad

                mInterstitalAd.show()
            }

            override fun onAdClicked(ad: Ad) {
                // Ad clicked callback
            }

            override fun onLoggingImpression(ad: Ad) {
                // Ad impression logged callback
                Toast.makeText(appContext, "Impression logged!", Toast.LENGTH_LONG).show()
            }
        }
        mInterstitalAd.setAdListener(listener)

          AdSettings.addTestDevice("TEST_DEVICE_HASH_1");

        AdSettings.addTestDevice("TEST_DEVICE_HASH_2");

        AdSettings.addTestDevice("TEST_DEVICE_HASH_3");

        AdSettings.addTestDevice("TEST_DEVICE_HASH_4");

         AdSettings.addTestDevice("TEST_DEVICE_HASH_5");


        mInterstitalAd.loadAd()
    }


}
