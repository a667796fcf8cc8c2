/*
 * Stand-in for the ad-consent helper that the screens' ad calls go through, which is not served.
 * It keeps what it is given, hands a banner an AdRequest through AdView.loadAd, and logs each
 * interstitial request; it shows nothing and calls no network.
 */
package com.google.ads.consent;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class ConsentManager {
    private final Context context;
    private final String testDevice;
    private final String callerName;
    private final String privacyUrl;
    private final String publisherId;
    private final boolean debug;
    private int appUnitId;
    private int interstitialUnitId;
    private int rewardedVideoUnitId;

    private ConsentManager(Builder builder) {
        context = builder.context;
        testDevice = builder.testDevice;
        callerName = builder.callerName;
        privacyUrl = builder.privacyUrl;
        publisherId = builder.publisherId;
        debug = builder.debug;
    }

    /** Sets the app's unit id, a string resource. */
    public void a(int appUnitId) {
        this.appUnitId = appUnitId;
    }

    /** Sets the interstitial unit id, a string resource. */
    public void b(int interstitialUnitId) {
        this.interstitialUnitId = interstitialUnitId;
    }

    /** Sets the rewarded video unit id, a string resource. */
    public void c(int rewardedVideoUnitId) {
        this.rewardedVideoUnitId = rewardedVideoUnitId;
    }

    /** Loads a banner into the view. */
    public void a(AdView adView) {
        adView.loadAd(new AdRequest.Builder().addTestDevice(testDevice).build());
    }

    /** Asks for an interstitial. */
    public void a() {
        Log.i("Ads", "Interstitial requested by " + callerName + " for "
                + context.getString(interstitialUnitId));
    }

    public static class Builder {
        private Context context;
        private String testDevice;
        private String callerName;
        private String privacyUrl;
        private String publisherId;
        private boolean debug;

        public Builder a(Context context) {
            this.context = context;
            return this;
        }

        public Builder a(String testDevice) {
            this.testDevice = testDevice;
            return this;
        }

        public Builder d(String callerName) {
            this.callerName = callerName;
            return this;
        }

        public Builder b(String privacyUrl) {
            this.privacyUrl = privacyUrl;
            return this;
        }

        public Builder c(String publisherId) {
            this.publisherId = publisherId;
            return this;
        }

        public Builder a(boolean debug) {
            this.debug = debug;
            return this;
        }

        public ConsentManager a() {
            return new ConsentManager(this);
        }
    }
}
