// Stand-in for the Google Mobile Ads SDK (obfuscated names): no ads are served, the calls complete at once.
package com.google.android.gms.ads.b0;

// The reward item.
public class b_2 {
}
