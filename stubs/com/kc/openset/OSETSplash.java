// Stand-in for the OpenSet ad SDK (com.kc.openset): full-screen splash ads. With no ad network
// nothing is shown.
package com.kc.openset;

import android.app.Activity;

public class OSETSplash {
    private static final OSETSplash INSTANCE = new OSETSplash();

    public static OSETSplash getInstance() {
        return INSTANCE;
    }

    public void show(Activity activity, String posId) {
    }
}
