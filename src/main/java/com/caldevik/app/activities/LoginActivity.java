/*
 * Signs a user in with username and password, Google or Facebook, and routes on the server's
 * answer. If stored auth already exists, onCreate goes straight to Main and passes any "link"
 * extra; otherwise it sets up a looping background video, the Facebook callback, the Google client
 * and the input listeners. Each login request hands its success response to manageLoginResponse,
 * which either offers to resend the confirmation email or stores the auth and user info and opens
 * Main or the profile editor. Both social flows come back through onActivityResult, which
 * dispatches by request code.
 */
package com.caldevik.app.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;
import com.google.android.exoplayer2.util.Util;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.caldevik.app.R;
import com.caldevik.app.activities.base.VelitesBaseActivity;
import com.caldevik.app.api.APIServiceManager;
import com.caldevik.app.api.requests.LoginRequest;
import com.caldevik.app.api.requests.LoginWithFacebookRequest;
import com.caldevik.app.api.requests.LoginWithGoogleRequest;
import com.caldevik.app.api.requests.ResendConfirmationEmailRequest;
import com.caldevik.app.api.responses.LoginResponse;
import com.caldevik.app.api.responses.ResendConfirmationEmailResponse;
import com.caldevik.app.api.utils.APIErrorManager;
import com.caldevik.app.api.utils.VelitesCallback;
import com.caldevik.app.databinding.ActivityLoginBinding;
import com.caldevik.app.model.UserAuth;
import com.caldevik.app.storage.VelitesPreferences;
import com.caldevik.app.utils.ActivityLauncher;
import com.caldevik.app.utils.Utils;

import java.util.Arrays;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class LoginActivity extends VelitesBaseActivity {

    /**
     * onActivityResult uses this code to tell the Google sign-in result apart; Facebook's
     * CallbackManager gets every other code.
     */
    private static final int RC_GOOGLE_SIGN_IN = 10001;

    ActivityLoginBinding binding;

    private GoogleSignInClient mGoogleSignInClient;
    private CallbackManager fbCallbackManager;
    /**
     * Held in a field so that onDestroy can release it; it stays null when the user is already
     * logged in.
     */
    private SimpleExoPlayer player;

    /**
     * One watcher is shared by both fields, so a change in either field re-evaluates the button
     * from both values.
     */
    TextWatcher onEdittextChangedWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            onLoginOrPasswordTextChanged();
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // When already logged in, no player, listeners or sign-in clients are created, so
        // onDestroy finds player null and skips the release.
        if (VelitesPreferences.getUserAuth(this) != null) {
            //User is already logged in
            ActivityLauncher.startMainActivityClearStack(this, getIntent().getExtras() != null ? getIntent().getExtras().getString("link") : null);
        } else {
            binding.loginForgotPasswordButton.setText(Html.fromHtml(getString(R.string.login_forgot_password)));
            binding.loginCreateAccountButton.setText(Html.fromHtml(getString(R.string.login_create_account)));
            playBackgroundVideo();

            //-----------------------------------------------------------------------------------------
            //CONFIG FACEBOOK
            startFBConnection();

            //-----------------------------------------------------------------------------------------
            //CONFIG GOOGLE
            GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestIdToken(getString(R.string.default_web_client_id)).requestEmail().build();
            // The options ask for an ID token for the configured web client id and for the email,
            // and loginWithGoogle sends both to the server.
            mGoogleSignInClient = GoogleSignIn.getClient(this, gso);

            //-----------------------------------------------------------------------------------------
            //ON CLICK
            binding.loginBottomButton.setOnClickListener(v -> onLoginClicked());

            binding.loginUsernameHeader.setOnClickListener((v) -> {
                binding.loginUsername.requestFocus();
                Utils.showKeyboard(this);
            });

            binding.loginPasswordHeader.setOnClickListener((v) -> {
                binding.loginPassword.requestFocus();
                Utils.showKeyboard(this);
            });

            binding.loginForgotPasswordButton.setOnClickListener((v) -> ActivityLauncher.startForgotPasswordActivity(this));

            binding.loginCreateAccountButton.setOnClickListener((v) -> ActivityLauncher.startCreateAccountActivity(this));

            // Only the email read permission is requested; if the user declines it, the callback's
            // onSuccess branch treats the login as failed.
            binding.loginFb.setOnClickListener((v) -> LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("email")));

            binding.loginGo.setOnClickListener((v) -> {
                // The result comes back to onActivityResult under RC_GOOGLE_SIGN_IN.
                Intent signInIntent = mGoogleSignInClient.getSignInIntent();
                startActivityForResult(signInIntent, RC_GOOGLE_SIGN_IN);
            });

            binding.loginUsername.addTextChangedListener(onEdittextChangedWatcher);
            binding.loginPassword.addTextChangedListener(onEdittextChangedWatcher);
        }
    }

    @Override
    protected void onDestroy() {
        if (player != null) {
            player.release();
            player = null;
        }
        super.onDestroy();
    }

    /**
     * Builds an ExoPlayer for the bundled login_video raw resource, binds it to the background
     * view and plays it from the start in a loop.
     */
    private void playBackgroundVideo() {
        // 1. Create a default TrackSelector
        BandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        TrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory(bandwidthMeter);
        TrackSelector trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);
        LoadControl loadControl = new DefaultLoadControl();

        // 2. Create the player
        player = ExoPlayerFactory.newSimpleInstance(this, trackSelector, loadControl);

        // Bind the player to the view.
        binding.loginBackground.setPlayer(player);

        // Produces DataSource instances through which media data is loaded.
        DataSource.Factory dataSourceFactory = new DefaultDataSourceFactory(this, Util.getUserAgent(this, "ExoPlayer"));
        // Produces Extractor instances for parsing the media data.
        ExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
        // This is the MediaSource representing the media to be played.
        MediaSource videoSource = new ExtractorMediaSource(RawResourceDataSource.buildRawResourceUri(R.raw.login_video), dataSourceFactory, extractorsFactory, null, null);

        // Prepare the player with the source.
        player.prepare(videoSource);
        player.seekTo(0);
        player.setPlayWhenReady(true);

        // REPEAT_MODE_ALL restarts the single source when it ends, so the background video never
        // stops.
        player.setRepeatMode(Player.REPEAT_MODE_ALL);
    }

    /**
     * Enables the login button only when both fields are non-empty; a username "a" with an empty
     * password keeps it disabled. Unlike the email check on the reset screen, no format is checked
     * here.
     */
    public void onLoginOrPasswordTextChanged() {
        if (TextUtils.isEmpty(binding.loginUsername.getText().toString()) || TextUtils.isEmpty(binding.loginPassword.getText().toString())) {
            binding.loginBottomButton.setEnabled(false);
        } else {
            binding.loginBottomButton.setEnabled(true);
        }
    }

    public void onLoginClicked() {
        Utils.hideKeyboard(binding.loginPassword);

        showLoadingDialog();
        // A retry calls onLoginClicked again, which re-reads both fields, so the retried request
        // carries the fields' current text.
        APIServiceManager.getInstance(this).login(new LoginRequest(binding.loginUsername.getText().toString(), binding.loginPassword.getText().toString())).enqueue(new VelitesCallback<LoginResponse>(false) {
            @Override
            protected void onResponseSuccess(Call<LoginResponse> call, Response<LoginResponse> response) {
                manageLoginResponse(response);
            }

            @Override
            protected void retryRequest() {
                onLoginClicked();
            }

            @Override
            protected VelitesBaseActivity getActivity() {
                return LoginActivity.this;
            }
        });
    }

    /**
     * Asks the server to resend the confirmation email for the username field's current value,
     * with the app language, and then shows the check-your-email message. It is reached only from
     * the dialog that manageLoginResponse opens.
     */
    private void requestResendOfConfirmationEmail() {
        showLoadingDialog();
        APIServiceManager.getInstance(this).resendConfirmationEmail(new ResendConfirmationEmailRequest(binding.loginUsername.getText().toString(), Utils.getAppLanguage())).enqueue(new VelitesCallback<ResendConfirmationEmailResponse>(false) {
            @Override
            protected void onResponseSuccess(Call<ResendConfirmationEmailResponse> call, Response<ResendConfirmationEmailResponse> response) {
                showDialog(null, getString(R.string.create_account_confirm_email), null);
            }

            @Override
            protected void retryRequest() {
                requestResendOfConfirmationEmail();
            }

            @Override
            protected VelitesBaseActivity getActivity() {
                return LoginActivity.this;
            }
        });
    }

    //----------------------------------------------------------------------------------------------
    //LISTENERS
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The loading dialog appears before dispatch; the Google error branch and the Facebook
        // cancel, error and declined-permission branches hide it again.
        showLoadingDialog();
        if (requestCode == RC_GOOGLE_SIGN_IN) {
            handleSignInResult(GoogleSignIn.getSignedInAccountFromIntent(data));
        } else {
            // Any other request code goes to the Facebook CallbackManager, which invokes the
            // callback registered in startFBConnection.
            fbCallbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            // getResult throws ApiException when sign-in failed or was cancelled. Otherwise the
            // account goes to loginWithGoogle, and the local Google session is signed out straight
            // away, so the app keeps no Google session of its own.
            loginWithGoogle(completedTask.getResult(ApiException.class));
            mGoogleSignInClient.signOut();
        } catch (ApiException e) {
            hideLoadingDialog();
        }
    }

    private void startFBConnection() {
        fbCallbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(fbCallbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // A login that succeeded but had permissions declined, which here can only be
                // email, ends with an error message and a logout.
                if (loginResult.getRecentlyDeniedPermissions().size() > 0) {
                    hideLoadingDialog();
                    showError(getString(R.string.error_permission_facebook), null);
                    LoginManager.getInstance().logOut();
                } else {
                    // Asks the Graph API for the user's id, name and email; the Facebook session
                    // is logged out inside the callback before the server login, as in the other
                    // branches.
                    GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(), (jsonObject, graphResponse) -> {
                        LoginManager.getInstance().logOut();
                        loginWithFacebook(loginResult, jsonObject);
                    });

                    Bundle parameters = new Bundle();
                    // These three fields are exactly the ones loginWithFacebook reads from the
                    // returned JSON.
                    parameters.putString("fields", "id,name,email");
                    request.setParameters(parameters);
                    request.executeAsync();
                }
            }

            @Override
            public void onCancel() {
                hideLoadingDialog();
                LoginManager.getInstance().logOut();
            }

            @Override
            public void onError(FacebookException exception) {
                hideLoadingDialog();
                LoginManager.getInstance().logOut();
            }
        });
    }

    private void loginWithGoogle(GoogleSignInAccount googleSignInAccount) {
        showLoadingDialog();
        // The request carries the account's email, ID token and id; a retry reuses the same
        // account object and therefore the same token.
        APIServiceManager.getInstance(this).loginWithGoogle(new LoginWithGoogleRequest(googleSignInAccount.getEmail(), googleSignInAccount.getIdToken(), googleSignInAccount.getId())).enqueue(new VelitesCallback<LoginResponse>(false) {
            @Override
            protected void onResponseSuccess(Call<LoginResponse> call, Response<LoginResponse> response) {
                manageLoginResponse(response);
            }

            @Override
            protected void retryRequest() {
                loginWithGoogle(googleSignInAccount);
            }

            @Override
            protected VelitesBaseActivity getActivity() {
                return LoginActivity.this;
            }
        });
    }

    /**
     * Sends the email, id and name from the Graph response together with the access token.
     * getString throws if a field is absent, and the catch below then ends the method without
     * sending a request.
     */
    private void loginWithFacebook(LoginResult loginResult, JSONObject jsonObject) {
        try {
            APIServiceManager.getInstance(this).loginWithFacebook(new LoginWithFacebookRequest(jsonObject.getString("email"), loginResult.getAccessToken().getToken(), jsonObject.getString("id"), jsonObject.getString("name"))).enqueue(new VelitesCallback<LoginResponse>(false) {
                @Override
                protected void onResponseSuccess(Call<LoginResponse> call, Response<LoginResponse> response) {
                    manageLoginResponse(response);
                }

                @Override
                protected void retryRequest() {
                    // A retry reuses the captured result and JSON, so the request is rebuilt from
                    // the same values as the first attempt.
                    loginWithFacebook(loginResult, jsonObject);
                }

                @Override
                protected VelitesBaseActivity getActivity() {
                    return LoginActivity.this;
                }
            });
        } catch (Exception e) { }
    }

    private void manageLoginResponse(Response<LoginResponse> response) {
        // Error code 3 gets a two-option dialog whose second button calls
        // requestResendOfConfirmationEmail; the message text comes from APIErrorManager for that
        // code.
        if (response.body() != null && response.body().getError_code() == 3) {
            showTwoOptionDialog(getString(R.string.error), getString(APIErrorManager.getErrorMessageStringResource(3)),
                    getString(R.string.accept), null, getString(R.string.error_code_3_resend_email),
                    (dialog, which) -> requestResendOfConfirmationEmail());
        } else if (response.body() != null && response.body().getContent() != null && response.body().getContent().getUser() != null) {
            // A user in the content means success: the account id and token are stored as the auth
            // first, then the user info, which later screens read, such as the success screen's
            // profile image.
            VelitesPreferences.setUserAuth(LoginActivity.this, new UserAuth(response.body().getContent().getUser().getAccount_id(),
                    response.body().getContent().getToken()));

            VelitesPreferences.setUserInfo(LoginActivity.this, response.body().getContent().getUser());

            // Only a profile_completed value of 1 opens Main with a cleared stack; any other value
            // opens the profile editor. A body that is null or carries no user and no error code 3
            // matches neither branch, and nothing happens here.
            if (response.body().getContent().getUser().getProfile_completed() == 1) {
                ActivityLauncher.startMainActivityClearStack(LoginActivity.this, null);
            } else {
                ActivityLauncher.startEditProfileActivity(LoginActivity.this);
            }
        }
    }
}
