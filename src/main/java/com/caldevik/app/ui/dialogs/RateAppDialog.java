/*
 * Asks the user to rate the app in a full-width dialog. The positive choice closes it and opens
 * the store page, and the other choice hands over to the activity's feedback popup.
 */
package com.caldevik.app.ui.dialogs;

import android.app.Dialog;
import android.text.Html;
import android.view.Window;
import android.view.WindowManager;

import com.caldevik.app.R;
import com.caldevik.app.activities.base.VelitesBaseActivity;
import com.caldevik.app.databinding.DialogRateAppBinding;
import com.caldevik.app.utils.ActivityLauncher;

public class RateAppDialog extends Dialog {

    DialogRateAppBinding binding;

    public RateAppDialog(VelitesBaseActivity context) {
        super(context);

        binding = DialogRateAppBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Set dialog layout parameter
        int displayWidth = context.getResources().getDisplayMetrics().widthPixels;
        Window window = getWindow();
        if (window != null) {
            window.setLayout(displayWidth, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        // The title string holds HTML markup, which fromHtml turns into styled text.
        binding.dialogRateappTitle.setText(Html.fromHtml(context.getString(R.string.dialog_rateapp_title)));
        binding.dialogRateappLoveit.setOnClickListener(view -> {
            dismiss();
            ActivityLauncher.openGooglePlay(context);
        });
        // The feedback popup is requested before this dialog closes, the reverse of the order used
        // for the positive button.
        binding.dialogRateappShouldImprove.setOnClickListener(view -> {
            context.showFeedbackPopup();
            dismiss();
        });
        setCancelable(true);

    }
}
