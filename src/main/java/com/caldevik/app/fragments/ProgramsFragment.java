/*
 * Shows a paged list of training programs, loading one page per request as the user scrolls to the
 * bottom and falling back to the locally cached programs when a request fails. Each row offers
 * favorite, share and download actions through a bottom sheet, and tapping a row opens the
 * program, a subscription prompt or a start dialog. The static programsList, the adapter wrapped
 * by the ListView, the page counter and the loading flag are shared by the scroll listener, the
 * network callbacks and the click handlers. getPrograms must run once with the page counter at 0
 * before the list can be used, because that call installs the adapter the others cast to.
 */
package com.caldevik.app.fragments;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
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
import com.caldevik.app.adapters.ProgramsAdapter;
import com.caldevik.app.api.APIServiceManager;
import com.caldevik.app.api.requests.GetProgramsRequest;
import com.caldevik.app.api.requests.RestartProgramRequest;
import com.caldevik.app.api.requests.SetFavoriteProgramRequest;
import com.caldevik.app.api.responses.GetProgramsResponse;
import com.caldevik.app.api.responses.RestartProgramResponse;
import com.caldevik.app.api.responses.SetFavoriteResponse;
import com.caldevik.app.api.utils.VelitesCallback;
import com.caldevik.app.databinding.FragmentProgramsBinding;
import com.caldevik.app.databinding.ViewListFooterBinding;
import com.caldevik.app.databinding.ViewMainBottomSheetBinding;
import com.caldevik.app.model.Program;
import com.caldevik.app.model.UserAuth;
import com.caldevik.app.storage.VelitesCacheManager;
import com.caldevik.app.storage.VelitesPreferences;
import com.caldevik.app.ui.ProgramLandingBottomSheetDialog;
import com.caldevik.app.utils.ActivityLauncher;
import com.caldevik.app.utils.Utils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class ProgramsFragment extends Fragment implements ProgramsAdapter.ProgramsAdapterListener {
    /**
     * Inflated anew in each onCreateView; every handler below reaches the list through it.
     */
    FragmentProgramsBinding binding;
    /**
     * Loading row shown under the list while more pages may come; it is removed once an empty page
     * arrives or a request fails.
     */
    private View programsFooterView;
    /**
     * Set before each page request and cleared in both callbacks, so the scroll listener cannot
     * start a second request while one is pending.
     */
    private boolean loadingMorePrograms;
    /**
     * Holds 0 before the first load, then the number of the last page requested (starting at 1),
     * and -1 once the server returns an empty page, which stops further paging.
     */
    private int programsPageNumber;
    /**
     * Static, so every instance of this class reads and writes the same list, and it stays alive
     * across view recreation.
     */
    public static ArrayList<Program> programsList;

    public ProgramsFragment() {
        loadingMorePrograms = false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentProgramsBinding.inflate(inflater);
        VelitesHeaderBaseActivity activity = (VelitesHeaderBaseActivity) getActivity();
        activity.setTitle(getString(R.string.fragment_programs_title));


        // Resetting to 0 makes getPrograms rebuild the list and adapter for this newly inflated
        // view.
        programsPageNumber = 0;
        getPrograms(true);

        binding.programsListview.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount) {
                // totalItemCount includes the footer row, so with 20 programs plus the footer the
                // total is 21, and first visible 12 with 9 visible gives 21, which triggers the
                // next page.
                if (firstVisibleItem + visibleItemCount == totalItemCount && !loadingMorePrograms && programsPageNumber != -1) {
                    // end of list reached
                    getPrograms(true);
                }
            }
        });

        return binding.getRoot();
    }

    /**
     * canRefreshToken is handed to VelitesCallback; retries pass false.
     */
    private void getPrograms(boolean canRefreshToken) {
        loadingMorePrograms = true;

        // on first load, we need to inflate the list footer, and set adapter
        if (programsPageNumber == 0) {
            // The footer is added only if none exists. Having it in place when setAdapter runs
            // makes the ListView wrap the adapter in a HeaderViewListAdapter, which every later
            // cast to HeaderViewListAdapter relies on.
            if (binding.programsListview.getFooterViewsCount() == 0) {
                programsFooterView = ViewListFooterBinding.inflate(getLayoutInflater()).getRoot();
                binding.programsListview.addFooterView(programsFooterView);
            }

            programsList = new ArrayList<>();
            ProgramsAdapter programsAdapter = new ProgramsAdapter(getActivity(), programsList, this);
            binding.programsListview.setAdapter(programsAdapter);
            binding.programsListview.setOnItemClickListener(onProgramClickListener);
        }
        // Incremented before the request, so the first call asks for page 1.
        programsPageNumber++;

        UserAuth userAuth = VelitesPreferences.getUserAuth(getActivity());
        APIServiceManager.getInstance(getActivity())
                .getPrograms(new GetProgramsRequest(userAuth.getAccountId(), userAuth.getToken(), Utils.getAppLanguage(), programsPageNumber))
                .enqueue(new VelitesCallback<GetProgramsResponse>(canRefreshToken) {
                    @Override
                    protected void onResponseSuccess(Call<GetProgramsResponse> call, Response<GetProgramsResponse> response) {
                        loadingMorePrograms = false;
                        // An empty page marks the end of the data: -1 makes the scroll condition
                        // false for good, and the footer is dropped.
                        if (response.body().getContent().getPrograms().size() == 0) {
                            programsPageNumber = -1;
                            binding.programsListview.removeFooterView(programsFooterView);
                        } else {
                            programsList.addAll(response.body().getContent().getPrograms());
                            // The programs were appended to the same list object the adapter
                            // holds, so notifying the unwrapped adapter is enough to show them.
                            ProgramsAdapter programsAdapter = (ProgramsAdapter) ((HeaderViewListAdapter) binding.programsListview.getAdapter()).getWrappedAdapter();
                            programsAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailure(Call<GetProgramsResponse> call, Throwable t) {
                        // Clearing the flag here matters less than the setOnScrollListener(null)
                        // below, which stops paging entirely while the cached list is shown.
                        loadingMorePrograms = false;
                        ((VelitesBaseActivity) getActivity()).hideLoadingDialog();

                        // when network error occurs, load cached programs
                        programsList = new ArrayList<>(VelitesCacheManager.getCachedPrograms(getActivity()));

                        // A fresh adapter is needed because programsList now points to a new list.
                        // It is set while the footer still exists, so it is wrapped as the later
                        // casts expect, and only then is the footer removed.
                        ProgramsAdapter programsAdapter = new ProgramsAdapter(getActivity(), programsList, ProgramsFragment.this);
                        binding.programsListview.setAdapter(programsAdapter);
                        binding.programsListview.setOnItemClickListener(onProgramClickListener);
                        binding.programsListview.setOnScrollListener(null);
                        binding.programsListview.removeFooterView(programsFooterView);
                    }

                    @Override
                    protected void retryRequest() {
                        // Decrementing undoes the increment that getPrograms will repeat, so the
                        // same page is asked for again. For example, a failed page 1 goes back to
                        // 0, and getPrograms then rebuilds the empty list and adapter before
                        // asking for page 1 again.
                        programsPageNumber--;
                        getPrograms(false);
                    }

                    @Override
                    protected VelitesBaseActivity getActivity() {
                        return (VelitesBaseActivity) ProgramsFragment.this.getActivity();
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();

        // getAdapter is null only if no adapter has been set yet. Otherwise the rows are redrawn
        // from the current Program objects.
        if (binding.programsListview.getAdapter() != null) {
            ProgramsAdapter programsAdapter = (ProgramsAdapter) ((HeaderViewListAdapter) binding.programsListview.getAdapter()).getWrappedAdapter();
            programsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Looks up the program by its index in programsList. The Program is read before the request,
     * so the callback works on that object even if the list is replaced meanwhile.
     */
    private void startProgram(int positionInProgramsList, boolean canRefreshToken) {
        ((VelitesBaseActivity) getActivity()).showLoadingDialog();
        UserAuth userAuthInfo = VelitesPreferences.getUserAuth(getActivity());
        Program program = programsList.get(positionInProgramsList);
        RestartProgramRequest request = new RestartProgramRequest(userAuthInfo.getAccountId(), userAuthInfo.getToken(), program.getId());

        APIServiceManager.getInstance(getActivity()).restartProgram(request)
                .enqueue(new VelitesCallback<RestartProgramResponse>(canRefreshToken) {
                    @Override
                    protected void onResponseSuccess(Call<RestartProgramResponse> call, Response<RestartProgramResponse> response) {
                        getActivity().hideLoadingDialog();
                        // Progress is reset locally to 0 to match the restarted program before the
                        // details screen opens.
                        program.setProgress(0);
                        ActivityLauncher.startProgramDetailsActivity(getActivity(), program);
                    }

                    @Override
                    protected void retryRequest() {
                        // Retries with the same index and with canRefreshToken false.
                        startProgram(positionInProgramsList,false);
                    }

                    @Override
                    protected VelitesBaseActivity getActivity() {
                        return (VelitesBaseActivity) ProgramsFragment.this.getActivity();
                    }
                });
    }

    @Override
    public void onProgramsThreeDotsClicked(Program program) {
        final BottomSheetDialog dialog = new BottomSheetDialog(getActivity());

        ViewMainBottomSheetBinding bindingBottomSheet = ViewMainBottomSheetBinding.inflate(getLayoutInflater());
        bindingBottomSheet.bottomSheetTitle.setText(program.getName());
        // Labels reflect the current state: favorite equal to 1 offers removal, and a program
        // already stored locally offers to remove the download.
        bindingBottomSheet.bottomSheetFavorite.setText(getString(program.getFavorite() == 1 ? R.string.training_remove_favorite : R.string.training_add_favorite));
        bindingBottomSheet.bottomSheetDownload.setText(getString(VelitesCacheManager.isProgramStoredLocally(getActivity(), program) ? R.string.training_remove_download : R.string.training_download));

        // Only the favorite, share and download actions are offered from this list; each one
        // closes the sheet after starting its action.
        bindingBottomSheet.bottomSheetViewLanding.setVisibility(View.GONE);
        bindingBottomSheet.bottomSheetRateProgram.setVisibility(View.GONE);

        bindingBottomSheet.bottomSheetFavorite.setOnClickListener(view -> {
            onProgramFavoriteClicked(program, true);
            dialog.dismiss();
        });

        bindingBottomSheet.bottomSheetShare.setOnClickListener(view -> {
            onProgramShareClicked(program);
            dialog.dismiss();
        });
        bindingBottomSheet.bottomSheetDownload.setOnClickListener(view -> {
            onProgramDownloadClicked(program);
            dialog.dismiss();
        });
        dialog.setContentView(bindingBottomSheet.getRoot());
        dialog.show();
    }

    /**
     * Sends the opposite of the current favorite flag, so a program with favorite 1 is sent 0.
     */
    private void onProgramFavoriteClicked(Program program, boolean canRefreshToken) {
        ((VelitesBaseActivity) getActivity()).showLoadingDialog();
        UserAuth userAuthInfo = VelitesPreferences.getUserAuth(getActivity());

        APIServiceManager.getInstance(getActivity()).setFavoriteProgram(new SetFavoriteProgramRequest(
                userAuthInfo.getAccountId(), userAuthInfo.getToken(), program.getFavorite() == 1 ? 0 : 1, program.getId()))
                .enqueue(new VelitesCallback<SetFavoriteResponse>(canRefreshToken) {
                    @Override
                    protected void onResponseSuccess(Call<SetFavoriteResponse> call, Response<SetFavoriteResponse> response) {
                        // Flips the local flag only after the server accepts, which mirrors the
                        // value sent: 1 becomes 0, and 0 becomes 1.
                        program.setFavorite(program.getFavorite() == 0 ? 1 : 0);
                        ProgramsAdapter programsAdapter = (ProgramsAdapter) ((HeaderViewListAdapter) binding.programsListview.getAdapter()).getWrappedAdapter();
                        programsAdapter.notifyDataSetChanged();
                    }

                    @Override
                    protected void retryRequest() {
                        onProgramFavoriteClicked(program, false);
                    }

                    @Override
                    protected VelitesBaseActivity getActivity() {
                        return (VelitesBaseActivity) ProgramsFragment.this.getActivity();
                    }
                });
    }

    private void onProgramShareClicked(Program program) {
        // Plain-text share with the program name in the body, offered through the system chooser.
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
        shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.training_share_text, program.getName()));
        startActivity(Intent.createChooser(shareIntent, getString(R.string.training_share)));
    }

    private void onProgramDownloadClicked(Program program) {
        VelitesBaseActivity activity = (VelitesBaseActivity) getActivity();
        activity.showDownloadingDialog();

        // Removal runs on the UI thread, while downloading runs on a background thread.
        if (VelitesCacheManager.isProgramStoredLocally(getActivity(), program)) {
            VelitesCacheManager.removeProgram(getActivity(), program);

            // Offline, the list shows only cached programs, so it is refilled to drop the one just
            // removed. The adapter already set holds programsList and stays wrapped with the
            // footer gone, as the cast below expects.
            if (!Utils.hasConnectivity(getActivity())) {
                programsList.clear();
                programsList.addAll(VelitesCacheManager.getCachedPrograms(getActivity()));
            }

            ((VelitesBaseActivity) getActivity()).hideLoadingDialog();

            // The list still carries the footer-wrapped adapter even after the footer was removed,
            // so the unwrap is valid offline too.
            ProgramsAdapter programsAdapter = (ProgramsAdapter) ((HeaderViewListAdapter) binding.programsListview.getAdapter()).getWrappedAdapter();
            programsAdapter.notifyDataSetChanged();

            ((VelitesBaseActivity) getActivity()).showDialog(getString(R.string.program_remove_download),
                    getString(R.string.program_remove_success), null);
        } else {
            // downloadProgram runs off the main thread; the result is posted back with
            // runOnUiThread on the activity captured before the task started.
            AsyncTask.execute(() -> {
                boolean downloadSuccessful = VelitesCacheManager.downloadProgram(activity, program);

                activity.runOnUiThread(() -> {
                    // The fragment's activity is read again because the fragment may have been
                    // detached while downloading, in which case getActivity returns null and
                    // nothing is updated.
                    VelitesBaseActivity act = (VelitesBaseActivity) ProgramsFragment.this.getActivity();
                    if (act == null) {
                        return;
                    }
                    act.hideLoadingDialog();

                    ProgramsAdapter adapter = (ProgramsAdapter) ((HeaderViewListAdapter) binding.programsListview.getAdapter()).getWrappedAdapter();
                    // Redraws rows so any download indicator in the adapter reflects the new local
                    // state.
                    adapter.notifyDataSetChanged();

                    if (downloadSuccessful) {
                        act.showDialog(getString(R.string.program_download), getString(R.string.program_download_success), null);
                    } else {
                        act.showError(act.getString(R.string.program_download_error), null);
                    }
                });
            });
        }
    }

    AdapterView.OnItemClickListener onProgramClickListener = (adapterView, view, position, id) -> {
        // The footer row sits at position programsList.size(), so with 20 programs a tap at
        // position 20 is ignored.
        if (position >= programsList.size()) {
            return;
        }
        Program program = programsList.get(position);

        // Programs whose state equals "comming_soon" do nothing when tapped.
        if (!program.getState().equals("comming_soon")) {
            // A program with is_pro 1 needs a user with is_pro other than 0; otherwise the
            // subscription screen opens instead.
            if (program.getIs_pro() == 1 && VelitesPreferences.getUserInfo(getActivity()).getIs_pro() == 0) {
                ActivityLauncher.startChooseSubscriptionActivity(getActivity(), true);
            } else {
                // A null progress is treated as not started: the landing sheet is shown and its
                // action starts the program. Any non-null progress opens the details screen
                // directly.
                if (program.getProgress() == null) {
                    new ProgramLandingBottomSheetDialog(getActivity(), program, () -> {
                        startProgram(position, true);
                    }).show();
                } else {
                    ActivityLauncher.startProgramDetailsActivity(getActivity(), program);
                }
            }
        }
    };
}
