// Stand-in for the OpenSet ad SDK (com.kc.openset): the events of a banner ad.
package com.kc.openset;

public interface OSETListener {
    void onShow();

    /** No ad could be shown. */
    void onError(String code, String message);

    void onClick();

    void onClose();

    /** One ad source failed; others may still fill the slot. */
    void onItemError(String code, String message);
}
