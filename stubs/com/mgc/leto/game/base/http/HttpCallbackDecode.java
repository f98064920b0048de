// Stand-in for the Leto/MGC mini-game SDK (com.mgc.leto.game.base), not served by any registry;
// a response callback that would decrypt the game server's answer with the request's auth key
// (the stand-in has no encryption, see HttpParamsBuild).
package com.mgc.leto.game.base.http;

import com.kymjs.rxvolley.client.HttpCallback;

public abstract class HttpCallbackDecode extends HttpCallback {
    private boolean showTs;
    private String authkey;

    /** Whether a toast tells the user about failures. */
    public void setShowTs(boolean showTs) {
        this.showTs = showTs;
    }

    public void setAuthkey(String authkey) {
        this.authkey = authkey;
    }
}
