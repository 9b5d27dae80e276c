// Stand-in for the ads SDK, which only loads a Dalvik dex and phones its maker, so it can't run
// here: no ad service is reachable, and every ad load reports an error through its listener.
package com.facebook.ads;

/** Test devices are for the ad service, which is not here; they are only logged. */
public class AdSettings {
    public static void addTestDevice(String deviceHash) {
        android.util.Log.d("AdSettings", "test device " + deviceHash);
    }
}
