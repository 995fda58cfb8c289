// Stand-in for the Google Mobile Ads SDK (obfuscated names): no ads are served.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

// The interstitial ad: a load completes on the main looper, showing it closes it at once.
public class k {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private c_2 listener;
    private boolean loaded;

    public k(Context context) {
    }

    // Takes the ad unit id.
    public void a(String adUnitId) {
    }

    public void a(e_2 request) {
        // Always loads here; the real SDK can fail.
        handler.post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                listener.M();
            }
        });
    }

    public void a(c_2 listener) {
        this.listener = listener;
    }

    public boolean b() {
        return loaded;
    }

    /**
     * Closes at once, unlike a real interstitial.
     */
    public void c() {
        loaded = false;
        listener.J();
    }
}
