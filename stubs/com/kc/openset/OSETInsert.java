// Stand-in for the OpenSet ad SDK (com.kc.openset): timed interstitial ads. With no ad network every
// request reports onClose() on the main thread (closed early: no reward); unless a test has set
// OSETSDK.adsFilled, when the ad stays up its time and reports onTimeOver.
package com.kc.openset;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class OSETInsert {
    private static final OSETInsert INSTANCE = new OSETInsert();
    private boolean verify;

    public static OSETInsert getInstance() {
        return INSTANCE;
    }

    /** Whether rewards are checked with the ad server. */
    public void setVerify(boolean verify) {
        this.verify = verify;
    }

    /** time: seconds the ad must stay up; count: how many ads may be shown in that time. */
    public void show(Activity activity, String posId, int time, int count, OSETInsertListener listener) {
        if (OSETSDK.adsFilled) {
            String key = posId + "-" + System.currentTimeMillis();
            new Handler(Looper.getMainLooper()).post(() -> listener.onTimeOver(key));
        } else {
            new Handler(Looper.getMainLooper()).post(listener::onClose);
        }
    }
}
