/*
 * A WebView that sizes its own height to the loaded page. When a page finishes loading, injected
 * JavaScript measures the body height and calls resize through the registered bridge, and resize
 * then sets the view's layout height on the UI thread. setupWebView must run before content loads,
 * because it stores the activity that resize relies on and installs the client and the bridge. It
 * also blocks long presses and drag scrolling and chooses forced dark mode.
 */
package com.caldevik.app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

public class WebviewAutoFit extends WebView {

    private Activity containerActivity;

    public WebviewAutoFit(Context context) {
        super(context);
    }

    public WebviewAutoFit(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WebviewAutoFit(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public WebviewAutoFit(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public WebviewAutoFit(Context context, AttributeSet attrs, int defStyleAttr, boolean privateBrowsing) {
        super(context, attrs, defStyleAttr, privateBrowsing);
    }

    public void setupWebView(Activity containerActivity, boolean hasDarkTheme){
        this.containerActivity = containerActivity;
        getSettings().setJavaScriptEnabled(true);
        setVerticalScrollBarEnabled(false);
        setHapticFeedbackEnabled(false);
        setOnLongClickListener(view -> true);
        setLongClickable(false);
        // Returning true for ACTION_MOVE consumes drag events, so the page cannot scroll inside
        // the view, while taps and other actions still reach the WebView.
        setOnTouchListener((view, motionEvent) -> motionEvent.getAction() == MotionEvent.ACTION_MOVE);

        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Runs after each page load. The measured height is in CSS pixels and is passed to
                // resize below.
                loadUrl("javascript:" +
                        "VelitesJSInterface.resize(document.body.getBoundingClientRect().height)");
                super.onPageFinished(view, url);
            }
        });

        // The bridge name must match the object name used in the injected script above.
        addJavascriptInterface(this, "VelitesJSInterface");
        // Force dark is set only on Android 10 and later, and only when the caller asks for a dark
        // theme. It then follows the system night mode, and an undefined mode is treated as day.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && hasDarkTheme) {
            int nightModeFlags = getResources().getConfiguration().uiMode &
                    Configuration.UI_MODE_NIGHT_MASK;
            switch (nightModeFlags) {
                case Configuration.UI_MODE_NIGHT_YES:
                    getSettings().setForceDark(WebSettings.FORCE_DARK_ON);
                    break;

                case Configuration.UI_MODE_NIGHT_UNDEFINED:
                case Configuration.UI_MODE_NIGHT_NO:
                    getSettings().setForceDark(WebSettings.FORCE_DARK_OFF);
                    break;
            }
        }
        // Zero is fully transparent, so the container background shows through.
        setBackgroundColor(0);
    }

    @JavascriptInterface
    public void resize(final float height) {
        // JavaScript bridge calls arrive off the UI thread, so the layout change is posted to it.
        // The height is converted to pixels, padded by 30 and the width is kept: a 200 px body at
        // density 2.75 gives 550 + 30 = 580 px.
        containerActivity.runOnUiThread(() -> {
            setLayoutParams(new LinearLayout.LayoutParams(getLayoutParams().width,
                    (int)(height * getResources().getDisplayMetrics().density) + 30));
        });
    }
}
