// Stand-in for the Easemob IM SDK (io.hyphenate:hyphenate-chat), whose AAR needs native libraries
// and fails to load on a JVM: the result of a call that talks to the IM server.
package com.hyphenate;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
