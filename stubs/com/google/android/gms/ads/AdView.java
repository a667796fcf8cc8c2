/*
 * Stand-in for the ad service's banner view, which is not served: a view that layouts hold. It
 * keeps the request it is given and logs it; it shows no ad and calls no network.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class AdView extends View {
    private AdRequest request;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only stores and logs the request; the real AdView fetches and shows an ad.
     */
    public void loadAd(AdRequest request) {
        this.request = request;
        Log.i("Ads", "Banner requested for test devices " + request.testDevices);
    }
}
