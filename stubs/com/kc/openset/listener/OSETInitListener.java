// Stand-in for the OpenSet ad SDK (com.kc.openset), not served; the app refers to it by minified
// names. Told how SDK start-up went.
package com.kc.openset.listener;

public interface OSETInitListener {
    void onSuccess();

    void onError(String message);
}
