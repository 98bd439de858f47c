/*
 * Runs the signed-in home screen. It fills a side drawer from the user's profile and swaps
 * sections into a single fragment container. onCreate opens profile editing when the cached user
 * has profile_completed equal to 0. Otherwise it calls getUserInfo, which saves and draws the
 * server user, opens the training section and, for users whose is_pro is 0, calls
 * checkActiveSubscription. That step reports each purchased Play subscription to the backend
 * through sendInfoToBackend. VelitesPreferences is the shared state that every step reads or
 * writes, including auth, cached user and FCM token, and logout wipes it.
 */
package com.caldevik.app.activities;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.firebase.messaging.FirebaseMessaging;
import com.squareup.picasso.Picasso;
import com.caldevik.app.R;
import com.caldevik.app.activities.base.VelitesBaseActivity;
import com.caldevik.app.activities.base.VelitesHeaderBaseActivity;
import com.caldevik.app.api.APIServiceManager;
import com.caldevik.app.api.requests.DeleteTokenRequest;
import com.caldevik.app.api.requests.GetUserInfoRequest;
import com.caldevik.app.api.requests.UpdateUserSubscriptionRequest;
import com.caldevik.app.api.responses.DeleteTokenResponse;
import com.caldevik.app.api.responses.GetUserInfoResponse;
import com.caldevik.app.api.responses.UpdateUserSubscriptionResponse;
import com.caldevik.app.api.utils.VelitesCallback;
import com.caldevik.app.databinding.ActivityMainBinding;
import com.caldevik.app.fragments.AcademyFragment;
import com.caldevik.app.fragments.ProfileFragment;
import com.caldevik.app.fragments.ProgramsFragment;
import com.caldevik.app.fragments.TrainingFragment;
import com.caldevik.app.model.UserAuth;
import com.caldevik.app.model.user.User;
import com.caldevik.app.storage.VelitesPreferences;
import com.caldevik.app.utils.ActivityLauncher;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class MainActivity extends VelitesHeaderBaseActivity implements PurchasesUpdatedListener {

    /**
     * Inflated first in onCreate, before initHeader or any listener touches a view; every view in
     * this screen is reached through it.
     */
    ActivityMainBinding binding;

    /**
     * Kept in a field so onResume can detach the previous listener before attaching a new one;
     * without that, each resume would add another listener and redraw the drawer once per
     * listener.
     */
    private DrawerLayout.DrawerListener drawerListener;

    /**
     * Back-stack name given to every section switch, so all drawer navigation shares one named
     * entry type.
     */
    public static final String MAIN_BACK_STACK = "MAIN_BACK_STACK";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initHeader(binding.viewHeader, getString(R.string.app_name));

        User user = VelitesPreferences.getUserInfo(this);
        // With an incomplete profile the edit screen is launched and getUserInfo is not called
        // here, so the drawer stays unfilled and no fragment is placed in the container by this
        // call.
        if (user.getProfile_completed() == 0){
            ActivityLauncher.startEditProfileActivity(this);
        }else{
            getUserInfo(true);
        }

        //Actualizar el token FCM del dispositivo
        updateFirebaseToken();

        // The header's left icon becomes the drawer toggle; taps reach onLeftIconClicked, which
        // opens the drawer.
        binding.viewHeader.headerLefticon.setImageResource(R.drawable.ic_hamburger_icon);

        // Each drawer entry closes the drawer before running its action, so the new section or
        // external screen is not covered by the open menu.
        binding.drawerLayoutContent.menuUserContainer.setOnClickListener(view -> {
            binding.drawerLayout.closeDrawer(GravityCompat.START);
            onMenuUserClicked();
        });

        binding.drawerLayoutContent.menuAcademyContainer.setOnClickListener(view -> {
            binding.drawerLayout.closeDrawer(GravityCompat.START);
            onMenuAcademyClicked();
        });

        binding.drawerLayoutContent.menuTrainingContainer.setOnClickListener(view -> {
            binding.drawerLayout.closeDrawer(GravityCompat.START);
            onMenuTrainingClicked();
        });

        binding.drawerLayoutContent.menuProgramsContainer.setOnClickListener(view -> {
            binding.drawerLayout.closeDrawer(GravityCompat.START);
            onMenuProgramsClicked();
        });

        binding.drawerLayoutContent.menuTiendaContainer.setOnClickListener(view -> {
            binding.drawerLayout.closeDrawer(GravityCompat.START);
            onMenuTiendaClicked();
        });

        binding.drawerLayoutContent.menuLogoutContainer.setOnClickListener(view -> {
            binding.drawerLayout.closeDrawer(GravityCompat.START);
            onMenuLogoutClicked();
        });

        // A launch carrying a "link" extra, such as one from a notification, opens that URL in a
        // browser after the screen is set up.
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("link")){
            manageNotification((String) getIntent().getExtras().get("link"));
        }

    }

    private void manageNotification(String link) {
        ActivityLauncher.startBrowserWithUrl(this, link);
    }

    private void updateFirebaseToken() {
        // Fetches the current FCM token asynchronously. A failed task is ignored and nothing is
        // stored, so the next onCreate tries again.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
            if (!task.isSuccessful()) {
                return;
            }

            // Get the FCM token
            String token = task.getResult();
            String storedToken = VelitesPreferences.getFirebaseToken(this);
            // A null token or one equal to the stored value ends here, so an unchanged token is
            // passed on only once.
            if(token == null || token.equals(storedToken))
                return;

            // The token is stored before being sent, so the next launch sees it as already
            // handled.
            VelitesPreferences.setFirebaseToken(this, token);
            sendFirebaseTokenToServer(token);
        });
    }

    private void sendFirebaseTokenToServer(String token) {
        // Writes the token to the debug log under the VELITES tag.
        Log.d("VELITES", "FIREBASE_TOKEN: " + token);
    }

    /**
     * Shows the loading dialog and requests the profile with the stored account id and token.
     * retryRequest re-issues the call with canRefreshToken false, so any retried request is
     * created with that flag off.
     */
    private void getUserInfo(boolean canRefreshToken) {
        showLoadingDialog();
        UserAuth auth = VelitesPreferences.getUserAuth(this);
        APIServiceManager.getInstance(this).getUserInfo(new GetUserInfoRequest(auth.getAccountId(), auth.getToken())).enqueue(new VelitesCallback<GetUserInfoResponse>(canRefreshToken) {
            @Override
            protected void onResponseSuccess(Call<GetUserInfoResponse> call, Response<GetUserInfoResponse> response) {
                // The server user is saved before drawing, so later drawer redraws, which read
                // from preferences, show the same data.
                VelitesPreferences.setUserInfo(getActivity(), response.body().getContent().getUser());
                //Una vez cargado cumplimentar el menu lateral
                drawUser(response.body().getContent().getUser());

                //Una vez cargado abrir el menu entrenamiento por defecto
                onMenuTrainingClicked();

                // Only users with is_pro equal to 0 get the Play subscription check; pro users
                // skip billing entirely.
                if (response.body().getContent().getUser().getIs_pro() == 0){
                    checkActiveSubscription();
                }
            }

            @Override
            public void onFailure(Call<GetUserInfoResponse> call, Throwable t) {
                // On failure the cached user is drawn and the training section opened. If no
                // cached user exists, a connectivity error is shown and the container is left
                // empty.
                User user = VelitesPreferences.getUserInfo(getActivity());
                if (user != null){
                    getActivity().hideLoadingDialog();
                    //Si hay un error usamos la info cacheada guardada anteriormente
                    drawUser(user);
                    //Una vez cargado abrir el menu entrenamiento por defecto
                    onMenuTrainingClicked();
                }else {
                    VelitesBaseActivity activity = getActivity();
                    activity.hideLoadingDialog();
                    activity.showError(getString(R.string.error_connectivity), null);
                }
            }

            @Override
            protected void retryRequest() {
                // Retries pass false for canRefreshToken.
                getUserInfo(false);
            }

            @Override
            protected VelitesBaseActivity getActivity() {
                return MainActivity.this;
            }
        });
    }

    /**
     * Builds a new BillingClient on each call and connects it. After setup finishes it queries the
     * purchase history for "subs", and inside that callback it reads the current purchases with
     * queryPurchases. The setup result code is not inspected before querying.
     */
    private void checkActiveSubscription() {
        showLoadingDialog();
        BillingClient billingClient = BillingClient.newBuilder(this).setListener(this).enablePendingPurchases().build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                billingClient.queryPurchaseHistoryAsync("subs", (billingResult1, list) -> {
                    // queryPurchases runs only after the history query has completed, and only its
                    // list decides what is sent.
                    Purchase.PurchasesResult purchasesResult = billingClient.queryPurchases("subs");
                    if (purchasesResult.getPurchasesList() != null){
                        for (Purchase purchase : purchasesResult.getPurchasesList()){
                            // Only completed purchases are sent
                            if (Purchase.PurchaseState.PURCHASED == purchase.getPurchaseState()){
                                sendInfoToBackend(purchase, true);
                            }
                        }
                    }
                });
            }

            @Override
            public void onBillingServiceDisconnected() {
                Log.d("VELITES", "onBillingServiceDisconnected");
            }
        });
    }

    private void sendInfoToBackend(Purchase purchase, boolean canRefreshToken){
        UserAuth userAuth = VelitesPreferences.getUserAuth(this);

        // Purchase time in epoch milliseconds is formatted as yyyy-MM-dd in the device's default
        // time zone. A purchase made late in the UTC day can therefore be sent with the next day's
        // date on a device ahead of UTC.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String formattedDate = simpleDateFormat.format(new Date(purchase.getPurchaseTime()));

        // The request carries the account id, auth token, order id, the literal platform
        // "android", the formatted date and the SKU.
        APIServiceManager.getInstance(this).updateUserSubscription(new UpdateUserSubscriptionRequest(userAuth.getAccountId(), userAuth.getToken(), purchase.getOrderId(), "android", formattedDate, purchase.getSku())).enqueue(new VelitesCallback<UpdateUserSubscriptionResponse>(canRefreshToken) {
            @Override
            protected void onResponseSuccess(Call<UpdateUserSubscriptionResponse> call, Response<UpdateUserSubscriptionResponse> response) {
                // Only a successful response with a body stores the returned user and calls
                // startMainActivityClearStack. With several purchases, each such response makes
                // this call.
                if (response.isSuccessful() && response.body() != null){
                    VelitesPreferences.setUserInfo(MainActivity.this,response.body().getContent().getUser());
                    ActivityLauncher.startMainActivityClearStack(MainActivity.this, null);
                }
            }

            @Override
            protected void retryRequest() {
                // The retry reuses the same purchase with canRefreshToken false.
                sendInfoToBackend(purchase, false);
            }

            @Override
            protected VelitesBaseActivity getActivity() {
                return MainActivity.this;
            }
        });
    }

    /**
     * Replaces the container only when the current fragment is not already a ProfileFragment, so
     * repeated taps push no duplicate entries. Each real switch is added to the back stack under
     * MAIN_BACK_STACK, so back walks through earlier sections.
     */
    protected void onMenuUserClicked() {
        // Si la sección actual no es la de perfil, cambiar
        if (!(getSupportFragmentManager().findFragmentById(R.id.fragments_container) instanceof ProfileFragment)) {
            // Sustituir el nuevo fragmento
            getSupportFragmentManager().beginTransaction().replace(R.id.fragments_container, new ProfileFragment()).addToBackStack(MAIN_BACK_STACK).commit();
        }
    }

    /**
     * Same replace-if-different pattern as the profile entry, for AcademyFragment.
     */
    protected void onMenuAcademyClicked() {
        // Si la sección actual no es la de academia, cambiar
        if (!(getSupportFragmentManager().findFragmentById(R.id.fragments_container) instanceof AcademyFragment)) {
            // Sustituir el nuevo fragmento
            getSupportFragmentManager().beginTransaction().replace(R.id.fragments_container, new AcademyFragment()).addToBackStack(MAIN_BACK_STACK).commit();
        }
    }

    /**
     * Training is the landing section opened after user info loads. Its first transaction is also
     * on the back stack, and onBackPressed relies on that.
     */
    protected void onMenuTrainingClicked() {
        // Si la sección actual no es la de entrenamiento, cambiar
        if (!(getSupportFragmentManager().findFragmentById(R.id.fragments_container) instanceof TrainingFragment)) {
            // Sustituir el nuevo fragmento
            getSupportFragmentManager().beginTransaction().replace(R.id.fragments_container, new TrainingFragment()).addToBackStack(MAIN_BACK_STACK).commit();
        }
    }

    /**
     * Same replace-if-different pattern, for ProgramsFragment.
     */
    protected void onMenuProgramsClicked() {
        // Si la sección actual no es la de programas, cambiar
        if (!(getSupportFragmentManager().findFragmentById(R.id.fragments_container) instanceof ProgramsFragment)) {
            // Sustituir el nuevo fragmento
            getSupportFragmentManager().beginTransaction().replace(R.id.fragments_container, new ProgramsFragment()).addToBackStack(MAIN_BACK_STACK).commit();
        }
    }

    protected void onMenuTiendaClicked() {
        // The shop opens in an external browser instead of the container, so the fragment back
        // stack is unchanged.
        ActivityLauncher.startBrowserWithUrl(this, getString(R.string.velites_shop_url));
    }

    @Override
    public void onLeftIconClicked() {
        openDrawerMenu();
    }

    protected void onMenuLogoutClicked() {
        String title = getString(R.string.logout_popup_title);
        String message = getString(R.string.logout_popup_message);
        // Only the accept button triggers the server logout; cancel passes a null listener and
        // just dismisses the dialog.
        DialogInterface.OnClickListener onClickListenerPositive = (dialog, which) -> logoutInApi();

        showTwoOptionDialog(title, message, getString(R.string.accept), onClickListenerPositive, getString(R.string.cancel), null);
    }

    /**
     * Deletes the auth token on the server with canRefreshToken false. Success and failure both
     * clear all preferences and go to login, so the local session ends even without connectivity.
     * retryRequest is empty, so no second attempt is made.
     */
    private void logoutInApi(){
        UserAuth auth = VelitesPreferences.getUserAuth(this);
        DeleteTokenRequest request = new DeleteTokenRequest(auth.getAccountId(), auth.getToken());
        APIServiceManager.getInstance(this).deleteToken(request).enqueue(new VelitesCallback<DeleteTokenResponse>(false) {
            @Override
            protected void onResponseSuccess(Call<DeleteTokenResponse> call, Response<DeleteTokenResponse> response) {
                VelitesPreferences.clearAllPreferences(MainActivity.this);
                ActivityLauncher.startLoginActivityClearStack(MainActivity.this);
            }

            @Override
            public void onFailure(Call<DeleteTokenResponse> call, Throwable t) {
                VelitesPreferences.clearAllPreferences(MainActivity.this);
                ActivityLauncher.startLoginActivityClearStack(MainActivity.this);
            }

            @Override
            protected void retryRequest() {

            }

            @Override
            protected VelitesBaseActivity getActivity() {
                return MainActivity.this;
            }
        });
    }

    // Al pulsar atrás, si la sección actual es la de "Entrenamiento", salir de la app
    // En caso contrario, seguir el back stack habitual
    @Override
    public void onBackPressed() {
        // Popping from training would undo its first transaction and leave an empty container, so
        // the activity finishes instead.
        if (getSupportFragmentManager().findFragmentById(R.id.fragments_container) instanceof TrainingFragment) {
            finish();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Fills the drawer header with the name, the workout count inserted into an HTML-formatted
     * string resource, and the profile image, which Picasso fits and center-crops. It is called
     * after a load, after a cached fallback and from the drawer listener.
     */
    public void drawUser(User user) {
        binding.drawerLayoutContent.menuUserName.setText(user.getName());
        binding.drawerLayoutContent.menuUserInfo.setText(Html.fromHtml(getString(R.string.menu_num_workouts, user.getWorkouts())));
        Picasso.get().load(user.getCompleteImageUrl()).fit().centerCrop().into(binding.drawerLayoutContent.menuUserImage);
    }

    @Override
    public void onResume() {
        super.onResume();

        if (drawerListener != null) {
            binding.drawerLayout.removeDrawerListener(drawerListener);
        }
        // A new listener is built on every resume, so redraws use this activity's current binding.
        drawerListener = new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {

            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {

            }

            @Override
            public void onDrawerStateChanged(int newState) {
                // When the drawer starts settling while the start drawer is not yet reported open,
                // the header is redrawn from cached preferences. Profile changes saved elsewhere
                // then appear without a new request.
                if (newState == DrawerLayout.STATE_SETTLING){
                    if (!binding.drawerLayout.isDrawerOpen(GravityCompat.START)){
                        drawUser(VelitesPreferences.getUserInfo(MainActivity.this));
                    }
                }
            }
        };
        binding.drawerLayout.addDrawerListener(drawerListener);

    }

    public void openDrawerMenu() {
        // Opens the drawer on the start side, the same gravity that every menu entry closes.
        binding.drawerLayout.openDrawer(GravityCompat.START);
    }

    /**
     * Updates delivered to this listener are not acted on; subscriptions reach the backend only
     * through the query in checkActiveSubscription.
     */
    @Override
    public void onPurchasesUpdated(@NonNull com.android.billingclient.api.BillingResult billingResult, @Nullable List<Purchase> list) {

    }
}
