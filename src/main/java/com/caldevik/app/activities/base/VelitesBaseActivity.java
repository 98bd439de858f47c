/*
 * Base for the app's activities: it keeps the screen on, manages one reusable progress dialog,
 * builds Material alert dialogs in a shared style, opens the rate and feedback popups, and submits
 * feedback to the API. sendAppFeedback shows the loading dialog and sends the stored account id,
 * token, app language and text. On success it shows a confirmation dialog. The callback can call
 * sendAppFeedback again through retryRequest, with token refresh turned off.
 */
package com.caldevik.app.activities.base;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.caldevik.app.R;
import com.caldevik.app.api.APIServiceManager;
import com.caldevik.app.api.requests.SendFeedbackRequest;
import com.caldevik.app.api.responses.SendFeedbackResponse;
import com.caldevik.app.api.utils.VelitesCallback;
import com.caldevik.app.model.UserAuth;
import com.caldevik.app.storage.VelitesPreferences;
import com.caldevik.app.ui.dialogs.RateAppDialog;
import com.caldevik.app.ui.dialogs.SendFeedbackDialog;
import com.caldevik.app.ui.dialogs.VelitesProgressDialog;
import com.caldevik.app.utils.Utils;

import retrofit2.Call;
import retrofit2.Response;

public abstract class VelitesBaseActivity extends AppCompatActivity {
    /**
     * Created on first use and then reused by both progress methods, so an activity has at most
     * one progress dialog; only its message changes between loading and downloading.
     */
    private VelitesProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set for every activity that extends this class, so the display stays on while any of
        // them is in front.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /*
        PROGRESS
     */
    public void showLoadingDialog() {
        if (progressDialog == null) {
            progressDialog = new VelitesProgressDialog(this);
        }
        progressDialog.setMessage(getString(R.string.loading));
        // Not cancelable, so the back key or an outside tap cannot dismiss it; hideLoadingDialog
        // is the way to close it.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public void showDownloadingDialog() {
        if (progressDialog == null) {
            progressDialog = new VelitesProgressDialog(this);
        }
        progressDialog.setMessage(getString(R.string.downloading));
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public void hideLoadingDialog() {
        // Does nothing if no progress dialog was ever created.
        if (progressDialog != null) progressDialog.dismiss();
    }

    /*
        DIALOGS
     */
    public void showError(String description, DialogInterface.OnClickListener positiveListener) {
        // Cancelable, so back or an outside tap closes it without calling positiveListener; a null
        // listener just closes the dialog on Accept.
        new MaterialAlertDialogBuilder(this, R.style.AlertDialogStyle)
                .setCancelable(true)
                .setTitle(R.string.error)
                .setMessage(description)
                .setPositiveButton(R.string.accept, positiveListener)
                .show();
    }

    public void showTwoOptionDialog(String title, String description, String positiveButton, DialogInterface.OnClickListener positiveListener, String negativeButton, DialogInterface.OnClickListener negativeListener) {
        new MaterialAlertDialogBuilder(this, R.style.AlertDialogStyle)
                .setCancelable(true)
                .setTitle(title)
                .setMessage(description)
                .setPositiveButton(positiveButton, positiveListener)
                .setNegativeButton(negativeButton, negativeListener)
                .show();
    }

    public void showDialog(String title, String description, DialogInterface.OnClickListener positiveListener) {
        new MaterialAlertDialogBuilder(this, R.style.AlertDialogStyle)
                .setCancelable(true)
                .setTitle(title)
                .setMessage(description)
                .setPositiveButton(R.string.accept, positiveListener)
                .show();
    }

    public void showRateAppPopup() {
        new RateAppDialog(this).show();
    }

    public void showFeedbackPopup() {
        new SendFeedbackDialog(this).show();
    }

    /**
     * canRefreshToken is handed to VelitesCallback, and the retry path calls this method again
     * with false, so a resent request runs with token refresh off.
     */
    public void sendAppFeedback(String feedback, boolean canRefreshToken) {
        showLoadingDialog();
        UserAuth userAuth = VelitesPreferences.getUserAuth(this);
        // Auth values are read from stored preferences on every call, so a retry picks up whatever
        // token is stored by then.
        Call<SendFeedbackResponse> sendFeedbackResponseCall = APIServiceManager.getInstance(this).sendFeedback(new SendFeedbackRequest(userAuth.getAccountId(), userAuth.getToken(), Utils.getAppLanguage(), feedback));

        sendFeedbackResponseCall.enqueue(new VelitesCallback<SendFeedbackResponse>(canRefreshToken) {
            @Override
            protected void onResponseSuccess(Call<SendFeedbackResponse> call, Response<SendFeedbackResponse> response) {
                // The null listener means Accept only closes the confirmation.
                showDialog(getString(R.string.dialog_sendfeedback_confirmation_title),
                        getString(R.string.dialog_sendfeedback_confirmation_message), null);
            }

            @Override
            protected void retryRequest() {
                // A retry always passes false for canRefreshToken, whatever the first call used.
                sendAppFeedback(feedback, false);
            }

            @Override
            protected VelitesBaseActivity getActivity() {
                // Gives the callback the enclosing activity rather than the anonymous callback
                // object.
                return VelitesBaseActivity.this;
            }
        });
    }
}
