/*
 * Lets a signed-in user attach an email and password to their account. One shared TextWatcher on
 * the three fields enables the bottom button only while every field is filled and the email passes
 * Utils.isValidEmail. A click first checks that both passwords match, then addPasswordAPI sends
 * the account id, token, email and password through APIServiceManager with a VelitesCallback. On
 * success the stored User gets the new mail, and a dialog whose button closes the screen is shown.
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
import com.caldevik.app.api.requests.AddPasswordRequest;
import com.caldevik.app.api.responses.LinkAccountResponse;
import com.caldevik.app.api.utils.VelitesCallback;
import com.caldevik.app.databinding.ActivityAddPasswordBinding;
import com.caldevik.app.model.UserAuth;
import com.caldevik.app.model.user.User;
import com.caldevik.app.storage.VelitesPreferences;
import com.caldevik.app.utils.Utils;

import retrofit2.Call;
import retrofit2.Response;

public class AddPasswordActivity extends VelitesHeaderBaseActivity {

    /**
     * Set in onCreate before any watcher or click listener is attached, so every reader below sees
     * it inflated.
     */
    ActivityAddPasswordBinding binding;

    /**
     * The same instance watches all three fields and re-checks all of them on each change, not
     * only the edited one. Example: a valid email and a password are filled but the repeat field
     * is empty, so the button stays disabled; typing one character in the repeat field enables it.
     */
    private final TextWatcher edittextTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Whether the two passwords match is not checked here but on click, so the button can
            // be enabled for two different passwords.
            if (TextUtils.isEmpty(binding.addPasswordEmail.getText().toString()) ||
                    TextUtils.isEmpty(binding.addPasswordPassword.getText().toString()) ||
                    TextUtils.isEmpty(binding.addPasswordRepeatPassword.getText().toString()) ||
                    !Utils.isValidEmail(binding.addPasswordEmail.getText().toString())) {
                binding.addPasswordBottomButton.setEnabled(false);
            } else {
                binding.addPasswordBottomButton.setEnabled(true);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAddPasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initHeader(binding.viewHeader, getString(R.string.add_password_title));

        // The watcher only runs on a text change, so the button has to start disabled for the
        // untouched form to follow the same rule.
        binding.addPasswordBottomButton.setEnabled(false);
        binding.addPasswordEmail.addTextChangedListener(edittextTextWatcher);
        binding.addPasswordPassword.addTextChangedListener(edittextTextWatcher);
        binding.addPasswordRepeatPassword.addTextChangedListener(edittextTextWatcher);
        binding.addPasswordBottomButton.setOnClickListener(v -> onAddPasswordClicked());
    }

    public void onAddPasswordClicked() {
        // Exact string comparison, so case and spaces count; on mismatch an error is shown and
        // nothing is sent.
        if (!binding.addPasswordPassword.getText().toString().equals(binding.addPasswordRepeatPassword.getText().toString())) {
            showError(getString(R.string.add_password_different_password), null);
            return;
        }
        // True lets the first attempt ask VelitesCallback for a token refresh.
        addPasswordAPI(true);
    }

    private void addPasswordAPI(boolean canRefreshToken) {
        // The loading dialog is shown on every call. The canRefreshToken flag only goes to
        // VelitesCallback, and retries pass false.
        showLoadingDialog();
        // Read again on every call, so a retry sends whatever account id and token are stored at
        // that moment.
        UserAuth userAuth = VelitesPreferences.getUserAuth(this);
        APIServiceManager.getInstance(this).addPassword(new AddPasswordRequest(userAuth.getAccountId(), userAuth.getToken(),
                binding.addPasswordEmail.getText().toString(), binding.addPasswordPassword.getText().toString()))
                .enqueue(new VelitesCallback<LinkAccountResponse>(canRefreshToken) {
                    @Override
                    protected void onResponseSuccess(Call<LinkAccountResponse> call, Response<LinkAccountResponse> response) {
                        // The mail saved locally is re-read from the field when the response
                        // arrives, not taken from the request, so an edit made while waiting would
                        // be stored instead of the sent value.
                        User user = VelitesPreferences.getUserInfo(getActivity());
                        user.setMail(binding.addPasswordEmail.getText().toString());
                        VelitesPreferences.setUserInfo(getActivity(), user);
                        // The dialog's button runs onBackPressed, which closes this screen.
                        getActivity().showDialog(getString(R.string.add_password_title), getString(R.string.add_password_success),
                                (dialogInterface, i) -> onBackPressed());
                    }

                    @Override
                    protected void retryRequest() {
                        addPasswordAPI(false);
                    }

                    // Gives the callback this activity; onResponseSuccess also uses it to show the
                    // dialog.
                    @Override
                    protected VelitesBaseActivity getActivity() {
                        return AddPasswordActivity.this;
                    }
                });
    }
}
