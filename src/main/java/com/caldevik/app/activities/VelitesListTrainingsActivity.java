/*
 * Shows the trainings of one list passed in the launching intent and lets the user re-sort, open,
 * favorite, share or download them. Trainings are fetched from the API page by page as the user
 * scrolls. trainingsPageNumber drives the paging: 0 makes getTrainings rebuild the footer and
 * adapter, a positive value is the last page requested, and -1 stops further loads.
 * loadingMoreTrainings keeps the scroll listener from firing a second request while one is
 * pending. Every list refresh reaches the TrainingsAdapter through the HeaderViewListAdapter that
 * wraps it, so the adapter is set while the footer is attached, or is wrapped by hand.
 */
package com.caldevik.app.activities;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.HeaderViewListAdapter;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.caldevik.app.R;
import com.caldevik.app.activities.base.VelitesBaseActivity;
import com.caldevik.app.activities.base.VelitesHeaderBaseActivity;
import com.caldevik.app.adapters.TrainingsAdapter;
import com.caldevik.app.api.APIServiceManager;
import com.caldevik.app.api.requests.GetListTrainingsRequest;
import com.caldevik.app.api.requests.SetFavoriteTrainingRequest;
import com.caldevik.app.api.responses.GetListTrainingsResponse;
import com.caldevik.app.api.responses.SetFavoriteResponse;
import com.caldevik.app.api.utils.VelitesCallback;
import com.caldevik.app.databinding.ActivityVeliteslistTrainingsBinding;
import com.caldevik.app.databinding.ViewListFooterBinding;
import com.caldevik.app.databinding.ViewMainBottomSheetBinding;
import com.caldevik.app.databinding.ViewSortMethodBottomSheetBinding;
import com.caldevik.app.model.Training;
import com.caldevik.app.model.UserAuth;
import com.caldevik.app.model.VelitesList;
import com.caldevik.app.storage.VelitesCacheManager;
import com.caldevik.app.storage.VelitesPreferences;
import com.caldevik.app.utils.ActivityLauncher;
import com.caldevik.app.utils.Utils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Implements both the item click callback and the adapter's three-dots callback, but the ListView
 * is given onTrainingClickListener rather than this class as its click listener.
 */
public class VelitesListTrainingsActivity extends VelitesHeaderBaseActivity implements AdapterView.OnItemClickListener, TrainingsAdapter.TrainingsAdapterListener {

    /**
     * Key under which the launcher puts a parcelable VelitesList; without it onCreate finishes the
     * screen at once.
     */
    public static final String EXTRA_VELITESLIST = "EXTRA_VELITESLIST";

    private VelitesList velitesList;
    private int trainingsPageNumber;
    private View trainingsFooterView;
    /**
     * Sort code sent with each page request, from 1 to 7, matching the options of the sort sheet;
     * the default 1 is the option bolded as recent.
     */
    private int sortMethod = 1;
    /**
     * True from the start of getTrainings until its response or failure arrives.
     */
    private boolean loadingMoreTrainings = false;

    public static ArrayList<Training> trainingsList;
    AdapterView.OnItemClickListener onTrainingClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Ignores taps on the footer row: with 20 trainings loaded the footer sits at position
            // 20, which is past the last list index.
            if (position >= trainingsList.size()) {
                return;
            }
            Training training = trainingsList.get(position);

            if (training.getIs_pro() == 1 && VelitesPreferences.getUserInfo(VelitesListTrainingsActivity.this).getIs_pro() == 0) {
                //only pro members can view pro trainings
                ActivityLauncher.startChooseSubscriptionActivity(VelitesListTrainingsActivity.this, true);
            } else {
                ActivityLauncher.startTrainingDetailsActivity(VelitesListTrainingsActivity.this, training, true);
            }
        }
    };
    ActivityVeliteslistTrainingsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityVeliteslistTrainingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        if (getIntent().hasExtra(EXTRA_VELITESLIST)) {
            velitesList = getIntent().getParcelableExtra(EXTRA_VELITESLIST);
            initHeader(binding.viewHeader, velitesList.getName());

            // Page 0 makes getTrainings add the footer and a fresh adapter before it asks for page
            // 1.
            trainingsPageNumber = 0;
            getTrainings(true);

            binding.trainingsListview.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem,
                                     int visibleItemCount, int totalItemsCount) {
                    // The sum equals the total when the last row, footer included, is on screen,
                    // e.g. first visible 12 plus 8 visible equals 20 rows. The -1 check stops
                    // loading after an empty page, and the flag blocks a duplicate request while
                    // one is pending.
                    if (firstVisibleItem + visibleItemCount == totalItemsCount && !loadingMoreTrainings && trainingsPageNumber != -1) {
                        getTrainings(true);
                    }
                }
            });

            binding.trainingsFilterOrderButton.setOnClickListener(v -> onChangeSortMethodClicked());
        } else {
            // Without the list there is no id to query, so the screen closes.
            finish();
        }

    }

    @Override
    protected void onResume() {
        // Redraws the rows each time the screen returns to the front; the double cast relies on
        // the adapter being wrapped in a HeaderViewListAdapter.
        super.onResume();

        ((TrainingsAdapter) ((HeaderViewListAdapter) binding.trainingsListview.getAdapter()).getWrappedAdapter()).notifyDataSetChanged();
    }

    /**
     * retryRequest calls this with false, so the repeated request is made with the token-refresh
     * flag off.
     */
    private void getTrainings(boolean canRefreshToken) {
        loadingMoreTrainings = true;

        //first page of the current list
        if (trainingsPageNumber == 0) {
            //initialize footer loader
            if (binding.trainingsListview.getFooterViewsCount() == 0) {
                // The footer is added before setAdapter, so the ListView wraps the adapter in a
                // HeaderViewListAdapter, which the casts in this class expect.
                trainingsFooterView = ViewListFooterBinding.inflate(getLayoutInflater()).getRoot();
                binding.trainingsListview.addFooterView(trainingsFooterView);
            }

            //initialise adapter with empty training list
            trainingsList = new ArrayList<>();
            TrainingsAdapter adapter = new TrainingsAdapter(this, trainingsList, this);
            binding.trainingsListview.setAdapter(adapter);
            binding.trainingsListview.setOnItemClickListener(onTrainingClickListener);
        }

        //call webservice to fill trainings
        trainingsPageNumber++;
        UserAuth userAuth = VelitesPreferences.getUserAuth(this);
        APIServiceManager.getInstance(this).getListTrainings(new GetListTrainingsRequest(
                userAuth.getAccountId(),
                userAuth.getToken(),
                Utils.getAppLanguage(),
                trainingsPageNumber,
                sortMethod,
                velitesList.getId()))
                .enqueue(new VelitesCallback<GetListTrainingsResponse>(canRefreshToken) {
                    @Override
                    protected void onResponseSuccess(Call<GetListTrainingsResponse> call, Response<GetListTrainingsResponse> response) {
                        loadingMoreTrainings = false;
                        // An empty page ends paging: -1 disables the scroll trigger and the
                        // loading footer is removed. The count label is only updated from
                        // non-empty pages.
                        if (response.body().getContent().getTrainings().size() == 0) {
                            //the last page is already included
                            trainingsPageNumber = -1;
                            binding.trainingsListview.removeFooterView(trainingsFooterView);
                        } else {
                            trainingsList.addAll(response.body().getContent().getTrainings());
                            ((TrainingsAdapter) ((HeaderViewListAdapter) binding.trainingsListview.getAdapter()).getWrappedAdapter()).notifyDataSetChanged();

                            // The label uses the count field of the response rather than the size
                            // of trainingsList.
                            binding.trainingsCountTextview.setText(getString(R.string.filter_results_count, response.body().getContent().getCount()));
                        }
                    }

                    @Override
                    public void onFailure(Call<GetListTrainingsResponse> call, Throwable t) {
                        // Cleared first so that a later scroll can request again.
                        loadingMoreTrainings = false;
                        getActivity().hideLoadingDialog();
                        // A failed first page leaves an empty list with paging turned off, meaning
                        // no scroll listener and no footer. This runs before the base handler does
                        // its own failure handling.
                        if (trainingsPageNumber == 1) {
                            trainingsList = new ArrayList<>();
                            TrainingsAdapter adapter = new TrainingsAdapter(getActivity(), trainingsList, VelitesListTrainingsActivity.this);
                            binding.trainingsListview.setAdapter(adapter);
                            binding.trainingsListview.setOnItemClickListener(onTrainingClickListener);
                            binding.trainingsListview.setOnScrollListener(null);
                            binding.trainingsListview.removeFooterView(trainingsFooterView);
                        } else {
                            // The next scroll asks for the failed page again.
                            trainingsPageNumber--;
                        }
                        super.onFailure(call, t);
                    }

                    @Override
                    protected void retryRequest() {
                        // Steps the counter back so getTrainings increments it to the same page
                        // again; for page 1 this gives 0, so the footer and adapter are rebuilt
                        // before page 1 is asked for again.
                        trainingsPageNumber--;
                        getTrainings(false);
                    }

                    @Override
                    protected VelitesBaseActivity getActivity() {
                        return VelitesListTrainingsActivity.this;
                    }
                });
    }

    @Override
    public void onLeftIconClicked() {
        // Back navigation from the header's left icon.
        super.onBackPressed();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Same pro check as onTrainingClickListener: a pro training with a non-pro user opens the
        // subscription screen instead of the details.
        Training training = trainingsList.get(position);

        if (training.getIs_pro() == 1 && VelitesPreferences.getUserInfo(this).getIs_pro() == 0) {
            //only pro members can view pro trainings
            ActivityLauncher.startChooseSubscriptionActivity(this, true);
        } else {
            ActivityLauncher.startTrainingDetailsActivity(this, training, true);
        }
    }

    /**
     * Bolds the currently selected option; each option then stores its code, closes the sheet and
     * restarts paging from page 0 in that order.
     */
    private void onChangeSortMethodClicked() {
        //bottom sheet dialog
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        final ViewSortMethodBottomSheetBinding sheetBinding = ViewSortMethodBottomSheetBinding.inflate(getLayoutInflater());

        // setTypeface keeps the view's own typeface and only switches its style, e.g. with
        // sortMethod 3 only the top-rated row is bold.
        sheetBinding.sortmethodRecent.setTypeface(sheetBinding.sortmethodRecent.getTypeface(), (sortMethod == 1) ? Typeface.BOLD : Typeface.NORMAL);
        sheetBinding.sortmethodOlder.setTypeface(sheetBinding.sortmethodOlder.getTypeface(), (sortMethod == 2) ? Typeface.BOLD : Typeface.NORMAL);
        sheetBinding.sortmethodToprated.setTypeface(sheetBinding.sortmethodToprated.getTypeface(), (sortMethod == 3) ? Typeface.BOLD : Typeface.NORMAL);
        sheetBinding.sortmethodAz.setTypeface(sheetBinding.sortmethodAz.getTypeface(), (sortMethod == 4) ? Typeface.BOLD : Typeface.NORMAL);
        sheetBinding.sortmethodZa.setTypeface(sheetBinding.sortmethodZa.getTypeface(), (sortMethod == 5) ? Typeface.BOLD : Typeface.NORMAL);
        sheetBinding.sortmethodLonger.setTypeface(sheetBinding.sortmethodLonger.getTypeface(), (sortMethod == 6) ? Typeface.BOLD : Typeface.NORMAL);
        sheetBinding.sortmethodShorter.setTypeface(sheetBinding.sortmethodShorter.getTypeface(), (sortMethod == 7) ? Typeface.BOLD : Typeface.NORMAL);

        sheetBinding.sortmethodRecent.setOnClickListener(view -> {
            sortMethod = 1;
            bottomSheetDialog.dismiss();

            // Resetting to 0 makes getTrainings discard the loaded rows and start again from page
            // 1 with the new sort code.
            trainingsPageNumber = 0;
            getTrainings(true);
        });
        sheetBinding.sortmethodOlder.setOnClickListener(view -> {
            sortMethod = 2;
            bottomSheetDialog.dismiss();

            trainingsPageNumber = 0;
            getTrainings(true);
        });
        sheetBinding.sortmethodToprated.setOnClickListener(view -> {
            sortMethod = 3;
            bottomSheetDialog.dismiss();

            trainingsPageNumber = 0;
            getTrainings(true);
        });
        sheetBinding.sortmethodAz.setOnClickListener(view -> {
            sortMethod = 4;
            bottomSheetDialog.dismiss();

            trainingsPageNumber = 0;
            getTrainings(true);
        });
        sheetBinding.sortmethodZa.setOnClickListener(view -> {
            sortMethod = 5;
            bottomSheetDialog.dismiss();

            trainingsPageNumber = 0;
            getTrainings(true);
        });
        sheetBinding.sortmethodLonger.setOnClickListener(view -> {
            sortMethod = 6;
            bottomSheetDialog.dismiss();

            trainingsPageNumber = 0;
            getTrainings(true);
        });
        sheetBinding.sortmethodShorter.setOnClickListener(view -> {
            sortMethod = 7;
            bottomSheetDialog.dismiss();

            trainingsPageNumber = 0;
            getTrainings(true);
        });

        bottomSheetDialog.setContentView(sheetBinding.getRoot());
        bottomSheetDialog.show();
    }

    /**
     * The menu is built anew each time, so its labels reflect the training's current favorite flag
     * and whether it is stored locally.
     */
    @Override
    public void onTrainingThreeDotsClicked(Training training) {
        //bottom sheet dialog
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        final ViewMainBottomSheetBinding sheetBinding = ViewMainBottomSheetBinding.inflate(getLayoutInflater());

        //build dynamic bottom sheet menu
        sheetBinding.bottomSheetTitle.setText(training.getName());
        sheetBinding.bottomSheetFavorite.setText(getString(training.getFavorite() == 1 ? R.string.training_remove_favorite : R.string.training_add_favorite));
        sheetBinding.bottomSheetDownload.setText(getString(VelitesCacheManager.isTrainingStoredLocally(this, training) ? R.string.training_remove_download : R.string.training_download));

        // The landing and rating entries of the shared sheet layout are hidden on this screen.
        sheetBinding.bottomSheetViewLanding.setVisibility(View.GONE);
        sheetBinding.bottomSheetRateProgram.setVisibility(View.GONE);

        sheetBinding.bottomSheetFavorite.setOnClickListener(view -> {
            onTrainingFavoriteClicked(training, true);
            bottomSheetDialog.dismiss();
        });

        sheetBinding.bottomSheetShare.setOnClickListener(view -> {
            onTrainingShareClicked(training);
            bottomSheetDialog.dismiss();
        });

        sheetBinding.bottomSheetDownload.setOnClickListener(view -> {
            onTrainingDownloadClicked(training);
            bottomSheetDialog.dismiss();
        });

        bottomSheetDialog.setContentView(sheetBinding.getRoot());
        bottomSheetDialog.show();
    }

    /**
     * Sends the opposite of the current flag (1 becomes 0, 0 becomes 1), flips the local flag only
     * after the server answers with success, then redraws the rows.
     */
    private void onTrainingFavoriteClicked(final Training training, boolean canRefreshToken) {
        showLoadingDialog();
        final UserAuth userAuth = VelitesPreferences.getUserAuth(this);
        APIServiceManager.getInstance(this)
                .setFavoriteTraining(new SetFavoriteTrainingRequest(userAuth.getAccountId(), userAuth.getToken(), training.getFavorite() == 1 ? 0 : 1, training.getId()))
                .enqueue(new VelitesCallback<SetFavoriteResponse>(canRefreshToken) {
                    @Override
                    protected void onResponseSuccess(Call<SetFavoriteResponse> call, Response<SetFavoriteResponse> response) {
                        // Toggled from the current value rather than set to the value sent in the
                        // request.
                        training.setFavorite(training.getFavorite() == 0 ? 1 : 0);
                        ((TrainingsAdapter) ((HeaderViewListAdapter) binding.trainingsListview.getAdapter()).getWrappedAdapter()).notifyDataSetChanged();
                    }

                    @Override
                    protected void retryRequest() {
                        // Repeats the same toggle with canRefreshToken false; the local flag is
                        // still unchanged, so the same value is sent again.
                        onTrainingFavoriteClicked(training, false);
                    }

                    @Override
                    protected VelitesBaseActivity getActivity() {
                        return VelitesListTrainingsActivity.this;
                    }
                });
    }

    /**
     * Plain-text share through the system chooser, with the training name inserted into a string
     * resource as the text.
     */
    private void onTrainingShareClicked(Training training) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
        shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.training_share_text, training.getName()));
        startActivity(Intent.createChooser(shareIntent, getString(R.string.training_share)));
    }

    /**
     * Toggles local storage: a stored training is removed on the UI thread, otherwise it is
     * downloaded on a background thread.
     */
    private void onTrainingDownloadClicked(final Training training) {
        showDownloadingDialog();
        if (VelitesCacheManager.isTrainingStoredLocally(this, training)) {
            //remove download training
            VelitesCacheManager.removeTraining(this, training);

            //without connectivity, reset the list to empty
            if (!Utils.hasConnectivity(this)) {
                trainingsList = new ArrayList<>();
                TrainingsAdapter adapter = new TrainingsAdapter(this, trainingsList, this);
                binding.trainingsListview.removeFooterView(trainingsFooterView);
                // The footer is removed before setAdapter, so the ListView would not wrap the
                // adapter itself; wrapping it here keeps the HeaderViewListAdapter casts working.
                binding.trainingsListview.setAdapter(new HeaderViewListAdapter(null, null, adapter));
                binding.trainingsListview.setOnItemClickListener(onTrainingClickListener);
            }
            hideLoadingDialog();

            ((TrainingsAdapter) ((HeaderViewListAdapter) binding.trainingsListview.getAdapter()).getWrappedAdapter()).notifyDataSetChanged();

            showDialog(getString(R.string.training_remove_download), getString(R.string.training_remove_success), null);
        } else {
            //download training
            AsyncTask.execute(() -> {
                final boolean success = VelitesCacheManager.downloadTraining(VelitesListTrainingsActivity.this, training);
                runOnUiThread(() -> {
                    hideLoadingDialog();
                    ((TrainingsAdapter) ((HeaderViewListAdapter) binding.trainingsListview.getAdapter()).getWrappedAdapter()).notifyDataSetChanged();
                    // A false result from downloadTraining is reported to the user as a
                    // connectivity error.
                    if (success) {
                        showDialog(getString(R.string.training_download), getString(R.string.training_download_success), null);
                    } else {
                        showError(getString(R.string.error_connectivity), null);
                    }
                });
            });
        }
    }

}
