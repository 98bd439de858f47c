/*
 * Lets a user ask for a password reset. The bottom button is enabled only while the email field
 * holds a valid address, and tapping it sends that address with the app language to the reset
 * endpoint. On success a dialog reports that the email was sent, and accepting it leaves the
 * screen through onBackPressed.
 */
package com.caldevik.app.activities;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.caldevik.app.R;
import com.caldevik.app.activities.base.VelitesBaseActivity;
import com.caldevik.app.activities.base.VelitesHeaderBaseActivity;
import com.caldevik.app.api.APIServiceManager;
import com.caldevik.app.api.requests.ResetPassRequest;
import com.caldevik.app.api.responses.ResetPasswordResponse;
import com.caldevik.app.api.utils.VelitesCallback;
import com.caldevik.app.databinding.ActivityForgotPasswordBinding;
import com.caldevik.app.utils.Utils;

import retrofit2.Call;
import retrofit2.Response;

public class ForgotPaswordActivity extends VelitesHeaderBaseActivity {

    ActivityForgotPasswordBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityForgotPasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initHeader(binding.viewHeader, getString(R.string.forgot_password_title));

        // Tapping the header label moves focus into the field and opens the keyboard, so the whole
        // header works as a target for the input.
        binding.forgotPasswordEmailHeader.setOnClickListener(v -> {
            binding.forgotPasswordEmail.requestFocus();
            Utils.showKeyboard(this);
        });

        binding.forgotPasswordBottomButton.setOnClickListener(v -> onForgotPasswordClicked());
        binding.forgotPasswordEmail.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The full field text is re-checked on every change, so pasting or deleting
                // toggles the button at once; until the first edit the button keeps whatever state
                // the layout gives it.
                binding.forgotPasswordBottomButton.setEnabled(Utils.isValidEmail(binding.forgotPasswordEmail.getText().toString()));
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * The keyboard is hidden and the loading dialog shown before the request; retryRequest calls
     * this method again, which re-reads the field, so a retry sends the text as it is at that
     * moment.
     */
    public void onForgotPasswordClicked() {

        Utils.hideKeyboard(binding.forgotPasswordEmail);
        showLoadingDialog();

        APIServiceManager.getInstance(this).resetPass(new ResetPassRequest(binding.forgotPasswordEmail.getText().toString(), Utils.getAppLanguage())).enqueue(new VelitesCallback<ResetPasswordResponse>(false) {
            @Override
            protected void onResponseSuccess(Call<ResetPasswordResponse> call, Response<ResetPasswordResponse> response) {

                new MaterialAlertDialogBuilder(ForgotPaswordActivity.this)
                        .setTitle(R.string.forgot_password_title)
                        .setMessage(R.string.forgot_password_email_sent)
                        .setPositiveButton(R.string.accept, (dialog, which) -> ForgotPaswordActivity.this.onBackPressed())
                        .show();
            }

            @Override
            protected void retryRequest() {
                onForgotPasswordClicked();
            }

            @Override
            protected VelitesBaseActivity getActivity() {
                return ForgotPaswordActivity.this;
            }
        });
    }
}
