// Stand-in for the OpenSet ad SDK (com.kc.openset): rewarded videos. With no ad network every load
// reports onError("-1", "no ad") on the main thread, so no video is ever ready to show.
package com.kc.openset;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class OSETRewardVideo {
    private static final OSETRewardVideo INSTANCE = new OSETRewardVideo();
    private boolean verify;

    public static OSETRewardVideo getInstance() {
        return INSTANCE;
    }

    /** Whether rewards are checked with the ad server. */
    public void setVerify(boolean verify) {
        this.verify = verify;
    }

    public void load(Activity activity, String posId, OSETVideoListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onError("-1", "no ad"));
    }

    /** Shows the video loaded last; there is none without an ad network. */
    public void showAd(Activity activity) {
    }
}
