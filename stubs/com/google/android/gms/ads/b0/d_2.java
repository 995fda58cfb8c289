// Stand-in for the Google Mobile Ads SDK (obfuscated names): no ads are served.
package com.google.android.gms.ads.b0;

// The reward-video ad's listener.
public interface d_2 {

    void Y();

    // The viewer has earned the reward.
    void a(b_2 rewardItem);

    void L();

    // The ad has loaded.
    void d0();

    void Z();

    void a(int errorCode);

    void S();

    void M();
}
