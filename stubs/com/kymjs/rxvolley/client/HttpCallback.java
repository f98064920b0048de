// Stand-in for RxVolley (com.kymjs.rxvolley): told, on the main thread, how a request ended.
package com.kymjs.rxvolley.client;

public abstract class HttpCallback {
    public void onSuccess(String body) {
    }

    /** errorNo: the HTTP status, or -1 when no response came. */
    public void onFailure(int errorNo, String strMsg) {
    }

    public void onFinish() {
    }
}
