/*
 * Adds a header bar to the base activity: initHeader stores the header binding, shows the title,
 * and routes taps on the left and right icons to overridable handlers. By default the left icon
 * goes back and the right does nothing. setTitle updates both the activity title and the header
 * text through the stored binding, so initHeader must run before any setTitle call.
 */
package com.caldevik.app.activities.base;

import android.view.View;

import com.caldevik.app.databinding.ViewHeaderBinding;

public class VelitesHeaderBaseActivity extends VelitesBaseActivity {
    ViewHeaderBinding headerBinding;

    /*
        HEADER INITIALIZATION
     */
    public void onLeftIconClicked() {
        onBackPressed();
    }
    public void onRightIconClicked() { }

    /**
     * This method links the header navbar with its activity
     *
     * @param headerBinding Header binding
     * @param title         Header title
     */
    public void initHeader(ViewHeaderBinding headerBinding, String title) {
        this.headerBinding = headerBinding;
        super.setTitle(title);
        this.headerBinding.headerTitle.setText(title);
        this.headerBinding.headerLefticon.setOnClickListener(v -> {
            // A tap counts only while the icon is VISIBLE, so a subclass can switch an icon off by
            // changing its visibility alone.
            if (this.headerBinding.headerLefticon.getVisibility() == View.VISIBLE) {
                onLeftIconClicked();
            }
        });
        this.headerBinding.headerRighticon.setOnClickListener(v -> {
            if (this.headerBinding.headerRighticon.getVisibility() == View.VISIBLE) {
                onRightIconClicked();
            }
        });
    }

    public void setTitle(String title) {
        super.setTitle(title);
        this.headerBinding.headerTitle.setText(title);
    }
}
