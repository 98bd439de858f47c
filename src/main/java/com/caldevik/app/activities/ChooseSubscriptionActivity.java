/*
 * Shows the subscription plans offered through Google Play Billing and lets the user buy one,
 * redeem a promotional code or restore earlier purchases, and reports each bought subscription to
 * the app's backend. onCreate connects the BillingClient, and once setup finishes, getItemsPrices
 * fills the buttons and header from the store's SKU details. A purchase goes through
 * onPurchaseClicked, then the store calls onPurchasesUpdated, which acknowledges each completed
 * purchase before sendInfoToBackend saves the returned user and returns to the main screen. A
 * verified code stores its SKU in INAPP_CODE_OFFER and queries prices again, so the annual button
 * is redrawn as the offer.
 */
package com.caldevik.app.activities;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.caldevik.app.R;
import com.caldevik.app.activities.base.VelitesBaseActivity;
import com.caldevik.app.activities.base.VelitesHeaderBaseActivity;
import com.caldevik.app.api.APIServiceManager;
import com.caldevik.app.api.requests.GetSubscriptionCodeRequest;
import com.caldevik.app.api.requests.UpdateUserSubscriptionRequest;
import com.caldevik.app.api.responses.GetSubscriptionCodeResponse;
import com.caldevik.app.api.responses.UpdateUserSubscriptionResponse;
import com.caldevik.app.api.responses.base.VelitesBaseResponse;
import com.caldevik.app.api.utils.VelitesCallback;
import com.caldevik.app.databinding.ActivityChooseSubscriptionBinding;
import com.caldevik.app.model.UserAuth;
import com.caldevik.app.storage.VelitesPreferences;
import com.caldevik.app.utils.ActivityLauncher;
import com.caldevik.app.utils.Utils;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Response;

public class ChooseSubscriptionActivity extends VelitesHeaderBaseActivity implements PurchasesUpdatedListener {

    ActivityChooseSubscriptionBinding binding;
    BillingClient billingClient;
    /**
     * Holds the last non-empty result received by getItemsPrices.
     */
    private List<SkuDetails> skuDetailsList;
    /**
     * Prices in whole currency units, derived from micros by getItemsPrices. Both start at 0.0 and
     * are set only when the regular plans are loaded, so the savings text for a code offer relies
     * on that earlier query. The annual value is stored as twice the annual SKU's price: for
     * example, 29990000 micros gives 2 * 29990000 / 1000000 = 59.98.
     */
    Double originalAnnualPriceAmount = 0.0d;
    Double originalMonthlyPriceAmount = 0.0d;

    /**
     * Non-final and static, so a SKU returned by a verified code stays set for every later
     * instance of this screen in the same process; null means no code has been redeemed.
     */
    private static String INAPP_CODE_OFFER = null;
    private static final String INAPP_SUBSCRIPTION_ANUAL = "velites_training_anual";
    private static final String INAPP_SUBSCRIPTION_MENSUAL = "velites_training_mensual";

    /**
     * Boolean intent extra read by onBackPressed; when false, Back leaves through the main screen
     * instead of returning to the previous one.
     */
    public static final String EXTRA_CAN_GO_BACK = "EXTRA_CAN_GO_BACK";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityChooseSubscriptionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Stays up until the price query callback in getItemsPrices calls hideLoadingDialog.
        showLoadingDialog();

        // Establish connection to billing client
        // Use BillingClient.Builder to build BillingClient
        billingClient = BillingClient.newBuilder(this)
                .setListener(this)
                .enablePendingPurchases()
                .build();

        // Setup is asynchronous, and the client must be connected before it can query SKU details,
        // so the price query is issued from inside this callback.
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // Both regular plans are queried together; a code offer is queried later on its
                // own, from onCheckCodeClicked.
                List<String> skuList = new ArrayList<>();
                skuList.add(INAPP_SUBSCRIPTION_ANUAL);
                skuList.add(INAPP_SUBSCRIPTION_MENSUAL);
                getItemsPrices(skuList);
            }
            @Override
            public void onBillingServiceDisconnected() {
                // Only logged; no reconnect is attempted here.
                Log.d("VELITES", "onBillingServiceDisconnected");
            }
        });

        initHeader(binding.viewHeader, getString(R.string.choose_subscription_title));
        binding.viewHeader.headerLefticon.setVisibility(View.VISIBLE);

        binding.chooseSubscriptionButtonAnual.setOnClickListener((view) -> {
            // Once a code is verified, the annual button buys the offer SKU instead of the regular
            // annual plan.
            onPurchaseClicked(INAPP_CODE_OFFER == null ? INAPP_SUBSCRIPTION_ANUAL : INAPP_CODE_OFFER);
        });
        binding.chooseSubscriptionMonthlyContainer.setOnClickListener(view -> onPurchaseClicked(INAPP_SUBSCRIPTION_MENSUAL));
        binding.chooseSubscriptionCodeButton.setOnClickListener(view -> onCheckCodeClicked(true));
        binding.chooseSubscriptionButtonRestorePurchases.setOnClickListener((view) -> {
            onRestorePurchasesClicked();
        });
        binding.chooseSubscriptionButtonConditions.setOnClickListener((view) -> {
            onConditionsClicked();
        });
        binding.chooseSubscriptionButtonPrivacy.setOnClickListener((view) -> {
            onPrivacyClicked();
        });
    }

    /**
     * Queries subscription details for the given SKUs and redraws the plan views from the result.
     * It runs once for the two regular plans and again for a single code offer. Results are
     * matched case-insensitively against the three known SKUs, and any other SKU is ignored.
     */
    private void getItemsPrices(List<String> skuList) {
        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        params.setSkusList(skuList).setType(BillingClient.SkuType.SUBS);

        billingClient.querySkuDetailsAsync(params.build(), (result, skuDetailsList1) -> {
            if(skuDetailsList1 == null || skuDetailsList1.size() == 0) {
                return;
            }
            skuDetailsList = skuDetailsList1;
            for(SkuDetails skuDetails : skuDetailsList1) {
                // The annual plan and a code offer share the annual button, the header and the
                // trial views.
                if(skuDetails.getSku().equalsIgnoreCase(INAPP_SUBSCRIPTION_ANUAL) || skuDetails.getSku().equalsIgnoreCase(INAPP_CODE_OFFER)) {
                    if(skuDetails.getSku().equalsIgnoreCase(INAPP_CODE_OFFER)) {
                        // An offer replaces the plan choice, so the monthly option is hidden.
                        binding.chooseSubscriptionMonthlyContainer.setVisibility(View.GONE);

                        // Formats in the device locale but with the SKU's own currency; the EUR
                        // replacement below swaps a written currency code for the euro sign.
                        NumberFormat currencyFormat = NumberFormat.getCurrencyInstance(Locale.getDefault());
                        currencyFormat.setCurrency(Currency.getInstance(skuDetails.getPriceCurrencyCode()));

                        // Converts micros to units: 9990000 micros gives 9.99.
                        Double reducedPrice = skuDetails.getPriceAmountMicros() / 1000000d;

                        int numDays = Utils.getNumDays(skuDetails.getSubscriptionPeriod());

                        // Periods longer than 50 days count as yearly, so the saving is measured
                        // against the stored annual figure; shorter periods are compared with the
                        // monthly price. Example: with originalAnnualPriceAmount at 59.98 and an
                        // offer costing 19.99, the shown saving is 39.99.
                        if(numDays > 50) {
                            binding.chooseSubscriptionButtonAnual.setText(Html.fromHtml(getString(R.string.choose_subscription_anual, skuDetails.getPrice(), currencyFormat.format(originalAnnualPriceAmount - reducedPrice).replace("EUR", "\u20ac"))));
                        } else {
                            binding.chooseSubscriptionButtonAnual.setText(Html.fromHtml(getString(R.string.choose_subscription_anual, skuDetails.getPrice(), currencyFormat.format(originalMonthlyPriceAmount - reducedPrice).replace("EUR", "\u20ac"))));
                        }

                        binding.chooseSubscriptionButtonAnual.setVisibility(View.VISIBLE);
                    } else {
                        // Without a code, both price placeholders in the button text receive the
                        // same store price.
                        originalAnnualPriceAmount = 2 * skuDetails.getPriceAmountMicros() / 1000000d;
                        binding.chooseSubscriptionButtonAnual.setText(Html.fromHtml(getString(R.string.choose_subscription_anual, skuDetails.getPrice(), skuDetails.getPrice())));
                        binding.chooseSubscriptionButtonAnual.setVisibility(View.VISIBLE);
                    }



                    // Runs for both the annual plan and an offer; the header quotes the stored
                    // original price, not the offer's price.
                    NumberFormat currencyFormat = NumberFormat.getCurrencyInstance(Locale.getDefault());
                    currencyFormat.setCurrency(Currency.getInstance(skuDetails.getPriceCurrencyCode()));

                    int numDays = Utils.getNumDays(skuDetails.getSubscriptionPeriod());

                    if (numDays > 50) {
                        binding.chooseSubscriptionHeader2.setText(Html.fromHtml(getString(R.string.choose_subscription_header_2_annual, currencyFormat.format(originalAnnualPriceAmount).replace("EUR", "\u20ac"))));
                    } else {
                        binding.chooseSubscriptionHeader2.setText(Html.fromHtml(getString(R.string.choose_subscription_header_2_monthly, currencyFormat.format(originalMonthlyPriceAmount).replace("EUR", "\u20ac"))));
                    }



                    // A null period from Utils.adaptTrialPeriod hides the free-trial row.
                    String period = Utils.adaptTrialPeriod(this, skuDetails.getFreeTrialPeriod());
                    if(period != null) {
                        binding.freeTrialPeriodContainer.setVisibility(View.VISIBLE);
                        binding.freeTrialPeriodTextview.setText(period);
                    } else {
                        binding.freeTrialPeriodContainer.setVisibility(View.GONE);
                    }

                } else if(skuDetails.getSku().equalsIgnoreCase(INAPP_SUBSCRIPTION_MENSUAL)) {
                    // Monthly price in units, used as the reference for offers whose period is 50
                    // days or less.
                    originalMonthlyPriceAmount = skuDetails.getPriceAmountMicros() / 1000000d;
                    binding.chooseSubscriptionMonthlyContainer.setVisibility(View.VISIBLE);
                    binding.chooseSubscriptionMonthlyAmount.setText(Html.fromHtml(getString(R.string.choose_subscription_monthly_amount, skuDetails.getPrice())));
                }
            }

            hideLoadingDialog();
        });
    }

    /**
     * Looks up purchase history first and, in its callback, reads the client's current
     * subscription purchases. Each one in the PURCHASED state is reported to the backend, so every
     * restored subscription ends in the success dialog and the main screen. Pending purchases are
     * skipped.
     */
    private void onRestorePurchasesClicked() {
        billingClient.queryPurchaseHistoryAsync(BillingClient.SkuType.SUBS, (result2, history) -> {
                // Send every active subscription purchase to the backend again
                Purchase.PurchasesResult purchasesResult = billingClient.queryPurchases(BillingClient.SkuType.SUBS);
                if(purchasesResult.getPurchasesList() != null) {
                    for(Purchase purchase : purchasesResult.getPurchasesList()) {
                        if (Purchase.PurchaseState.PURCHASED == purchase.getPurchaseState()) {
                            sendInfoToBackend(purchase, true);
                        }
                    }
                }
        });

    }

    private void onConditionsClicked() {
        ActivityLauncher.startBrowserWithUrl(this, getString(R.string.terms_of_use_url));
    }
    private void onPrivacyClicked() {
        ActivityLauncher.startBrowserWithUrl(this, getString(R.string.privacy_policy_url));
    }

    @Override
    public void onBackPressed() {
        // Defaults to true, so callers that omit the extra get normal Back behaviour.
        if(getIntent().getBooleanExtra(EXTRA_CAN_GO_BACK, true)) {
            super.onBackPressed();
        } else {
            ActivityLauncher.startMainActivityClearStack(this, null);
        }
    }

    /**
     * Looks up the SKU's details again rather than reusing the stored list, because
     * launchBillingFlow needs a SkuDetails object. Only the first match is used.
     */
    private void onPurchaseClicked(String sku) {
        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        List<String> skuList = new ArrayList<>();
        skuList.add(sku);
        params.setSkusList(skuList).setType(BillingClient.SkuType.SUBS);
        billingClient.querySkuDetailsAsync(params.build(), (result, skuDetailsList1) -> {
            if(skuDetailsList1 == null || skuDetailsList1.size() == 0) {
                showDialog(null, getString(R.string.choose_subscription_error_purchasing), null);
                return;
            }

            BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                    .setSkuDetails(skuDetailsList1.get(0))
                    .build();
            // The outcome comes back through onPurchasesUpdated, the listener registered in
            // onCreate.
            billingClient.launchBillingFlow(this, billingFlowParams);
        });
    }

    /**
     * Called by the billing client for new purchases. Non-OK results, a null list and pending
     * purchases are ignored. Each completed purchase is acknowledged first, and only an
     * acknowledged one is sent to the backend.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (Purchase purchase : purchases) {
                if (Purchase.PurchaseState.PURCHASED == purchase.getPurchaseState()) {
                    showLoadingDialog();
                    AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(purchase.getPurchaseToken())
                            .build();
                    billingClient.acknowledgePurchase(acknowledgePurchaseParams, result -> {
                        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                            sendInfoToBackend(purchase, true);
                        } else {
                            showDialog(null, getString(R.string.choose_subscription_error_purchasing), null);
                        }
                    });
                }
            }
        }
    }

    /**
     * Reports a purchase (order id, platform, purchase date and SKU) with the stored user
     * credentials. On success the returned user replaces the saved one, and dismissing the
     * confirmation opens a fresh main screen.
     */
    private void sendInfoToBackend(Purchase purchase, boolean canRefreshToken) {
        UserAuth userAuth = VelitesPreferences.getUserAuth(this);

        // Uses the device's default time zone, so the date sent is the local calendar day of the
        // purchase time.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String purchaseDate = format.format(new Date(purchase.getPurchaseTime()));

        APIServiceManager.getInstance(this).updateUserSubscription(new UpdateUserSubscriptionRequest(userAuth.getAccountId(), userAuth.getToken(), purchase.getOrderId(), "android", purchaseDate, purchase.getSku())).enqueue(new VelitesCallback<UpdateUserSubscriptionResponse>(canRefreshToken) {
            @Override
            protected void onResponseSuccess(Call<UpdateUserSubscriptionResponse> call, Response<UpdateUserSubscriptionResponse> response) {
                // An unsuccessful or empty response shows nothing here.
                if(response.isSuccessful() && response.body() != null) {
                    VelitesPreferences.setUserInfo(ChooseSubscriptionActivity.this, response.body().getContent().getUser());

                    showDialog(null, getString(R.string.choose_subscription_purchase_ok), (dialogInterface, i) -> {
                        ActivityLauncher.startMainActivityClearStack(ChooseSubscriptionActivity.this, null);
                    });
                }
            }

            @Override
            protected void retryRequest() {
                // Reruns the same report with canRefreshToken false, like the retry in
                // onCheckCodeClicked.
                sendInfoToBackend(purchase, false);
            }

            @Override
            protected VelitesBaseActivity getActivity() {
                return ChooseSubscriptionActivity.this;
            }
        });
    }

    /**
     * Validates a promotional code with the backend. On success the code's SKU becomes
     * INAPP_CODE_OFFER, the code field is replaced by a verified label, and prices are queried
     * again for that SKU alone. An empty field shows a dialog and sends no request.
     */
    private void onCheckCodeClicked(boolean canRefreshToken) {
        if(TextUtils.isEmpty(binding.chooseSubscriptionCodeEdittext.getText())) {
            showDialog(null, getString(R.string.choose_subscription_code_empty), (dialogInterface, i) -> {
                dialogInterface.dismiss();
            });
            return;
        }

        showLoadingDialog();

        UserAuth userAuth = VelitesPreferences.getUserAuth(this);

        APIServiceManager.getInstance(this).getSubscriptionCode(new GetSubscriptionCodeRequest(userAuth.getAccountId(), userAuth.getToken(), "android", binding.chooseSubscriptionCodeEdittext.getText().toString())).enqueue(new VelitesCallback<GetSubscriptionCodeResponse>(canRefreshToken) {
            @Override
            protected void onResponseSuccess(Call<GetSubscriptionCodeResponse> call, Response<GetSubscriptionCodeResponse> response) {
                if(response.isSuccessful() && response.body() != null) {
                    // Kept visible until getItemsPrices finishes loading the offer.
                    showLoadingDialog();

                    Utils.hideKeyboard(binding.chooseSubscriptionCodeEdittext);

                    binding.chooseSubscriptionCodeTitle.setText(getString(R.string.choose_subscription_code_verified));

                    binding.chooseSubscriptionCodeVerifiedName.setText(binding.chooseSubscriptionCodeEdittext.getText().toString());
                    binding.chooseSubscriptionCodeVerifiedName.setVisibility(View.VISIBLE);

                    binding.chooseSubscriptionCodeButton.setVisibility(View.GONE);
                    binding.chooseSubscriptionCodeEdittext.setVisibility(View.GONE);

                    binding.chooseSubscriptionScrollview.scrollBy(0, -100);

                    INAPP_CODE_OFFER = response.body().getContent().getReference();

                    List<String> skuList = new ArrayList<>();
                    skuList.add(INAPP_CODE_OFFER);
                    // Hidden here as well as in getItemsPrices, so the monthly option disappears
                    // before the offer's details arrive.
                    binding.chooseSubscriptionMonthlyContainer.setVisibility(View.GONE);
                    getItemsPrices(skuList);
                }
            }

            @Override
            public void onResponse(Call<GetSubscriptionCodeResponse> call, Response<GetSubscriptionCodeResponse> response) {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    VelitesBaseResponse res = response.body();
                    if (res != null && res.getError_code() == 19) { // Wrong subscription code
                        hideLoadingDialog();
                        showDialog(null, getString(R.string.choose_subscription_code_wrong), (dialogInterface, i) -> {
                            dialogInterface.dismiss();
                        });
                    } else {
                        super.onResponse(call, response);
                    }

                }
            }

            @Override
            protected void retryRequest() {
                onCheckCodeClicked(false); // Retry without refreshing the token again
            }

            @Override
            protected VelitesBaseActivity getActivity() {
                return ChooseSubscriptionActivity.this;
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Closes the billing connection opened in onCreate before the activity is torn down.
        billingClient.endConnection();

        super.onDestroy();
    }
}
