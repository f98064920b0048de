// Stand-in for PLDroidPlayer (com.pili.pldroid.player): told the size of the video's frames.
package com.pili.pldroid.player;

public interface PLOnVideoSizeChangedListener {
    void onVideoSizeChanged(int width, int height);
}
