/*
 * Links the signed-in user's Google and Facebook accounts to their app account. onCreate
 * configures Google sign-in and draws the linked addresses stored in preferences; tapping an
 * unlinked provider starts its sign-in, and onActivityResult routes the result either to
 * handleSignInResult for Google or to the Facebook CallbackManager. Each successful sign-in sends
 * the provider's id, token and email with the user's credentials to the backend, then saves the
 * email in the stored user and redraws the screen. Facebook results are handled only after
 * startFBConnection has created fbCallbackManager, which drawUserInfo does while no Facebook
 * address is stored.
 */
package com.caldevik.app.activities;

import android.content.Intent;
import android.os.Bundle;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.caldevik.app.R;
import com.caldevik.app.activities.base.VelitesBaseActivity;
import com.caldevik.app.activities.base.VelitesHeaderBaseActivity;
import com.caldevik.app.api.APIServiceManager;
import com.caldevik.app.api.requests.LinkWithFacebookRequest;
import com.caldevik.app.api.requests.LinkWithGoogleRequest;
import com.caldevik.app.api.responses.LinkAccountResponse;
import com.caldevik.app.api.utils.VelitesCallback;
import com.caldevik.app.databinding.ActivityConnectSocialNetworksBinding;
import com.caldevik.app.model.UserAuth;
import com.caldevik.app.model.user.User;
import com.caldevik.app.storage.VelitesPreferences;

import java.util.Arrays;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class ConnectSocialNetworksActivity extends VelitesHeaderBaseActivity {

    /**
     * Request code that tells the Google sign-in result apart from Facebook results in
     * onActivityResult.
     */
    private static final int RC_GOOGLE_SIGN_IN = 10001;
    private CallbackManager fbCallbackManager;
    ActivityConnectSocialNetworksBinding binding;
    private GoogleSignInClient mGoogleSignInClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityConnectSocialNetworksBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initHeader(binding.viewHeader, getString(R.string.connect_social_network_title));
        binding.connectSocialnetworksBottomButton.setEnabled(true);

        // Requests an ID token for the configured web client id, so that linkWithGoogle can pass
        // it to the backend along with the email.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .build();
        mGoogleSignInClient = GoogleSignIn.getClient(this, gso);

        drawUserInfo(VelitesPreferences.getUserInfo(this));

        binding.connectSocialnetworksLoginGoContainer.setOnClickListener(view -> onLinkGoogleClicked());
        binding.connectSocialnetworksLoginFbContainer.setOnClickListener(view -> onLinkFacebookClicked());

        // Calls the parent's Back handling directly, so the button simply closes this screen.
        binding.connectSocialnetworksBottomButton.setOnClickListener(view -> super.onBackPressed());
    }

    /**
     * Fills in each linked address; a provider with no stored address keeps its layout text. While
     * no Facebook address is stored, every redraw runs startFBConnection, which creates a new
     * CallbackManager and registers a fresh callback.
     */
    private void drawUserInfo(User userInfo) {
        if(userInfo.getGoogle_mail() != null) {
            binding.loginGoText.setText(userInfo.getGoogle_mail());
        }

        if(userInfo.getFacebook_mail() != null) {
            binding.loginFbText.setText(userInfo.getFacebook_mail());
        } else {
            startFBConnection();
        }

        if(userInfo.getApple_mail() != null) {
            binding.loginAppleText.setText(userInfo.getApple_mail());
        }
    }

    public void onLinkGoogleClicked() {
        User userInfo = VelitesPreferences.getUserInfo(this);
        // Taps do nothing once a Google address is stored.
        if(userInfo.getGoogle_mail() == null) {
            Intent signInIntent = mGoogleSignInClient.getSignInIntent();
            startActivityForResult(signInIntent, RC_GOOGLE_SIGN_IN);
        }
    }

    public void onLinkFacebookClicked() {
        User userInfo = VelitesPreferences.getUserInfo(this);
        if(userInfo.getFacebook_mail() == null) {
            // Only the email permission is requested; the result arrives through the callback
            // registered in startFBConnection.
            LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("email"));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Shown for every result; the Google failure branch and the Facebook cancel, error and
        // denied-permission paths hide it again.
        showLoadingDialog();
        if(requestCode == RC_GOOGLE_SIGN_IN) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInResult(task);
        } else {
            // Any request code other than RC_GOOGLE_SIGN_IN is treated as Facebook's;
            // fbCallbackManager exists only if startFBConnection has run.
            fbCallbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            // getResult throws ApiException when sign-in did not succeed, which leads to the catch
            // below.
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            // Signed in successfully, link the Google account.

            linkWithGoogle(account, true);
            // Signs out of the Google client right after the link request is queued; the account
            // fields have already been read by then.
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
                // Declining the email permission aborts linking, because the backend request needs
                // the address.
                if(loginResult.getRecentlyDeniedPermissions().size() > 0) {
                    hideLoadingDialog();
                    showError(getString(R.string.error_permission_facebook), null);
                    LoginManager.getInstance().logOut();
                    return;
                }

                // Fetches id, name and email for the login's access token; the Facebook session is
                // logged out as soon as the profile arrives, before linking.
                GraphRequest request = GraphRequest.newMeRequest(
                        loginResult.getAccessToken(),
                        (object, response) -> {
                            LoginManager.getInstance().logOut();
                            linkWithFacebook(loginResult, object, true);
                        });
                Bundle parameters = new Bundle();
                parameters.putString("fields", "id,name,email");
                request.setParameters(parameters);
                request.executeAsync();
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

    /**
     * Sends the Facebook id, access token, email and name. object.getString throws when a field is
     * missing, which skips the request and goes to the catch below.
     */
    private void linkWithFacebook(LoginResult loginResult, JSONObject object, boolean canRefreshToken) {
        UserAuth userAuth = VelitesPreferences.getUserAuth(this);

        try {
            String fbMail = object.getString("email");
            APIServiceManager.getInstance(this).linkWithFacebook(new LinkWithFacebookRequest(object.getString("id"), loginResult.getAccessToken().getToken(), fbMail, object.getString("name"), userAuth.getToken(), userAuth.getAccountId())).enqueue(new VelitesCallback<LinkAccountResponse>(canRefreshToken) {
                @Override
                protected void onResponseSuccess(Call<LinkAccountResponse> call, Response<LinkAccountResponse> response) {
                    // Updates only the Facebook address in the stored user, rather than taking it
                    // from the response body, and then redraws.
                    User userInfo = VelitesPreferences.getUserInfo(getActivity());
                    userInfo.setFacebook_mail(fbMail);
                    VelitesPreferences.setUserInfo(getActivity(), userInfo);
                    drawUserInfo(userInfo);
                }


                @Override
                protected void retryRequest() {
                    linkWithFacebook(loginResult, object, false);
                }

                @Override
                protected VelitesBaseActivity getActivity() {
                    return ConnectSocialNetworksActivity.this;
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Same flow as linkWithFacebook, but for Google: it sends the account id, ID token and email,
     * and retryRequest repeats it with canRefreshToken false.
     */
    private void linkWithGoogle(GoogleSignInAccount account, boolean canRefreshToken) {

        showLoadingDialog();

        UserAuth userAuth = VelitesPreferences.getUserAuth(this);

        String goMail = account.getEmail();
        APIServiceManager.getInstance(this).linkWithGoogle(new LinkWithGoogleRequest(account.getId(), account.getIdToken(), account.getEmail(), userAuth.getToken(), userAuth.getAccountId())).enqueue(new VelitesCallback<LinkAccountResponse>(canRefreshToken) {
            @Override
            protected void onResponseSuccess(Call<LinkAccountResponse> call, Response<LinkAccountResponse> response) {
                User userInfo = VelitesPreferences.getUserInfo(getActivity());
                userInfo.setGoogle_mail(goMail);
                VelitesPreferences.setUserInfo(getActivity(), userInfo);
                drawUserInfo(userInfo);
            }

            @Override
            protected void retryRequest() {
                linkWithGoogle(account, false);
            }

            @Override
            protected VelitesBaseActivity getActivity() {
                return ConnectSocialNetworksActivity.this;
            }
        });
    }
}
