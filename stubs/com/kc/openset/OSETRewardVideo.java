// Stand-in for the OpenSet ad SDK (com.kc.openset): rewarded videos. With no ad network every load
// reports onError("-1", "no ad") on the main thread, so no video is ever ready to show; unless a test
// has set OSETSDK.adsFilled, when the video loads and plays through to its reward and closes.
package com.kc.openset;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class OSETRewardVideo {
    private static final OSETRewardVideo INSTANCE = new OSETRewardVideo();
    private boolean verify;
    private OSETVideoListener loaded;

    public static OSETRewardVideo getInstance() {
        return INSTANCE;
    }

    /** Whether rewards are checked with the ad server. */
    public void setVerify(boolean verify) {
        this.verify = verify;
    }

    public void load(Activity activity, String posId, OSETVideoListener listener) {
        if (!OSETSDK.adsFilled) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onError("-1", "no ad"));
            return;
        }
        loaded = listener;
        new Handler(Looper.getMainLooper()).post(listener::onLoad);
    }

    /** Shows the video loaded last; there is none without an ad network. */
    public void showAd(Activity activity) {
        OSETVideoListener listener = loaded;
        loaded = null;
        if (listener == null) return;
        String key = "reward-" + System.currentTimeMillis();
        Handler main = new Handler(Looper.getMainLooper());
        main.post(listener::onShow);
        main.post(listener::onVideoStart);
        main.post(() -> listener.onVideoEnd(key));
        main.post(() -> listener.onReward(key));
        main.post(() -> listener.onClose(key));
    }
}
