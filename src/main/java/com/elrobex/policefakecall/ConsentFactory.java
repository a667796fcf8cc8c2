package com.elrobex.policefakecall;

import android.content.Context;

import com.google.ads.consent.ConsentManager;
import com.medmobilelab.princess_fake_video_call.R;

public class ConsentFactory {

  /**
   * Creates a {@link com.google.ads.consent.ConsentManager}.
   *
   * @param context Context that will be used to create
   * {@link com.google.ads.consent.ConsentManager}
   * @return {@link com.google.ads.consent.ConsentManager} for the application.
   */
  public static ConsentManager createConsentManager(Context context) {
    // The single-letter builder calls take, in order, the context, a fixed hex string, the
    // caller's class name, and the privacy URL and publisher ID from resources.
    return new ConsentManager.Builder()
        .a(context)
        .a("B3EEABB8EE11C2BE770B684D95219ECB")
        .d(context.getClass().getName())
        // Add the privacy url
        .b(context.getResources().getString(R.string.privacy_url))
        .c(context.getResources().getString(R.string.publisher_id))
        .a(true).a();
  }
}
