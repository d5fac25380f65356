/*
 * Shows a screen-scaled logo, asks for ad consent once when needed, then opens the photo selection
 * screen. onCreate sizes the logo, builds the ConsentSDK instance and shows the consent flow only
 * when three things hold: no earlier consent is recorded, a network connection is up, and the
 * library places the user in the EEA. The consent callback records completion in private
 * preferences, so later launches go straight to allDone. allDone posts the handoff to
 * SelectActivity after a short delay.
 */
package maa.paint.effect;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.widget.RelativeLayout;

import com.ayoubfletcher.consentsdk.ConsentSDK;

import maa.paint.effect.photo.R;
import maa.paint.effect.sketch.photo.SelectActivity;

public class SplashActivity extends AppCompatActivity {


    private ConsentSDK consentSDK;
    Handler handler;
    int width, height;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Logo size and top offset scale from a 1080x1920 design. At width 720 the logo becomes
        // 351x326 pixels, and on a 1920-high screen the top margin is 550.
        width = getResources().getDisplayMetrics().widthPixels;
        height = getResources().getDisplayMetrics().heightPixels;

        ((RelativeLayout.LayoutParams) findViewById(R.id.logo).
                getLayoutParams()).width = (width * 527) / 1080;
        ((RelativeLayout.LayoutParams) findViewById(R.id.logo).
                getLayoutParams()).height = (width * 490) / 1080;
        ((RelativeLayout.LayoutParams) findViewById(R.id.logo).
                getLayoutParams()).setMargins(0, (550*height)/1920, 0, 0);

        initConsentSDK(this);




        // Because of short-circuit evaluation, the EEA location check only runs when no consent is
        // stored and the device is online.
        if (!isConsentDone() && isNetworkAvailable() && ConsentSDK.isUserLocationWithinEea(this)){
            consentSDK.checkConsent(new ConsentSDK.ConsentCallback() {
                @Override
                public void onResult(boolean isRequestLocationInEeaOrUnknown) {

                    // Whatever the result, the flag is stored, the library's dialog is closed and
                    // the app moves on, so this flow is not shown on later launches.
                    setPref();

                    ConsentSDK.Builder.dialog.dismiss();
                    allDone();
                }
            });

        }else {
            allDone();
        }



    }




    private void initConsentSDK(Context context) {
        consentSDK = new ConsentSDK.Builder(this)
                .addCustomLogTag("CUSTOM_TAG")
                .addPrivacyPolicy(getString(R.string.privacy_link))
                .addPublisherId(getString(R.string.admob_publisher_id))  // admob publisher id
                .build();
    }



    private void allDone() {

        handler = new Handler();
        // The handoff waits half a second. finish removes the splash from the back stack, so Back
        // from SelectActivity does not return here.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(SplashActivity.this, SelectActivity.class);
                startActivity(intent);
                finish();
            }
        }, 500);

    }


    void setPref() {
        SharedPreferences sharedPreferences = getSharedPreferences("consentpreff", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("isDone", true);
        editor.apply();
    }

    boolean isConsentDone() {
        SharedPreferences sharedPreferences = getSharedPreferences("consentpreff", MODE_PRIVATE);
        return sharedPreferences.getBoolean("isDone", false);
    }



    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // When there is no active network, getActiveNetworkInfo gives null, which counts as
        // offline.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }


}
