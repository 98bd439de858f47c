/*
 * Collects free-text feedback in a full-width dialog and passes it to the owning activity's
 * sendAppFeedback when submitted. A text watcher keeps the send button enabled only while the
 * field holds text.
 */
package com.caldevik.app.ui.dialogs;

import android.app.Dialog;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Window;
import android.view.WindowManager;

import com.caldevik.app.R;
import com.caldevik.app.activities.base.VelitesBaseActivity;
import com.caldevik.app.databinding.DialogSendFeedbackBinding;

public class SendFeedbackDialog extends Dialog {

    DialogSendFeedbackBinding binding;

    public SendFeedbackDialog(VelitesBaseActivity context) {
        super(context);

        binding = DialogSendFeedbackBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Set dialog layout parameter
        int displayWidth = context.getResources().getDisplayMetrics().widthPixels;
        Window window = getWindow();
        if (window != null) {
            window.setLayout(displayWidth, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        binding.dialogSendfeedbackTitle.setText(Html.fromHtml(context.getString(R.string.dialog_rateapp_title)));
        // The dialog closes first, then the typed text is sent with the flag set to true.
        binding.dialogSendfeedbackButton.setOnClickListener(view -> {
            dismiss();
            context.sendAppFeedback(binding.dialogSendfeedbackEdittext.getText().toString(), true);
        });
        // The watcher field is already assigned here, because Java runs field initializers before
        // the constructor body that follows super().
        binding.dialogSendfeedbackEdittext.addTextChangedListener(onEdittextChangedWatcher);
        setCancelable(true);

    }

    TextWatcher onEdittextChangedWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // Any character, even a space, enables the button, and clearing the field disables it
            // again.
            binding.dialogSendfeedbackButton.setEnabled(!TextUtils.isEmpty(charSequence));
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };
}
