/*
 * Animates a view's width from its current size to a target by rewriting its layout width on each
 * frame.
 */
package com.caldevik.app.ui.animations;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class ResizeWidthAnimation extends Animation {
    private int mWidth;
    private int mStartWidth;
    private View mView;

    public ResizeWidthAnimation(View view, int width) {
        mView = view;
        mWidth = width;
        // The start width is captured at construction, so build the animation after the view has
        // been laid out.
        mStartWidth = view.getWidth();
    }
    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // Linear blend between start and target: going from 100 to 300 px at interpolatedTime 0.5
        // gives 100 + 200 × 0.5 = 200.
        int newWidth = mStartWidth + (int) (
                (mWidth - mStartWidth) * interpolatedTime);

        mView.getLayoutParams().width = newWidth;
        mView.requestLayout();
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
