/*
 * Lets a signed-in user change their password by entering the old one and the new one twice. A
 * shared TextWatcher enables the bottom button only while all three fields are non-empty, and a
 * click checks that the new and repeated passwords match before changePassword sends the request
 * with the stored account id and token. A success dialog's button closes the screen, a retry calls
 * changePassword again with false, and a separate button opens the forgot-password screen.
 */
package com.caldevik.app.activities;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.caldevik.app.R;
import com.caldevik.app.activities.base.VelitesBaseActivity;
import com.caldevik.app.activities.base.VelitesHeaderBaseActivity;
import com.caldevik.app.api.APIServiceManager;
import com.caldevik.app.api.requests.ChangePasswordRequest;
import com.caldevik.app.api.responses.ChangePasswordResponse;
import com.caldevik.app.api.utils.VelitesCallback;
import com.caldevik.app.databinding.ActivityChangePasswordBinding;
import com.caldevik.app.model.UserAuth;
import com.caldevik.app.storage.VelitesPreferences;
import com.caldevik.app.utils.ActivityLauncher;

import retrofit2.Call;
import retrofit2.Response;

public class ChangePasswordActivity extends VelitesHeaderBaseActivity {

    ActivityChangePasswordBinding binding;

    /**
     * Re-checks all three fields on any change; only emptiness is tested, matching is left to
     * onChangePasswordClicked.
     */
    private final TextWatcher edittextTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Example: old and new filled, repeat empty, so the button stays disabled until the
            // repeat field gets a character.
            if (TextUtils.isEmpty(binding.changePasswordOldPassword.getText().toString()) ||
                    TextUtils.isEmpty(binding.changePasswordNewPassword.getText().toString()) ||
                    TextUtils.isEmpty(binding.changePasswordRepeatPassword.getText().toString())) {
                binding.changePasswordBottomButton.setEnabled(false);
            } else {
                binding.changePasswordBottomButton.setEnabled(true);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityChangePasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initHeader(binding.viewHeader, getString(R.string.change_password_title));

        // Starts disabled because the watcher only fires on a text change.
        binding.changePasswordBottomButton.setEnabled(false);

        // Goes through ActivityLauncher to the forgot-password screen.
        binding.changePasswordForgotPasswordButton.setOnClickListener(v -> ActivityLauncher.startForgotPasswordActivity(this));

        binding.changePasswordBottomButton.setOnClickListener(v -> onChangePasswordClicked());

        binding.changePasswordOldPassword.addTextChangedListener(edittextTextWatcher);
        binding.changePasswordNewPassword.addTextChangedListener(edittextTextWatcher);
        binding.changePasswordRepeatPassword.addTextChangedListener(edittextTextWatcher);
    }

    @Override
    public void onLeftIconClicked() {
        // The header's left icon goes straight to the superclass back handling.
        super.onBackPressed();
    }

    public void onChangePasswordClicked() {
        // Only new and repeat are compared, exactly, so case and spaces count; an old password
        // equal to the new one passes this check.
        if (!binding.changePasswordNewPassword.getText().toString().equals(binding.changePasswordRepeatPassword.getText().toString())) {
            showError(getString(R.string.change_password_different_password), null);
            return;
        }
        // True lets the first attempt ask VelitesCallback for a token refresh.
        changePassword(true);
    }

    private void changePassword(boolean canRefreshToken) {
        showLoadingDialog();
        // Read on each call, so a retry uses the account id and token stored at that moment.
        UserAuth userAuth = VelitesPreferences.getUserAuth(this);
        // The new password is passed before the old one; keep this order in step with the
        // ChangePasswordRequest constructor when editing either side.
        APIServiceManager.getInstance(this).changePassword(new ChangePasswordRequest(userAuth.getAccountId(), userAuth.getToken(),
                binding.changePasswordNewPassword.getText().toString(), binding.changePasswordOldPassword.getText().toString()))
                .enqueue(new VelitesCallback<ChangePasswordResponse>(canRefreshToken) {
                    @Override
                    protected void onResponseSuccess(Call<ChangePasswordResponse> call, Response<ChangePasswordResponse> response) {
                        // The dialog's button calls onBackPressed, closing this screen after
                        // success.
                        getActivity().showDialog(getString(R.string.change_password_title), getString(R.string.change_password_success),
                                (dialogInterface, i) -> onBackPressed());
                    }

                    @Override
                    protected void retryRequest() {
                        // A retry re-reads the fields and passes false for canRefreshToken.
                        changePassword(false);
                    }

                    @Override
                    protected VelitesBaseActivity getActivity() {
                        // Lets the callback show dialogs on this activity.
                        return ChangePasswordActivity.this;
                    }
                });
    }
}
