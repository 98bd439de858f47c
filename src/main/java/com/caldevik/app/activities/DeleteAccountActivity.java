/*
 * Deletes the signed-in user's account. The button opens a confirmation dialog, and only its
 * positive answer calls onDeleteAccountConfirmed, which sends the account id and token from stored
 * preferences. On success the stored user info and auth are cleared, a success dialog is shown,
 * and its button starts the login screen through ActivityLauncher's clear-stack launcher. The
 * callback's retry calls onDeleteAccountConfirmed again with false, so the retried request is
 * built with canRefreshToken off.
 */
package com.caldevik.app.activities;

import android.os.Bundle;
import android.view.View;

import com.caldevik.app.R;
import com.caldevik.app.activities.base.VelitesBaseActivity;
import com.caldevik.app.activities.base.VelitesHeaderBaseActivity;
import com.caldevik.app.api.APIServiceManager;
import com.caldevik.app.api.requests.DeleteAccountRequest;
import com.caldevik.app.api.responses.DeleteAccountResponse;
import com.caldevik.app.api.utils.VelitesCallback;
import com.caldevik.app.databinding.ActivityDeleteAccountBinding;
import com.caldevik.app.model.UserAuth;
import com.caldevik.app.storage.VelitesPreferences;
import com.caldevik.app.utils.ActivityLauncher;

import retrofit2.Call;
import retrofit2.Response;

public class DeleteAccountActivity extends VelitesHeaderBaseActivity {

    ActivityDeleteAccountBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityDeleteAccountBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        initHeader(binding.viewHeader, getString(R.string.activity_delete_account_title));

        binding.activityDeleteAccountButton.setOnClickListener(view1 -> onDeleteAccountClicked());
    }

    @Override
    public void onLeftIconClicked() {
        // The header's left icon works as the back action.
        super.onBackPressed();
    }

    /**
     * Operazioni analizzate quando si seleziona l'eliminazione dell'account da parte dell'utente
     */
    public void onDeleteAccountClicked() {
        // Nothing is sent until the user confirms; the first attempt passes true.
        showDialog(getString(R.string.activity_delete_account_confirm_popup_title),
                getString(R.string.activity_delete_account_confirm_popup_message),
                (dialog, which) -> onDeleteAccountConfirmed(true));
    }

    /**
     * Operazioni effettuate dopo la conferma definitiva della volontà di eliminare l'account d'accesso dell'utilizzatore
     */
    public void onDeleteAccountConfirmed(boolean canRefreshToken) {
        showLoadingDialog();
        // The stored auth supplies both the account id and the token for the request.
        UserAuth userAuth = VelitesPreferences.getUserAuth(this);
        DeleteAccountRequest deleteAccountRequest = new DeleteAccountRequest(userAuth.getAccountId(), userAuth.getToken());
        APIServiceManager.getInstance(this).deleteAccount(deleteAccountRequest).enqueue(new VelitesCallback<DeleteAccountResponse>(canRefreshToken) {
            @Override
            protected void onResponseSuccess(Call<DeleteAccountResponse> call, Response<DeleteAccountResponse> response)
            {
                // Both stored records are cleared before the dialog appears, so the local session
                // is gone even if the dialog is never answered.
                VelitesPreferences.setUserInfo(getActivity(), null);
                VelitesPreferences.setUserAuth(getActivity(), null);
                getActivity().showDialog(DeleteAccountActivity.this.getString(R.string.activity_delete_account_success_popup_title),
                                         DeleteAccountActivity.this.getString(R.string.activity_delete_account_success_popup_message),
                                                (dialog, which) -> {
                                                    // Login starts only after the user presses the
                                                    // success dialog's button.
                                                    ActivityLauncher.startLoginActivityClearStack(getActivity());
                                                });
            }

            @Override
            protected void retryRequest() {DeleteAccountActivity.this.onDeleteAccountConfirmed(false);}

            @Override
            protected VelitesBaseActivity getActivity() {
                return DeleteAccountActivity.this;
            }
        });
    }
}
