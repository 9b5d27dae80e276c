/*
 * Splash screen that checks connectivity, starts OneSignal push notifications, and after
 * SPLASH_DISPLAY_LENGTH milliseconds opens New_dem and finishes itself. The timer runs whether or
 * not the device is online. Any offline dialog is kept in alert so that onDestroy can dismiss it.
 * Right-to-left layout is forced only when Sett.supportRTL is true.
 */
package tools.useful.testjsoupfuel;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import com.onesignal.OneSignal;

public class SplashActivity extends Activity {


    /**
     * Delay in milliseconds before New_dem opens: 3000 gives a three-second splash.
     */
    private int SPLASH_DISPLAY_LENGTH = 3000;

    Button start;
    ProgressBar progressBar;
    private static final String TAG = "SplashActivity----" + " : ";
    private AlertDialog alert;

    /**
     * Returns true only when an active network is connected or connecting and the mobile or the
     * Wi-Fi network is connected or connecting; every other path returns false.
     */
    public boolean connexionInternet(Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();

        if (activeNetInfo != null && activeNetInfo.isConnectedOrConnecting()) {
            NetworkInfo mobNetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            NetworkInfo wifiNetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if ((mobNetInfo != null && mobNetInfo.isConnectedOrConnecting())
                    || (wifiNetInfo != null && wifiNetInfo.isConnectedOrConnecting())) {
                return true;
            }
        } else {
                return false;
        }
        return false;


    }

    private void verifierConnexion() {
        if (!connexionInternet(SplashActivity.this)) {

            // Holding the shown dialog lets onDestroy dismiss it.
            alert = showAlert(SplashActivity.this).show();
        }
    }

    public AlertDialog.Builder showAlert(final Context context) {

        AlertDialog.Builder adb = new AlertDialog.Builder(context);
        adb.setTitle("Can't fetch Data.");
        adb.setMessage("\u00a0 Check Internet connection");
        adb.setNegativeButton("Retry", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface arg0, int arg1) {


                // Retry re-checks and, while still offline, shows a new dialog and stores it in
                // alert, replacing the previous reference.
                verifierConnexion();
            }
        });
        return adb;
    }




    @Override
    protected void onCreate(Bundle saveIntanceState) {
        super.onCreate(saveIntanceState);

        setContentView(R.layout.activity_splash);
        if (Sett.supportRTL) {
            forceRTLIfSupported();
        }
        verifierConnexion();

        OneSignal
                .startInit(this)
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .init();


        // The no-argument Handler posts to this thread's looper, so run executes on the main
        // thread after the delay. finish removes the splash, so Back does not return to it.
        new Handler().postDelayed(new Runnable() {

            /*
             * Showing splash screen with a timer.
             */

            @Override
            public void run() {

                Intent starting = new Intent(SplashActivity.this,
                        New_dem.class);
                startActivity(starting);
                finish();

            }
        }, SPLASH_DISPLAY_LENGTH);
    }


    @Override
    protected void onDestroy() {
        // The offline dialog may still show when the timer finishes this screen.
        if (alert != null) {
            alert.dismiss();
        }
        super.onDestroy();
    }

    /**
     * setLayoutDirection exists from API 17. The annotation only informs lint; it is not a runtime
     * version check.
     */
    @TargetApi(17)
    private void forceRTLIfSupported()
    {
        getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
    }






}
