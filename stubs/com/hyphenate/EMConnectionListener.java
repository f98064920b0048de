// Stand-in for the Easemob IM SDK: told when the connection to the IM server comes and goes.
package com.hyphenate;

public interface EMConnectionListener {
    void onConnected();

    void onDisconnected(int errorCode);
}
