/*
 * Shows a full-screen, untitled loading view on a transparent background, with message text that
 * can be set at any time.
 */
package com.caldevik.app.ui.dialogs;

import android.content.Context;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

import com.caldevik.app.databinding.DialogProgressBinding;

public class VelitesProgressDialog extends AppCompatDialog {

    DialogProgressBinding binding;

    public VelitesProgressDialog(Context context) {
        super(context);
        // The no-title feature is requested before setContentView, which Android requires for
        // window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        binding = DialogProgressBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // -1 is MATCH_PARENT, so the window fills the screen in both directions.
        getWindow().setLayout(-1, -1);
    }

    public void setMessage(@NonNull final String message){
        binding.title.setText(message);
    }
}
