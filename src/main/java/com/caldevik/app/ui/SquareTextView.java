/*
 * A text view that measures normally and then makes itself square, using the larger of its
 * measured width and height for both sides.
 */
package com.caldevik.app.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class SquareTextView extends AppCompatTextView {
    public SquareTextView(Context context) {
        super(context);
    }

    public SquareTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // For example, 120×40 becomes 120×120. The result is not checked against the measure
        // specs, so it can exceed an AT_MOST bound.
        int size = Math.max(width, height);
        setMeasuredDimension(size, size);
    }
}
