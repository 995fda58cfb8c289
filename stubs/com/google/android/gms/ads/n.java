// Stand-in for the Google Mobile Ads SDK (obfuscated names): no ads are served.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.b0.b_2;
import com.google.android.gms.ads.b0.c_2;
import com.google.android.gms.ads.b0.d_2;

public class n {

    // The reward-video ad.
    public static c_2 a(Context context) {
        return new RewardedVideoAd();
    }

    // A load completes on the main looper; showing the video rewards the viewer as it ends.
    private static class RewardedVideoAd implements c_2 {
        private final Handler handler = new Handler(Looper.getMainLooper());
        private d_2 listener;
        private boolean loaded;

        @Override
        public void a(d_2 listener) {
            this.listener = listener;
        }

        @Override
        public void a(String adUnitId, e_2 request) {
            // Always loads here; the real SDK can fail.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    loaded = true;
                    listener.d0();
                }
            });
        }

        @Override
        public boolean V() {
            return loaded;
        }

        @Override
        public void w() {
            // Rewards at once, without playing a video.
            loaded = false;
            listener.a(new b_2());
        }

        @Override
        public void a(Context context) {
        }

        @Override
        public void b(Context context) {
        }

        @Override
        public void c(Context context) {
        }
    }
}
