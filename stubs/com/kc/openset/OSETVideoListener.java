// Stand-in for the OpenSet ad SDK (com.kc.openset): the events of a rewarded video ad.
package com.kc.openset;

public interface OSETVideoListener {
    /** The video is ready to show. */
    void onLoad();

    /** One ad source failed; others may still fill the slot. */
    void onItemError(String code, String message);

    /** No video could be had. */
    void onError(String code, String message);

    void onVideoStart();

    /** The reward is earned. */
    void onReward(String key);

    void onClose(String key);

    void onShow();

    void onVideoEnd(String key);

    void onClick();
}
