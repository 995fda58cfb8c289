// Stand-in for the Google Mobile Ads SDK (obfuscated names): no ads are served.
package com.google.android.gms.ads.b0;

import android.content.Context;

import com.google.android.gms.ads.e_2;

// The reward-video ad.
public interface c_2 {

    void a(d_2 listener);

    // Loads the ad of this unit id.
    void a(String adUnitId, e_2 request);

    // Whether it is loaded.
    boolean V();

    // Shows it.
    void w();

    // Resume, destroy and pause.
    void a(Context context);

    void b(Context context);

    void c(Context context);
}
