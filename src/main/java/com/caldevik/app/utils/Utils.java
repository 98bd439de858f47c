package com.caldevik.app.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.caldevik.app.R;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Small helpers shared by the screens.
 */
public class Utils {

    // One number and one unit of an ISO-8601 period, e.g. "1M" in "P1M".
    private static final Pattern PERIOD_PART = Pattern.compile("(\\d+)([YMWD])");

    /*
        KEYBOARD
     */

    /**
     * Shows the keyboard for the view that has the focus in the activity.
     */
    public static void showKeyboard(Activity activity) {
        View focused = activity.getCurrentFocus();
        if (focused == null) return;
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(focused, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /*
        TEXT
     */

    /**
     * The "lang" that the requests carry: the device's language code, e.g. "es" or "en".
     */
    public static String getAppLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public static boolean isValidEmail(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * The extension of a file path or address, dot included, as found after its last slash:
     * "media/run.gif" gives ".gif", and "https://cdn.example.com/run" gives "".
     */
    public static String fileExtension(String path) {
        int dot = path.lastIndexOf(".");
        return dot > path.lastIndexOf("/") ? path.substring(dot) : "";
    }

    /*
        IMAGES
     */

    /**
     * Scales the bitmap down, keeping its proportions, until it fits in maxWidth x maxHeight. A
     * bitmap that already fits is returned as it is; null stays null.
     */
    public static Bitmap resizeBitmap(Bitmap bitmap, int maxWidth, int maxHeight) {
        if (bitmap == null || (bitmap.getWidth() <= maxWidth && bitmap.getHeight() <= maxHeight)) {
            return bitmap;
        }
        float ratio = Math.min((float) maxWidth / bitmap.getWidth(), (float) maxHeight / bitmap.getHeight());
        int width = Math.max(1, Math.round(bitmap.getWidth() * ratio));
        int height = Math.max(1, Math.round(bitmap.getHeight() * ratio));
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /*
        SUBSCRIPTIONS
     */

    /**
     * Length in days of an ISO-8601 period such as "P1M" or "P1Y": a year counts 365 days, a
     * month 30 and a week 7. Parts add up ("P1M15D" gives 45). Null or empty gives 0.
     */
    public static int getNumDays(String period) {
        if (period == null) return 0;
        int days = 0;
        Matcher matcher = PERIOD_PART.matcher(period);
        while (matcher.find()) {
            int number = Integer.parseInt(matcher.group(1));
            switch (matcher.group(2)) {
                case "Y":
                    days += number * 365;
                    break;
                case "M":
                    days += number * 30;
                    break;
                case "W":
                    days += number * 7;
                    break;
                default:
                    days += number;
                    break;
            }
        }
        return days;
    }

    /**
     * The free trial of a subscription as text for the subscription screen, e.g. "7-day free
     * trial" for "P1W", or null when the subscription has no trial.
     */
    public static String adaptTrialPeriod(Context context, String freeTrialPeriod) {
        int days = getNumDays(freeTrialPeriod);
        if (days <= 0) return null;
        return context.getString(R.string.choose_subscription_free_trial_days, days);
    }

    /*
        NETWORK
     */

    public static boolean hasConnectivity(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }
}
