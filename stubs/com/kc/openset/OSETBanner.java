// Stand-in for the OpenSet ad SDK (com.kc.openset): banner ads. With no ad network every request
// reports onError("-1", "no ad") on the main thread and leaves the container empty.
package com.kc.openset;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class OSETBanner {
    private static final OSETBanner INSTANCE = new OSETBanner();

    public static OSETBanner getInstance() {
        return INSTANCE;
    }

    public void show(Activity activity, FrameLayout container, String posId, OSETListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onError("-1", "no ad"));
    }
}
