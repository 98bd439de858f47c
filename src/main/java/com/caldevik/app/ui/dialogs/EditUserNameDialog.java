/*
 * Shows a full-width dialog pre-filled with the stored user name and hands a non-empty edited name
 * to the caller's listener, closing only after it does.
 */
package com.caldevik.app.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import com.caldevik.app.databinding.DialogEditUserNameBinding;
import com.caldevik.app.storage.VelitesPreferences;

public class EditUserNameDialog extends Dialog {

    DialogEditUserNameBinding binding;

    public EditUserNameDialog(Context context, EditUserNameDialog.OnClickListener listener) {
        super(context);

        binding = DialogEditUserNameBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Set dialog layout parameter
        int displayWidth = context.getResources().getDisplayMetrics().widthPixels;
        Window window = getWindow();
        if (window != null) {
            window.setLayout(displayWidth, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        setCancelable(true);

        // The field starts with the name saved in preferences, so accepting unchanged text reports
        // the current name again.
        binding.dialogEditUserNameName.setText(VelitesPreferences.getUserInfo(context).getName());
        binding.dialogEditUserNameCancel.setOnClickListener(view -> dismiss());
        binding.dialogEditUserNameAccept.setOnClickListener(view -> {
            String name = binding.dialogEditUserNameName.getText().toString();
            // An empty field leaves the dialog open with no callback. Text made only of spaces is
            // not empty and passes.
            if(!TextUtils.isEmpty(name)){
                listener.onNameSet(name);
                dismiss();
            }
        });
    }


    /**
     * Callback that receives the accepted name once per successful tap, before the dialog is
     * dismissed.
     */
    public interface OnClickListener{
        void onNameSet(final String name);
    }
}
