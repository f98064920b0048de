// Stand-in for PLDroidPlayer (com.pili.pldroid.player): the states a player goes through.
package com.pili.pldroid.player;

public enum PlayerState {
    IDLE,
    PREPARED,
    PLAYING,
    PAUSED,
    COMPLETED
}
