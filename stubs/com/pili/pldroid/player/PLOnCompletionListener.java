// Stand-in for PLDroidPlayer (com.pili.pldroid.player), a vendor jar with a native decoder.
package com.pili.pldroid.player;

public interface PLOnCompletionListener {
    void onCompletion();
}
