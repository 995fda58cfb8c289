// Stand-in for the Google Mobile Ads SDK (obfuscated names): no ads are served.
package com.google.android.gms.ads;

// The interstitial's listener.
public class c_2 {

    // The shown ad has closed.
    public void J() {
    }

    // The ad has loaded.
    public void M() {
    }
}
