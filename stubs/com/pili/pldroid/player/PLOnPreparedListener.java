// Stand-in for PLDroidPlayer (com.pili.pldroid.player): told when a source is ready to play.
package com.pili.pldroid.player;

public interface PLOnPreparedListener {
    /** preparedTime: how long preparing took, in ms. */
    void onPrepared(int preparedTime);
}
