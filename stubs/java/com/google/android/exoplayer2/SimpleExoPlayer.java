// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2, the old API the app calls): a player that
// keeps its state and plays nothing. Preparing it with any source makes it ready at once; its
// position moves only by seekTo. Listeners hear state changes on the main looper.
package com.google.android.exoplayer2;

import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.video.VideoListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SimpleExoPlayer implements Player {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<EventListener> listeners = new CopyOnWriteArrayList<>();
    private boolean playWhenReady;
    private int playbackState = STATE_IDLE;
    private long positionMs;
    private int repeatMode = REPEAT_MODE_OFF;
    private float volume = 1f;
    private boolean released;

    SimpleExoPlayer() {
    }

    @Override
    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(EventListener listener) {
        listeners.remove(listener);
    }

    /**
     * No video is ever shown, so a video listener hears nothing.
     */
    public void addVideoListener(VideoListener listener) {
    }

    /**
     * The source is never read: the player is ready at once.
     */
    public void prepare(MediaSource mediaSource) {
        setPlaybackState(STATE_READY);
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady != playWhenReady) {
            this.playWhenReady = playWhenReady;
            notifyStateChanged();
        }
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public int getPlaybackState() {
        return playbackState;
    }

    @Override
    public void seekTo(long positionMs) {
        this.positionMs = positionMs;
    }

    @Override
    public long getCurrentPosition() {
        return positionMs;
    }

    @Override
    public void setRepeatMode(int repeatMode) {
        this.repeatMode = repeatMode;
    }

    @Override
    public int getRepeatMode() {
        return repeatMode;
    }

    /**
     * @param volume 0 (muted) to 1
     */
    public void setVolume(float volume) {
        this.volume = volume;
    }

    public float getVolume() {
        return volume;
    }

    @Override
    public void stop() {
        setPlaybackState(STATE_IDLE);
    }

    /**
     * The player is then idle and tells its listeners nothing more.
     */
    @Override
    public void release() {
        released = true;
        playbackState = STATE_IDLE;
        listeners.clear();
    }

    public boolean isReleased() {
        return released;
    }

    private void setPlaybackState(int playbackState) {
        if (!released && this.playbackState != playbackState) {
            this.playbackState = playbackState;
            notifyStateChanged();
        }
    }

    private void notifyStateChanged() {
        boolean playWhenReadyNow = playWhenReady;
        int stateNow = playbackState;
        mainHandler.post(() -> {
            for (EventListener listener : listeners) {
                listener.onPlayerStateChanged(playWhenReadyNow, stateNow);
            }
        });
    }
}
