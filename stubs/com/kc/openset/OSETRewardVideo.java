// Stand-in for the OpenSet ad SDK (com.kc.openset): rewarded videos. There is no ad network: every
// load has a blank video of no length ready at once (onLoad on the main thread), and showing it
// plays it through: shown, started, ended, the reward earned, closed. What the reward is worth is
// the app's server's to decide (the app reports it there, signed).
package com.kc.openset;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class OSETRewardVideo {
    private static final OSETRewardVideo INSTANCE = new OSETRewardVideo();
    private final Handler main = new Handler(Looper.getMainLooper());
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
        loaded = listener;
        main.post(listener::onLoad);
    }

    /** Plays the video loaded last, once. */
    public void showAd(Activity activity) {
        OSETVideoListener listener = loaded;
        loaded = null;
        if (listener == null) return;
        main.post(() -> {
            listener.onShow();
            listener.onVideoStart();
            listener.onVideoEnd("");
            listener.onReward("");
            listener.onClose("");
        });
    }
}
