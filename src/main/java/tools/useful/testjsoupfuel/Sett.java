package tools.useful.testjsoupfuel;

/**
 * Static app settings read across the app; values are placeholders to be set before release.
 */
public class Sett {

  public static String contactMail = "@gmail.com";

    public static String Interstitial ="YOUR_FB_INTERSTITIAL_PLACEMENT_ID";/*----------add set ---->FB*/
    public static String admBanner = "YOUR_FB_BANNER_PLACEMENT_ID"; /*----------add set bannner ---->FB*/

    public static boolean supportRTL = false;
}
