/*
 * Wraps a Retrofit callback so each reply passes one shared check before a subclass sees it.
 * onResponse drops replies once the activity is gone or finishing, then branches on the body's
 * error code: code 8 enqueues a token refresh and then calls retryRequest, code 9 clears stored
 * credentials and returns to login, other nonzero codes show a mapped message, and a null body
 * shows a default error. Only codes 0 and 3 reach onResponseSuccess, after the loading dialog is
 * hidden. The canRefreshToken flag limits the refresh to once per instance.
 */
package com.caldevik.app.api.utils;

import com.caldevik.app.R;
import com.caldevik.app.activities.base.VelitesBaseActivity;
import com.caldevik.app.api.APIServiceManager;
import com.caldevik.app.api.requests.RefreshTokenRequest;
import com.caldevik.app.api.responses.RefreshTokenResponse;
import com.caldevik.app.api.responses.base.VelitesBaseResponse;
import com.caldevik.app.model.UserAuth;
import com.caldevik.app.storage.VelitesPreferences;
import com.caldevik.app.utils.ActivityLauncher;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class VelitesCallback<T> implements Callback<T> {
    /**
     * Starts as the constructor sets it and is cleared after the first refresh, so a repeated code
     * 8 on this instance falls to the generic error branch instead of refreshing again.
     */
    private boolean canRefreshToken;

    public VelitesCallback(boolean canRefreshToken) {
        this.canRefreshToken = canRefreshToken;
    }

    protected abstract void onResponseSuccess(Call<T> call, Response<T> response);

    protected abstract void retryRequest();

    protected abstract VelitesBaseActivity getActivity();

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // The cast requires T to be a VelitesBaseResponse subtype; any other body type throws
        // ClassCastException here.
        VelitesBaseResponse baseResponse = (VelitesBaseResponse) response.body();
        if (baseResponse != null && baseResponse.getError_code() == 8 && canRefreshToken) { // try to refresh token and then retry request
            refreshToken();
            // Cleared right after the refresh is enqueued, before its reply arrives, so once
            // retryRequest runs, a second code 8 seen by this instance shows an error rather than
            // looping.
            canRefreshToken = false;
        } else if (baseResponse != null && baseResponse.getError_code() == 9) { // log out and go to login screen
            getActivity().hideLoadingDialog();
            getActivity().showError(getActivity().getString(R.string.error_code_9), (dialog, which) -> {
                VelitesPreferences.setUserInfo(getActivity(), null);
                VelitesPreferences.setUserAuth(getActivity(), null);
                ActivityLauncher.startLoginActivityClearStack(getActivity());
            });
        } else if (baseResponse != null && baseResponse.getError_code() != 0 && baseResponse.getError_code() != 3) { // server error
            getActivity().hideLoadingDialog();
            getActivity().showError(getActivity().getString(APIErrorManager.getErrorMessageStringResource(baseResponse.getError_code())), null);
        } else if (response.body() == null) { // empty response
            getActivity().hideLoadingDialog();
            getActivity().showError(getActivity().getString(R.string.error_code_default), null);
        } else { // success
            getActivity().hideLoadingDialog();
            // Example: error_code 3 with system_message 1 hides the dialog, shows the rate popup,
            // then still calls onResponseSuccess.
            if (baseResponse != null && baseResponse.getSystem_message() == 1) {
                showRateAppPopup();
            }
            onResponseSuccess(call, response);
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        getActivity().hideLoadingDialog();
        getActivity().showError(getActivity().getString(R.string.error_connectivity), null);
    }

    private void refreshToken() {
        final UserAuth userAuth = VelitesPreferences.getUserAuth(getActivity());
        APIServiceManager.getInstance(getActivity()).refreshToken(new RefreshTokenRequest(userAuth.getAccountId(), userAuth.getToken())).enqueue(new Callback<RefreshTokenResponse>() {
            @Override
            public void onResponse(Call<RefreshTokenResponse> call, Response<RefreshTokenResponse> response) {
                // Each link of body, content and token is checked, so a partial reply leaves the
                // stored auth untouched.
                if (response.body() != null && response.body().getContent() != null && response.body().getContent().getToken() != null) { // success so set new token
                    UserAuth userAuth = VelitesPreferences.getUserAuth(getActivity());
                    userAuth.setToken(response.body().getContent().getToken());
                    VelitesPreferences.setUserAuth(getActivity(), userAuth);
                }
                // Runs whether or not a new token was stored.
                retryRequest();
            }

            @Override
            public void onFailure(Call<RefreshTokenResponse> call, Throwable t) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                getActivity().hideLoadingDialog();
                getActivity().showError(getActivity().getString(R.string.error_connectivity), null);
            }
        });
    }

    private void showRateAppPopup() {
        getActivity().showRateAppPopup();
    }
}
