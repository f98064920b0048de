// Stand-in for PLDroidPlayer (com.pili.pldroid.player), a vendor jar whose decoder is a native
// library. There is no decoder here: prepareAsync() reports onPrepared(0) on the main thread with
// no frames (no size change is reported), the duration and position stay 0, and start/pause only
// switch isPlaying; playback never completes on its own.
package com.pili.pldroid.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

public class PLMediaPlayer {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private PLOnCompletionListener onCompletionListener;
    private PLOnPreparedListener onPreparedListener;
    private PLOnVideoSizeChangedListener onVideoSizeChangedListener;
    private String dataSource;
    private Surface surface;
    private boolean prepared;
    private boolean playing;
    private boolean released;

    public PLMediaPlayer(Context context) {
    }

    public void setOnCompletionListener(PLOnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void setOnPreparedListener(PLOnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnVideoSizeChangedListener(PLOnVideoSizeChangedListener listener) {
        onVideoSizeChangedListener = listener;
    }

    public void setDataSource(String path) {
        dataSource = path;
        prepared = false;
        playing = false;
    }

    public void prepareAsync() {
        mainHandler.post(() -> {
            if (released || dataSource == null) return;
            prepared = true;
            if (onPreparedListener != null) onPreparedListener.onPrepared(0);
        });
    }

    public void start() {
        if (prepared && !released) playing = true;
    }

    public void pause() {
        playing = false;
    }

    public void stop() {
        playing = false;
        prepared = false;
    }

    public void release() {
        released = true;
        playing = false;
        prepared = false;
        mainHandler.removeCallbacksAndMessages(null);
    }

    public void seekTo(long position) {
    }

    public void setSurface(Surface surface) {
        this.surface = surface;
    }

    public void setVolume(float left, float right) {
    }

    public boolean isPlaying() {
        return playing;
    }

    public long getDuration() {
        return 0;
    }

    public long getCurrentPosition() {
        return 0;
    }
}
