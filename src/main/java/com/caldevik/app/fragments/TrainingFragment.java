/*
 * Shows two tabs, one for paged trainings and one for paged training lists, and loads both from
 * the API in pages as the user scrolls. Each list has a page counter, a loading flag and a footer
 * spinner: page 0 means start over with a new list and adapter, each request adds one first, and
 * -1 means the server has no more pages. The trainings tab loads either through getTrainings,
 * using the saved filters and sort method, or through searchTrainings while the search bar is
 * open. The onScroll listener picks which one to call. Row menus let the user favorite, share or
 * download a training. A failed trainings load falls back to the locally cached trainings.
 */
package com.caldevik.app.fragments;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.HeaderViewListAdapter;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.caldevik.app.R;
import com.caldevik.app.activities.base.VelitesBaseActivity;
import com.caldevik.app.activities.base.VelitesHeaderBaseActivity;
import com.caldevik.app.adapters.TrainingsAdapter;
import com.caldevik.app.adapters.VelitesListAdapter;
import com.caldevik.app.api.APIServiceManager;
import com.caldevik.app.api.requests.FindTrainingsRequest;
import com.caldevik.app.api.requests.GetListsRequest;
import com.caldevik.app.api.requests.GetTrainingsRequest;
import com.caldevik.app.api.requests.SetFavoriteTrainingRequest;
import com.caldevik.app.api.responses.FindTrainingsResponse;
import com.caldevik.app.api.responses.GetListsResponse;
import com.caldevik.app.api.responses.GetTrainingsResponse;
import com.caldevik.app.api.responses.SetFavoriteResponse;
import com.caldevik.app.api.utils.VelitesCallback;
import com.caldevik.app.databinding.FragmentTrainingBinding;
import com.caldevik.app.databinding.ViewListFooterBinding;
import com.caldevik.app.databinding.ViewMainBottomSheetBinding;
import com.caldevik.app.model.DurationRange;
import com.caldevik.app.model.Training;
import com.caldevik.app.model.UserAuth;
import com.caldevik.app.model.VelitesList;
import com.caldevik.app.model.user.Equipment;
import com.caldevik.app.model.user.User;
import com.caldevik.app.storage.VelitesCacheManager;
import com.caldevik.app.storage.VelitesPreferences;
import com.caldevik.app.ui.dialogs.SortMethodBottomSheetDialog;
import com.caldevik.app.ui.dialogs.filter.TrainingsFilterBottomSheetDialog;
import com.caldevik.app.utils.ActivityLauncher;
import com.caldevik.app.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Acts as the trainings adapter's listener, so the adapter can send three-dot menu taps back here
 * through onTrainingThreeDotsClicked.
 */
public class TrainingFragment extends Fragment implements TrainingsAdapter.TrainingsAdapterListener {
    FragmentTrainingBinding binding;

    /**
     * Set at the start of each trainings request and cleared when it ends, so the scroll listener
     * does not start a second page request while one is in flight.
     */
    private boolean loadingMoreTrainings = false;
    private View trainingsFooterView;
    /**
     * Number of the last trainings page requested. 0 means the next load rebuilds the list, and -1
     * means an empty page arrived and paging has stopped.
     */
    private int trainingsPageNumber;
    /**
     * Public and static, so it is shared outside this fragment. Each reset assigns a new
     * ArrayList, so this field and the adapter built over it are always replaced together.
     */
    public static ArrayList<Training> trainingsList;

    /**
     * Filter values sent with getTrainings. They come from saved preferences or defaults in
     * initTrainingsFilters and are replaced by the filter dialog's callback.
     */
    ArrayList<String> trainingsFilterEquipment;
    ArrayList<String> trainingsFilterTrainingType;
    ArrayList<String> trainingsFilterDifficulty;
    boolean trainingFilterFavorites;
    boolean trainingFilterNoDone;
    /**
     * The first range is the user's chosen duration filter. The limits come from the last
     * getTrainings response, or 0..100 after a failure, and are passed only to the filter dialog.
     */
    DurationRange trainingFilterDurationRange, trainingFilterDurationRangeLimits;
    boolean trainingFilterDownloaded;

    /**
     * Sent with every getTrainings request but not with searches. It starts at 1 and changes only
     * through the sort dialog.
     */
    private int sortMethod = 1;

    private View listsFooterView;
    /**
     * Same scheme as trainingsPageNumber, applied to the lists tab.
     */
    private int listsPageNumber;
    private boolean loadingMoreLists = false;
    /**
     * Public and static like trainingsList, and also replaced whole by getLists on each reset.
     */
    public static ArrayList<VelitesList> listsList;

    /**
     * Kept only so that a new search can cancel the one still running. getTrainings calls are not
     * stored, so they are never cancelled.
     */
    Call<FindTrainingsResponse> searchTrainingsCall;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with no parent, and the root returned at the end becomes the fragment's view.
        binding = FragmentTrainingBinding.inflate(inflater);

        ((VelitesHeaderBaseActivity)getActivity()).setTitle(getString(R.string.fragment_training_title));

        // Sets the starting tab state: trainings selected and shown, lists hidden.
        onTrainingsClicked();
        binding.tabTrainings.setOnClickListener(view -> {
            onTrainingsClicked();
        });
        binding.tabLists.setOnClickListener(view -> {
            onListsClicked();
        });

        // Must run before getTrainings below, because that request reads every filter field set
        // here.
        initTrainingsFilters(VelitesPreferences.getUserInfo(getActivity()));

        trainingsPageNumber = 0;
        // Starts the first trainings page with the counter at 0, so the list, adapter and footer
        // are rebuilt. The loading flag it sets also stops the scroll listener below from asking
        // for the same page.
        getTrainings(true);
        binding.trainingsListview.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount) {
                // Fires when the last row, which can be the footer, is on screen. Example: first
                // 10 plus visible 8 equals total 18, so the next page loads. A load in flight or a
                // counter of -1 blocks it.
                if (firstVisibleItem + visibleItemCount == totalItemCount && !loadingMoreTrainings
                        && trainingsPageNumber != -1) {
                    // Whether the search bar is showing decides which request continues the
                    // paging, so scrolling a search result fetches more search results and not
                    // filtered browse results.
                    if (binding.trainingsFilterBarSearchContainer.getVisibility() == View.VISIBLE) {
                        //Search mode
                        searchTrainings(binding.trainingsFilterSearchEdittext.getText().toString(), true);
                    } else {
                        getTrainings(true);
                    }
                }
            }
        });

        // The lists tab gets no explicit first load. An empty list view gives 0 + 0 == 0 in
        // onScroll, so the listener's first callback asks for page 1.
        listsPageNumber = 0;
        binding.listsListview.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount) {
                if (firstVisibleItem + visibleItemCount == totalItemCount && !loadingMoreLists
                        && listsPageNumber != -1) {
                    getLists(true);
                }
            }
        });

        binding.trainingsFilterOrderButton.setOnClickListener(view -> {
            onChangeSortMethodClicked();
        });

        binding.trainingsFilterSearchButton.setOnClickListener(view -> {
            onSearchTrainingsClicked();
        });

        binding.trainingsFilterFilterButton.setOnClickListener(view -> {
            onFilterClicked();
        });

        binding.trainingsFilterSearchClose.setOnClickListener(view -> {
            onCloseSearchClicked();
        });

        // Each edit restarts the trainings list from page 0 as a search, or as a filtered browse
        // once the field is empty.
        binding.trainingsFilterSearchEdittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reset before either call so the request rebuilds the list and does not append to
                // the old results.
                trainingsPageNumber = 0;
                String search = s.toString().trim();
                // Searches on the trimmed text. Text with only whitespace fails both tests, so it
                // sends no request, leaves the current rows in place and leaves the counter at 0.
                if (search.length() > 0) {
                    searchTrainings(search, true);
                } else if (s.toString().length() <= 0) {
                    getTrainings(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        return binding.getRoot();
    }

    /**
     * Requests one page of search results for the text and appends it to trainingsList. It shares
     * the page counter, loading flag and footer with getTrainings, so switching between the two
     * modes means resetting the counter to 0 first.
     */
    private void searchTrainings(String search, boolean canRefreshToken) {

        // Cancelling the older call makes its onFailure return early, so only the newest search
        // updates the counter and the list.
        if (searchTrainingsCall != null) {
            searchTrainingsCall.cancel();
        }

        // Removes straight and curly apostrophes, backticks and acute accents before sending, so
        // "pull'up" is sent as "pullup".
        search = search.replaceAll("['`\u00b4]*", "");

        loadingMoreTrainings = true;
        // Page 0 means a fresh result set: add the footer spinner if none is attached, then swap
        // in a new list and adapter.
        if (trainingsPageNumber == 0) {
            //Create footer loading view
            if (binding.trainingsListview.getFooterViewsCount() == 0) {
                // The footer is added before setAdapter, so the ListView wraps the adapter in a
                // HeaderViewListAdapter. The casts in the callbacks rely on that wrapper.
                trainingsFooterView = ViewListFooterBinding.inflate(getLayoutInflater()).getRoot();
                binding.trainingsListview.addFooterView(trainingsFooterView);
            }

            trainingsList = new ArrayList<>();
            TrainingsAdapter adapter = new TrainingsAdapter(getActivity(), trainingsList, this);
            binding.trainingsListview.setAdapter(adapter);
            binding.trainingsListview.setOnItemClickListener(onTrainingClickListener);
        }
        // Incremented before sending, so the first request asks for page 1.
        trainingsPageNumber += 1;
        UserAuth userAuth = VelitesPreferences.getUserAuth(getActivity());

        searchTrainingsCall = APIServiceManager.getInstance(getActivity()).findTrainings(
                new FindTrainingsRequest(userAuth.getAccountId(), userAuth.getToken(), Utils.getAppLanguage(),
                        trainingsPageNumber, search));

        // A copy that the callback's retryRequest can capture, because search was reassigned above
        // and so cannot be captured itself.
        String finalSearch = search;
        searchTrainingsCall.enqueue(new VelitesCallback<FindTrainingsResponse>(canRefreshToken) {

                                        @Override
                                        protected void onResponseSuccess(Call<FindTrainingsResponse> call, Response<FindTrainingsResponse> response) {
                                            loadingMoreTrainings = false;

                                            // Page 1 is the first result set for this query, so
                                            // the list returns to the top.
                                            if (trainingsPageNumber == 1)
                                                binding.trainingsListview.scrollTo(0,0);
                                            // An empty page marks the end of the results. Setting
                                            // -1 stops the scroll listener, and removing the
                                            // footer hides the spinner.
                                            if (response.body().getContent().getTrainings().size() == 0) {
                                                trainingsPageNumber = -1;
                                                binding.trainingsListview.removeFooterView(trainingsFooterView);
                                            } else {
                                                trainingsList.addAll(response.body().getContent().getTrainings());
                                                ((TrainingsAdapter) ((HeaderViewListAdapter) binding.trainingsListview.getAdapter()).getWrappedAdapter()).notifyDataSetChanged();
                                            }
                                        }

                                        @Override
                                        public void onFailure(Call<FindTrainingsResponse> call, Throwable t) {
                                            // A cancelled call was replaced by a newer search,
                                            // which owns the loading flag and the page counter.
                                            if (call.isCanceled()) {
                                                return;
                                            }
                                            loadingMoreTrainings = false;
                                            // The next scroll asks for the failed page again.
                                            trainingsPageNumber-=1;
                                            getActivity().hideLoadingDialog();
                                            super.onFailure(call, t);
                                        }

                                        @Override
                                        protected void retryRequest() {
                                            // Steps back one page because the repeated call adds
                                            // one again, so it asks for the same page. It passes
                                            // false, so the repeat cannot itself trigger another
                                            // token refresh.
                                            trainingsPageNumber-=1;
                                            searchTrainings(finalSearch, false);
                                        }

                                        @Override
                                        protected VelitesBaseActivity getActivity() {
                                            return (VelitesBaseActivity) TrainingFragment.this.getActivity();
                                        }
                                    }
        );
    }

    /**
     * Loads each saved filter from preferences. A list filter that was never saved (null) gets a
     * default that includes every value, so a first-time user sees all trainings.
     */
    private void initTrainingsFilters(User user) {

        // EQUIPMENT FILTER
        trainingsFilterEquipment = VelitesPreferences.getTrainingEquipmentFilter(getActivity());
        // With no saved equipment filter, it uses the names of the user's own equipment. If the
        // user has none, it uses the full equipment list below.
        if (trainingsFilterEquipment == null) {
            trainingsFilterEquipment = new ArrayList<>();
            for (Equipment equipment : user.getEquipment()) {
                trainingsFilterEquipment.add(equipment.getName());
            }
            if (trainingsFilterEquipment.isEmpty()) {
                trainingsFilterEquipment = new ArrayList<>(Arrays.asList(
                        "rings", "elastic band", "jump rope","slam ball", "air bike",
                        "rower", "sled", "air ski", "roller", "spin air bike", "battling rope",
                        "rack", "tire", "dumbbell", "bar", "trap bar", "ghd", "body weight",
                        "vest", "plate", "kettlebell", "box", "yoke", "ramp/stairs", "medicine ball", "rope")
                    );
            }
        }

        // TRAININGS TYPE FILTER
        trainingsFilterTrainingType = VelitesPreferences.getTrainingTrainingTypeFilter(getActivity());
        if (trainingsFilterTrainingType == null) {
            trainingsFilterTrainingType = new ArrayList<>(Arrays.asList(
                    "emom", "amrap", "for time", "tabata", "intervals",
                    "afap", "restricted for time", "death by", "bring sally up")
            );
        }

        // DIFFICULTY FILTER
        trainingsFilterDifficulty = VelitesPreferences.getTrainingDifficultyFilter(getActivity());
        if (trainingsFilterDifficulty == null) {
            trainingsFilterDifficulty = new ArrayList<>(Arrays.asList(
                    "low", "medium", "high", "very high", "extreme")
            );
        }

        // The boolean filters and the duration range are read straight from preferences with no
        // null handling here.
        trainingFilterFavorites = VelitesPreferences.getTrainingFavoritesFilter(getActivity());
        trainingFilterNoDone = VelitesPreferences.getTrainingNoDoneFilter(getActivity());

        trainingFilterDownloaded = VelitesPreferences.getTrainingDownloadedFilter(getActivity());

        trainingFilterDurationRange = VelitesPreferences.getCustomDurationRange(getActivity());
    }

    /**
     * Redraws both lists from their current contents when the fragment comes back, for example
     * after the details screen was open. Each adapter is checked first because it may not exist
     * yet.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The cast relies on the adapter having been wrapped because a footer was present when it
        // was set.
        if (binding.trainingsListview.getAdapter() != null)
            ((TrainingsAdapter) ((HeaderViewListAdapter) binding.trainingsListview.getAdapter()).getWrappedAdapter()).notifyDataSetChanged();
        if (binding.listsListview.getAdapter() != null)
            ((VelitesListAdapter) ((HeaderViewListAdapter) binding.listsListview.getAdapter()).getWrappedAdapter()).notifyDataSetChanged();
    }

    @Override
    public void onPause() {
        super.onPause();
        //Ocultar teclado
        Utils.hideKeyboard(binding.trainingsFilterSearchEdittext);
    }

    /**
     * Shows the trainings list and its filter bar and hides the lists tab. It sends no request:
     * each tab keeps its own data.
     */
    private void onTrainingsClicked() {
        binding.tabTrainings.setSelected(true);
        binding.trainingsFilterBar.setVisibility(View.VISIBLE);
        binding.tabLists.setSelected(false);
        binding.trainingsListview.setVisibility(View.VISIBLE);
        binding.listsListview.setVisibility(View.GONE);
    }

    /**
     * Hides the trainings filter bar with its list, so search and filters are reachable only from
     * the trainings tab.
     */
    private void onListsClicked() {
        //Ocultar teclado
        Utils.hideKeyboard(binding.trainingsFilterSearchEdittext);

        binding.tabTrainings.setSelected(false);
        binding.trainingsFilterBar.setVisibility(View.GONE);
        binding.tabLists.setSelected(true);
        binding.trainingsListview.setVisibility(View.GONE);
        binding.listsListview.setVisibility(View.VISIBLE);
    }

    /**
     * Opens a tapped training, sending a pro training to the subscription screen when the user is
     * not pro.
     */
    AdapterView.OnItemClickListener onTrainingClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Positions at or past the list size belong to the footer spinner, so those taps are
            // ignored.
            if (position >= trainingsList.size()) {
                return;
            }
            Training training = trainingsList.get(position);
            // Both values are int flags where 1 means pro. Only a pro training combined with a
            // non-pro user is redirected.
            if (training.getIs_pro() == 1 && VelitesPreferences.getUserInfo(getActivity()).getIs_pro() == 0) {
                ActivityLauncher.startChooseSubscriptionActivity(getActivity(), true);
            } else {
                ActivityLauncher.startTrainingDetailsActivity(getActivity(), training, true);
            }
        }
    };

    /**
     * Same pro check as the trainings listener, applied to training lists.
     */
    AdapterView.OnItemClickListener onListClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (position >= listsList.size()) {
                return;
            }
            VelitesList list = listsList.get(position);
            if (list.getIs_pro() == 1 && VelitesPreferences.getUserInfo(getActivity()).getIs_pro() == 0) {
                ActivityLauncher.startChooseSubscriptionActivity(getActivity(), true);
            } else {
                // The list object is passed in both argument positions.
                ActivityLauncher.startListDetailsActivity(getActivity(), list, list);
            }
        }
    };

    /**
     * Requests the next page of filtered, sorted trainings and appends it. The caller sets
     * trainingsPageNumber to 0 beforehand to start a new result set. After a failure, cached
     * trainings replace the list.
     */
    private void getTrainings(boolean canRefreshToken) {
        loadingMoreTrainings = true;
        // Same reset as in searchTrainings: ensure the footer exists, then replace the shared list
        // and its adapter.
        if (trainingsPageNumber == 0) {
            //Create footer loading view
            if (binding.trainingsListview.getFooterViewsCount() == 0) {
                trainingsFooterView =
                        ViewListFooterBinding.inflate(getLayoutInflater()).getRoot();
                binding.trainingsListview.addFooterView(trainingsFooterView);
            }

            trainingsList = new ArrayList<>();
            TrainingsAdapter adapter = new TrainingsAdapter(getActivity(), trainingsList, this);
            binding.trainingsListview.setAdapter(adapter);
            binding.trainingsListview.setOnItemClickListener(onTrainingClickListener);
        }
        trainingsPageNumber += 1;
        UserAuth userAuth = VelitesPreferences.getUserAuth(getActivity());

        // Booleans are sent as 1/0 flags. The IDs of cached trainings are sent only when the
        // downloaded filter is on, otherwise null.
        GetTrainingsRequest request = new GetTrainingsRequest(userAuth.getAccountId(), userAuth.getToken(), Utils.getAppLanguage(),
                trainingsFilterEquipment, trainingsFilterTrainingType, trainingsFilterDifficulty, trainingFilterFavorites ? 1 : 0, trainingsPageNumber, sortMethod, trainingFilterNoDone ? 1 : 0,
                trainingFilterDownloaded ? VelitesCacheManager.getCachedTrainingsIds(getActivity()) : null, trainingFilterDurationRange);
        APIServiceManager.getInstance(getActivity()).getTrainings(request).enqueue(
                new VelitesCallback<GetTrainingsResponse>(canRefreshToken) {

                    @Override
                    protected void onResponseSuccess(Call<GetTrainingsResponse> call, Response<GetTrainingsResponse> response) {

                        loadingMoreTrainings = false;

                        // Stores the server's duration bounds so the filter dialog can offer only
                        // that range.
                        trainingFilterDurationRangeLimits = response.body().getContent().getDuration_range();

                        // Shows the filter bar again in case an earlier failure hid it.
                        binding.trainingsFilterBar.setVisibility(View.VISIBLE);

                        // An empty page ends paging exactly as in searchTrainings.
                        if (response.body().getContent().getTrainings().size() == 0) {
                            trainingsPageNumber = -1;
                            binding.trainingsListview.removeFooterView(trainingsFooterView);
                        } else {
                            trainingsList.addAll(response.body().getContent().getTrainings());
                            ((TrainingsAdapter) ((HeaderViewListAdapter) binding.trainingsListview.getAdapter()).getWrappedAdapter()).notifyDataSetChanged();
                            // The result count is updated only when the page holds trainings.
                            binding.trainingsCountTextview.setText(getString(R.string.filter_results_count, response.body().getContent().getCount()));
                        }
                    }

                    // Falls back to offline mode on any failed page, not just the first. The rows
                    // already loaded are replaced by the cached trainings and paging stops.
                    @Override
                    public void onFailure(Call<GetTrainingsResponse> call, Throwable t) {
                        loadingMoreTrainings = false;
                        getActivity().hideLoadingDialog();

                        // Default bounds for the filter dialog, since the server's bounds are not
                        // known.
                        trainingFilterDurationRangeLimits = new DurationRange(0,100);
                        trainingsList = new ArrayList<>(VelitesCacheManager.getCachedTrainings(getActivity()));
                        TrainingsAdapter adapter = new TrainingsAdapter(getActivity(), trainingsList, TrainingFragment.this);
                        // setAdapter comes before removeFooterView below, so the new adapter is
                        // still wrapped while a footer exists.
                        binding.trainingsListview.setAdapter(adapter);
                        binding.trainingsListview.setOnItemClickListener(onTrainingClickListener);
                        // Drops the scroll listener so no more pages are requested for the cached
                        // list.
                        binding.trainingsListview.setOnScrollListener(null);

                        // Hides filters, sort and search while offline data is shown.
                        binding.trainingsFilterBar.setVisibility(View.GONE);
                        binding.trainingsListview.removeFooterView(trainingsFooterView);
                        // With nothing cached, the base callback handles the error. Otherwise the
                        // user is told the list shows cached trainings.
                        if (trainingsList.size() == 0) {
                            super.onFailure(call, t);
                        } else {
                            getActivity().showDialog(getString(R.string.fragment_training_title), getString(R.string.training_showing_cached_trainings), null);
                        }
                    }

                    @Override
                    protected void retryRequest() {
                        // Same reasoning as retryRequest in searchTrainings: step back so the
                        // repeated call asks for the same page again.
                        trainingsPageNumber-=1;
                        getTrainings(false);
                    }

                    @Override
                    protected VelitesBaseActivity getActivity() {
                        return (VelitesBaseActivity) TrainingFragment.this.getActivity();
                    }
                }
        );
    }

    /**
     * Builds a bottom sheet for one training. Its favorite and download labels show the action
     * that undoes the current state.
     */
    @Override
    public void onTrainingThreeDotsClicked(Training training) {

        BottomSheetDialog dialog = new BottomSheetDialog(getActivity());
        // This local binding hides the fragment's binding field inside this method only. The
        // methods called from the click handlers still use the field.
        ViewMainBottomSheetBinding binding = ViewMainBottomSheetBinding.inflate(getLayoutInflater());

        binding.bottomSheetTitle.setText(training.getName());
        binding.bottomSheetFavorite.setText(getString(training.getFavorite() == 1 ? R.string.training_remove_favorite : R.string.training_add_favorite));
        binding.bottomSheetDownload.setText(getString(VelitesCacheManager.isTrainingStoredLocally(getActivity(), training) ? R.string.training_remove_download : R.string.training_download));

        // Landing and rating items in the shared sheet layout do not apply to trainings.
        binding.bottomSheetViewLanding.setVisibility(View.GONE);
        binding.bottomSheetRateProgram.setVisibility(View.GONE);

        binding.bottomSheetFavorite.setOnClickListener(view -> {
            onTrainingFavoriteClicked(training, true);
            dialog.dismiss();
        });

        binding.bottomSheetShare.setOnClickListener(view -> {
            onTrainingShareClicked(training);
            dialog.dismiss();
        });

        binding.bottomSheetDownload.setOnClickListener(view -> {
            onTrainingDownloadClicked(training);
            dialog.dismiss();
        });

        dialog.setContentView(binding.getRoot());
        dialog.show();
    }

    /**
     * Sends the opposite of the training's current favorite flag to the API. The local flag flips
     * only in onResponseSuccess, so a failed request leaves the row unchanged.
     */
    private void onTrainingFavoriteClicked(Training training, boolean canRefreshToken) {

        ((VelitesBaseActivity)getActivity()).showLoadingDialog();

        UserAuth userAuth = VelitesPreferences.getUserAuth(getActivity());
        APIServiceManager.getInstance(getActivity()).setFavoriteTraining(
                new SetFavoriteTrainingRequest(userAuth.getAccountId(), userAuth.getToken(),
                        training.getFavorite() == 1 ? 0 : 1, training.getId()))
                .enqueue(new VelitesCallback<SetFavoriteResponse>(canRefreshToken) {
                    @Override
                    protected void onResponseSuccess(Call<SetFavoriteResponse> call,
                                                     Response<SetFavoriteResponse> response) {
                        // Flips the same Training object that trainingsList holds, so redrawing
                        // the adapter shows the new state.
                        training.setFavorite(training.getFavorite() == 0 ? 1 : 0);
                        ((TrainingsAdapter) ((HeaderViewListAdapter) binding.trainingsListview.getAdapter()).getWrappedAdapter()).notifyDataSetChanged();
                    }

                    @Override
                    protected void retryRequest() {
                        // The retry reads getFavorite again, which has not changed, so it sends
                        // the same target value.
                        onTrainingFavoriteClicked(training, false);
                    }

                    @Override
                    protected VelitesBaseActivity getActivity() {
                        return (VelitesBaseActivity) TrainingFragment.this.getActivity();
                    }
                });
    }

    /**
     * Opens the system share chooser with plain text built from the training's name.
     */
    private void onTrainingShareClicked(Training training) {
        Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, getString(R.string.app_name));
        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, getString(R.string.training_share_text, training.getName()));
        startActivity(Intent.createChooser(sharingIntent, getString(R.string.training_share)));
    }

    /**
     * Toggles the local copy of a training. Removal runs synchronously on the UI thread, and
     * downloading runs on a background thread that reports back on the UI thread.
     */
    private void onTrainingDownloadClicked(Training training) {

        ((VelitesBaseActivity) getActivity()).showDownloadingDialog();

        if (VelitesCacheManager.isTrainingStoredLocally(getActivity(), training)) {
            VelitesCacheManager.removeTraining(getActivity(), training);

            // Offline, the list shows only cached trainings, so it is rebuilt from the cache and
            // the removed training drops out.
            if (!Utils.hasConnectivity(getActivity())) {
                //Show downloaded trainings
                trainingsList = new ArrayList<>(VelitesCacheManager.getCachedTrainings(getActivity()));
                TrainingsAdapter adapter = new TrainingsAdapter(getActivity(), trainingsList, this);
                binding.trainingsListview.removeFooterView(trainingsFooterView);
                // The footer is gone, so the ListView would not wrap the adapter itself. Wrapping
                // it here keeps the HeaderViewListAdapter casts elsewhere in this class valid.
                binding.trainingsListview.setAdapter(new HeaderViewListAdapter(null, null, adapter));
                binding.trainingsListview.setOnItemClickListener(onTrainingClickListener);
            }
            ((VelitesBaseActivity) getActivity()).hideLoadingDialog();
            ((TrainingsAdapter) ((HeaderViewListAdapter) binding.trainingsListview.getAdapter()).getWrappedAdapter()).notifyDataSetChanged();
            ((VelitesBaseActivity) getActivity()).showDialog(getString(R.string.training_remove_download), getString(R.string.training_remove_success), null);

        } else {
            // The activity is captured on the UI thread before the background work starts, so the
            // background code does not call getActivity itself.
            VelitesBaseActivity activity = (VelitesBaseActivity) getActivity();
            AsyncTask.execute(() -> {
                // Runs off the main thread through AsyncTask's executor. The result is a plain
                // success flag.
                boolean success = VelitesCacheManager.downloadTraining(activity, training);

                // Dialogs and adapter updates must run on the UI thread, so the result is handed
                // back there.
                activity.runOnUiThread(() -> {
                    activity.hideLoadingDialog();
                    ((TrainingsAdapter) ((HeaderViewListAdapter) binding.trainingsListview.getAdapter()).getWrappedAdapter()).notifyDataSetChanged();
                    if (success) {
                        activity.showDialog(activity.getString(R.string.training_download), activity.getString(R.string.training_download_success), null);
                    } else {
                        activity.showError(activity.getString(R.string.error_connectivity), null);
                    }
                });
            });
        }
    }

    /**
     * Returns from search mode to the filter buttons. Clearing the text fires onTextChanged, which
     * reloads the normal filtered list from page 0.
     */
    private void onCloseSearchClicked() {
        binding.trainingsFilterBarSearchContainer.setVisibility(View.GONE);
        binding.trainingsFilterBarButtonsContainer.setVisibility(View.VISIBLE);
        binding.trainingsFilterSearchEdittext.setText("");
        //Ocultar teclado
        Utils.hideKeyboard(binding.trainingsFilterSearchEdittext);
    }

    /**
     * Only switches the bar. The first search request starts when the user types.
     */
    private void onSearchTrainingsClicked() {
        binding.trainingsFilterBarSearchContainer.setVisibility(View.VISIBLE);
        binding.trainingsFilterBarButtonsContainer.setVisibility(View.GONE);
    }

    /**
     * Opens the filter dialog with the current filters and the server's duration bounds. Applying
     * it replaces every filter field, saves them, and reloads from page 0.
     */
    private void onFilterClicked() {
        TrainingsFilterBottomSheetDialog dialog = new TrainingsFilterBottomSheetDialog(getActivity(), (VelitesBaseActivity) getActivity(),
                trainingsFilterEquipment, trainingsFilterTrainingType, trainingsFilterDifficulty,
                trainingFilterFavorites, trainingFilterNoDone, trainingFilterDownloaded, trainingFilterDurationRange, trainingFilterDurationRangeLimits,
                (equipmentFilter, trainingTypeFilter, difficultyFilter, favorites, noDone, downloaded, durationRange) -> {
                    trainingsFilterEquipment = equipmentFilter;
                    trainingsFilterTrainingType = trainingTypeFilter;
                    trainingsFilterDifficulty = difficultyFilter;
                    trainingFilterFavorites = favorites;
                    trainingFilterNoDone = noDone;
                    trainingFilterDownloaded = downloaded;
                    trainingFilterDurationRange = durationRange;

                    // Reset before getTrainings so the new filters rebuild the list and do not
                    // append to it.
                    trainingsPageNumber = 0;

                    // Saved so that initTrainingsFilters restores these choices the next time the
                    // fragment is created.
                    VelitesPreferences.saveTrainingsFilters(getActivity(),
                        trainingsFilterTrainingType, trainingsFilterDifficulty, trainingsFilterEquipment, trainingFilterFavorites, trainingFilterNoDone, trainingFilterDownloaded, trainingFilterDurationRange);

                    getTrainings(true);
                });
        dialog.show();
    }

    /**
     * Opens the sort dialog with the current method. Choosing one stores it and reloads the
     * filtered list from page 0.
     */
    private void onChangeSortMethodClicked() {
        SortMethodBottomSheetDialog dialog = new SortMethodBottomSheetDialog(getActivity(), sortMethod,
                sortMethod -> {
                    // The lambda parameter has the same name as the field, so this. is needed to
                    // assign the field.
                    this.sortMethod = sortMethod;
                    trainingsPageNumber = 0;
                    getTrainings(true);
                });
        dialog.show();
    }

    /**
     * Requests the next page of training lists and appends it to listsList, using listsPageNumber
     * and loadingMoreLists like the trainings paging. There are no filters and no search.
     */
    private void getLists(boolean canRefreshToken) {
        loadingMoreLists = true;
        // Page 0 sets up the footer, a new shared list and its adapter, as for trainings.
        if (listsPageNumber == 0) {
            //Create footer loading view
            if (binding.listsListview.getFooterViewsCount() == 0) {
                listsFooterView =
                        ViewListFooterBinding.inflate(getLayoutInflater()).getRoot();
                binding.listsListview.addFooterView(listsFooterView);
            }

            listsList = new ArrayList<>();
            VelitesListAdapter adapter = new VelitesListAdapter(getActivity(), listsList);
            binding.listsListview.setAdapter(adapter);
            binding.listsListview.setOnItemClickListener(onListClickListener);
        }
        listsPageNumber += 1;
        UserAuth userAuth = VelitesPreferences.getUserAuth(getActivity());
        APIServiceManager.getInstance(getActivity()).getLists(
                new GetListsRequest(userAuth.getAccountId(), userAuth.getToken(), Utils.getAppLanguage(), listsPageNumber)).enqueue(
                new VelitesCallback<GetListsResponse>(canRefreshToken) {
                    @Override
                    protected void onResponseSuccess(Call<GetListsResponse> call, Response<GetListsResponse> response) {
                        loadingMoreLists = false;
                        // An empty page ends paging: -1 stops the scroll listener and the footer
                        // is removed.
                        if (response.body().getContent().getLists().size() == 0) {
                            listsPageNumber = -1;
                            binding.listsListview.removeFooterView(listsFooterView);
                        } else {
                            listsList.addAll(response.body().getContent().getLists());
                            ((VelitesListAdapter) ((HeaderViewListAdapter) binding.listsListview.getAdapter()).getWrappedAdapter()).notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailure(Call<GetListsResponse> call, Throwable t) {
                        loadingMoreLists = false;
                        getActivity().hideLoadingDialog();

                        // There is no cached fallback for lists. A failed first page leaves an
                        // empty list and stops paging by dropping the scroll listener. A later
                        // page keeps the lists shown, and the next scroll asks for it again.
                        if (listsPageNumber == 1) {
                            listsList = new ArrayList<>();
                            VelitesListAdapter adapter = new VelitesListAdapter(getActivity(), listsList);
                            binding.listsListview.setAdapter(adapter);
                            binding.listsListview.setOnItemClickListener(onListClickListener);
                            binding.listsListview.setOnScrollListener(null);

                            binding.listsListview.removeFooterView(listsFooterView);
                        } else {
                            listsPageNumber-=1;
                        }
                    }

                    @Override
                    protected void retryRequest() {
                        // Steps back one page so the repeated call asks for the same page again,
                        // and passes false so it cannot trigger another token refresh.
                        listsPageNumber-=1;
                        getLists(false);
                    }

                    @Override
                    protected VelitesBaseActivity getActivity() {
                        return (VelitesBaseActivity) TrainingFragment.this.getActivity();
                    }
                }
        );
    }
}
