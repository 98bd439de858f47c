/*
 * A bottom-button text view that styles itself in code the same way from every constructor: green
 * background, Open Sans white capitals centered, and vertical padding only. It starts disabled, so
 * whoever uses it must enable it before it reacts to clicks.
 */
package com.caldevik.app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.caldevik.app.R;

public class GreenBottomButton extends AppCompatTextView {

    public GreenBottomButton(Context context) {
        super(context);
        init();
    }

    public GreenBottomButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GreenBottomButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setBackgroundResource(R.drawable.green_bottom_button_background);
        // setTextAppearance resets the text attributes, so it has to run before the typeface and
        // color lines, or it would overwrite them.
        setTextAppearance(getContext(), android.R.style.TextAppearance);
        setTypeface(ResourcesCompat.getFont(getContext(), R.font.open_sans));
        setTextColor(ContextCompat.getColor(getContext(), R.color.always_white));
        setAllCaps(true);
        setGravity(Gravity.CENTER);
        int padding = getResources().getDimensionPixelSize(R.dimen.button_padding);
        // Horizontal padding is zero, so the text width is limited only by the view's own width.
        setPadding(0, padding, 0, padding);
        // Disabled from the start; callers must call setEnabled(true) before clicks are delivered.
        setEnabled(false);
    }
}
