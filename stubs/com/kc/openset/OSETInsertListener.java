// Stand-in for the OpenSet ad SDK (com.kc.openset): the events of a timed interstitial ad.
package com.kc.openset;

public interface OSETInsertListener {
    /** The ad closed before its time was up. */
    void onClose();

    /** The ad stayed up for the whole time asked for; key identifies the view for reward checks. */
    void onTimeOver(String key);
}
