// Stand-in for the ads SDK, which only loads a Dalvik dex and phones its maker, so it can't run
// here: no ad service is reachable, and every ad load reports an error through its listener.
package com.facebook.ads;

/** An ad whose events a listener is told of. */
public interface Ad {
}
