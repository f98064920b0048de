// Stand-in for the Leto/MGC mini-game SDK (com.mgc.leto.game.base), not served by any registry;
// turns a JSON body into request parameters. The vendor's signing and encryption with an auth key
// are not part of the stand-in: the JSON is sent as the "data" field and the auth key is empty.
package com.mgc.leto.game.base.http;

import com.kymjs.rxvolley.client.HttpParams;

public class HttpParamsBuild {
    private final HttpParams params = new HttpParams();

    public HttpParamsBuild(String json) {
        params.put("data", json);
    }

    public String getAuthkey() {
        return "";
    }

    public HttpParams getHttpParams() {
        return params;
    }
}
