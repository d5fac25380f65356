// Stands in for the ad-consent SDK (com.ayoubfletcher.consentsdk); no consent server is reached.
package com.ayoubfletcher.consentsdk;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.util.Log;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;

public class ConsentSDK {

    private static boolean userLocationWithinEea = false;

    private final Context context;
    private final String logTag, privacyPolicy, publisherId;

    public interface ConsentCallback {
        void onResult(boolean isRequestLocationInEeaOrUnknown);
    }

    public static class Builder {
        public static AlertDialog dialog;

        private final Context context;
        private String logTag, privacyPolicy, publisherId;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder addCustomLogTag(String logTag) {
            this.logTag = logTag;
            return this;
        }

        public Builder addPrivacyPolicy(String privacyPolicy) {
            this.privacyPolicy = privacyPolicy;
            return this;
        }

        public Builder addPublisherId(String publisherId) {
            this.publisherId = publisherId;
            return this;
        }

        public ConsentSDK build() {
            return new ConsentSDK(context, logTag, privacyPolicy, publisherId);
        }
    }

    private ConsentSDK(Context context, String logTag, String privacyPolicy, String publisherId) {
        this.context = context;
        this.logTag = logTag;
        this.privacyPolicy = privacyPolicy;
        this.publisherId = publisherId;
    }

    /** There is no location lookup here: false unless a test has set it. */
    public static boolean isUserLocationWithinEea(Context context) {
        return userLocationWithinEea;
    }

    /** For tests only: what isUserLocationWithinEea answers. */
    public static void setUserLocationWithinEea(boolean withinEea) {
        userLocationWithinEea = withinEea;
    }

    public void checkConsent(final ConsentCallback callback) {
        Log.d(logTag, "Asking for ad consent");
        Builder.dialog = new AlertDialog.Builder(context)
                .setTitle("Your privacy")
                .setMessage("Ads (publisher " + publisherId + ") may use data about you. Privacy policy: "
                        + privacyPolicy)
                .setCancelable(false)
                .setPositiveButton("Agree", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        callback.onResult(userLocationWithinEea);
                    }
                })
                .create();
        Builder.dialog.show();
        TextView message = (TextView) Builder.dialog.findViewById(android.R.id.message);
        Linkify.addLinks(message, Linkify.WEB_URLS);
        message.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Ignores the context and any stored consent and returns an empty request, whereas the library
     * adds a non-personalised-ads extra when personalised ads were not agreed to.
     */
    public static AdRequest getAdRequest(Context context) {
        return new AdRequest();
    }
}
