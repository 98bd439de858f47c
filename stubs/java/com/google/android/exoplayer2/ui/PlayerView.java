// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2, the old API the app calls): the view that
// holds a player. It shows no video and no control buttons, only a plain dark shutter; a tap shows
// or hides its (empty) controller and tells the controller visibility listener.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.Player;

public class PlayerView extends FrameLayout {

    private final View shutter;
    private Player player;
    private PlayerControlView.VisibilityListener controllerVisibilityListener;
    private boolean controllerVisible;

    public PlayerView(Context context) {
        this(context, null);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        shutter = new View(context);
        shutter.setBackgroundColor(Color.BLACK);
        addView(shutter, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setClickable(true);
    }

    /**
     * @param player the player to show, or null to detach it
     */
    public void setPlayer(Player player) {
        this.player = player;
    }

    public Player getPlayer() {
        return player;
    }

    public void setShutterBackgroundColor(int color) {
        shutter.setBackgroundColor(color);
    }

    /**
     * There are no rewind buttons, so the step is not used.
     */
    public void setRewindIncrementMs(int rewindMs) {
    }

    /**
     * There are no fast-forward buttons, so the step is not used.
     */
    public void setFastForwardIncrementMs(int fastForwardMs) {
    }

    public void setControllerVisibilityListener(PlayerControlView.VisibilityListener listener) {
        controllerVisibilityListener = listener;
    }

    @Override
    public boolean performClick() {
        controllerVisible = !controllerVisible;
        if (controllerVisibilityListener != null) {
            controllerVisibilityListener.onVisibilityChange(controllerVisible ? View.VISIBLE : View.GONE);
        }
        return super.performClick();
    }
}
