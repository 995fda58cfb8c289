// Stand-in for the Google Mobile Ads SDK (obfuscated names): no ads are served.
package com.google.android.gms.ads;

// An ad request.
public class e_2 {

    public static class a_2 {

        public e_2 a() {
            return new e_2();
        }
    }
}
