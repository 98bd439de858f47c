/*
 * Lists the user's saved filter presets from stored user info in an expanded bottom sheet. Tapping
 * a row returns that preset to the listener and closes the sheet. Each row's delete button asks
 * for confirmation and then asks the server to delete the preset. On a successful response the
 * preset is also removed from the stored user info and the list is redrawn from storage, so the
 * sheet matches what preferences hold after the call.
 */
package com.caldevik.app.ui.dialogs.filter;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.caldevik.app.R;
import com.caldevik.app.activities.base.VelitesBaseActivity;
import com.caldevik.app.api.APIServiceManager;
import com.caldevik.app.api.requests.DeleteUserPresetRequest;
import com.caldevik.app.api.responses.DeleteUserPresetResponse;
import com.caldevik.app.api.utils.VelitesCallback;
import com.caldevik.app.databinding.RowTrainingsFilterSavedFilterBinding;
import com.caldevik.app.databinding.ViewTrainingsFilterSavedFiltersBottomSheetBinding;
import com.caldevik.app.model.UserAuth;
import com.caldevik.app.model.user.User;
import com.caldevik.app.model.user.UserPreset;
import com.caldevik.app.storage.VelitesPreferences;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class TrainingsFilterSavedFiltersBottomSheetDialog extends BottomSheetDialog {

    private ViewTrainingsFilterSavedFiltersBottomSheetBinding binding;
    private final Listener listener;
    /**
     * Activity used to show the loading dialog and returned from the callback's getActivity.
     */
    private final VelitesBaseActivity ownerActivity;

    public interface Listener{
        void onPresetSelected(final UserPreset preset);
    }

    public TrainingsFilterSavedFiltersBottomSheetDialog(Context context, VelitesBaseActivity ownerActivity, Listener listener) {
        super(context);
        this.ownerActivity = ownerActivity;
        this.listener = listener;
        startUI();
    }

    private void startUI() {
        binding = ViewTrainingsFilterSavedFiltersBottomSheetBinding.inflate(getLayoutInflater());
        setFullScreen();

        drawUserPresets();

        binding.savedFiltersClear.setOnClickListener(view -> binding.savedFiltersEdittext.setText(""));
        binding.savedFiltersCancel.setOnClickListener(view -> dismiss());

        setContentView(binding.getRoot());
    }


    private void drawUserPresets(){
        // Rebuilds every row from preferences, so it can be rerun after storage changes.
        // removeAllViews keeps a rerun from duplicating rows.
        final UserPreset[] user_presets = VelitesPreferences.getUserInfo(getContext()).getUser_presets();
        binding.savedFiltersContainer.removeAllViews();
        for (UserPreset preset : user_presets){
            // This local binding shadows the field, which is why the container is reached through
            // this.binding below.
            RowTrainingsFilterSavedFilterBinding binding = RowTrainingsFilterSavedFilterBinding.inflate(getLayoutInflater());
            binding.rowSavedFilterName.setText(preset.getpreset_name());
            binding.rowSavedFilterDelete.setOnClickListener(view -> {
                // Only Accept starts deletion, with canRefreshToken true for the first attempt.
                // Cancel just closes the alert.
                new MaterialAlertDialogBuilder(getContext(), R.style.AlertDialogStyle)
                        .setCancelable(true)
                        .setTitle(R.string.training_filters_delete_preset_title)
                        .setMessage(getContext().getString(R.string.training_filters_delete_preset_message, preset.getpreset_name()))
                        .setPositiveButton(R.string.accept, (dialog, which) -> onDeletePresetConfirmed(true, preset))
                        .setNegativeButton(R.string.cancel, null)
                        .show();
            });
            // Selecting a preset reports it and closes the sheet without changing storage.
            binding.getRoot().setOnClickListener(view -> {
                listener.onPresetSelected(preset);
                dismiss();
            });
            binding.getRoot().setTag(preset.getpreset_name());
            this.binding.savedFiltersContainer.addView(binding.getRoot());
        }
    }

    private void onDeletePresetConfirmed(boolean canRefreshToken, @NonNull final UserPreset preset){
        // The request carries the preset name along with the stored account id and token.
        ownerActivity.showLoadingDialog();
        UserAuth info = VelitesPreferences.getUserAuth(getContext());
        APIServiceManager.getInstance(getContext()).deleteUserPreset(
                new DeleteUserPresetRequest(preset.getpreset_name(),
                        info.getAccountId(),
                        info.getToken()
                )
        ).enqueue(new VelitesCallback<DeleteUserPresetResponse>(canRefreshToken) {

            @Override
            protected void onResponseSuccess(Call<DeleteUserPresetResponse> call, Response<DeleteUserPresetResponse> response) {
                // Rereads the user from preferences rather than reusing the array drawn earlier,
                // then drops every preset whose name equals the deleted one. The name acts as the
                // key, so two presets sharing a name are removed together. For example, presets A,
                // B, C with B deleted leaves A, C, which are saved and then redrawn.
                User user = VelitesPreferences.getUserInfo(getContext());
                UserPreset[] user_presets = user.getUser_presets();
                List<UserPreset> presets = new ArrayList<>();
                for(UserPreset userPreset : user_presets){
                    if(!userPreset.getpreset_name().equals(preset.getpreset_name())) presets.add(userPreset);
                }
                // toArray with an empty array returns a UserPreset array sized to the remaining
                // presets.
                user.setUser_presets(presets.toArray(new UserPreset[0]));
                VelitesPreferences.setUserInfo(getContext(), user);
                drawUserPresets();
            }

            @Override
            protected void retryRequest() {
                // Repeats the whole delete request with canRefreshToken set to false.
                onDeletePresetConfirmed(false, preset);
            }

            // Supplies the owning activity to the shared callback.
            @Override
            protected VelitesBaseActivity getActivity() {
                return ownerActivity;
            }
        });
    }

    private void setFullScreen() {
        setOnShowListener(dialog -> {
            BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog;
            FrameLayout bottomSheet = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
            BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
        });
    }
}
