// Stand-in for the Google Mobile Ads SDK (obfuscated names): no ads are served.
package com.google.android.gms.ads.b0;

// The reward item.
public class b_2 {
}
