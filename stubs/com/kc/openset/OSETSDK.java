// Stand-in for the OpenSet ad SDK (com.kc.openset), not served; the app refers to it by minified
// names. There is no ad network here: init reports an error to its listener, and every ad slot
// reports that it has no ad (see OSETBanner, OSETInsert, OSETRewardVideo, OSETSplash), so the app
// goes on without ads. Only test code sets [adsFilled] to have rewarded videos and interstitials
// play through to their reward.
package com.kc.openset;

import android.app.Application;

import com.kc.openset.listener.OSETInitListener;

public class OSETSDK {
    private static final OSETSDK INSTANCE = new OSETSDK();

    /** Set by tests only: rewarded videos and interstitials play to the end and earn their reward. */
    public static boolean adsFilled = false;

    public static OSETSDK getInstance() {
        return INSTANCE;
    }

    public void init(Application application, String appId, OSETInitListener listener) {
        if (listener != null) listener.onError("ad network not available");
    }

    /** Sets up the novel-reading ad placement; nothing to set up without an ad network. */
    public void initNovel(Application application, String novelId) {
    }
}
