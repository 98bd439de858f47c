package com.caldevik.app.activities;

import android.os.Bundle;
import android.text.Html;
import android.view.View;

import com.squareup.picasso.Picasso;
import com.caldevik.app.R;
import com.caldevik.app.activities.base.VelitesHeaderBaseActivity;
import com.caldevik.app.databinding.ActivityEditProfileSuccessBinding;
import com.caldevik.app.storage.VelitesPreferences;
import com.caldevik.app.utils.ActivityLauncher;

/**
 * Last step of the profile edit flow. Back is swallowed, so the continue button is the only way
 * out.
 */
public class EditProfileSuccessActivity extends VelitesHeaderBaseActivity {

    public final static String EXTRA_SHOW_SUBSCRIPTIONS = "EXTRA_SHOW_SUBSCRIPTIONS";

    ActivityEditProfileSuccessBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEditProfileSuccessBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initHeader(binding.viewHeader, getString(R.string.edit_profile_success_title));

        binding.editProfileSuccessCongratulationsTitle.setText(Html.fromHtml(getString(R.string.edit_profile_success_congratulations_title)));

        //VISIBLE BUTTONS
        binding.editProfileSuccessBottomButton.setEnabled(true);
        // The header back icon is hidden to match the blocked back press, so the header offers no
        // route back into the edit flow.
        binding.viewHeader.headerLefticon.setVisibility(View.INVISIBLE);

        //On click Listeners
        binding.editProfileSuccessBottomButton.setOnClickListener(v -> onContinueClicked());

        Picasso.get().load(VelitesPreferences.getUserInfo(this).getCompleteImageUrl()).fit().centerCrop().into(binding.editProfileSuccessUser);
    }

    public void onContinueClicked() {
        // After the first profile the subscription offer opens, whose back opens Main with the
        // back stack cleared. Otherwise Main opens with the back stack cleared, so the edit
        // screens cannot be reached again. The null passes no link.
        if (getIntent().getBooleanExtra(EXTRA_SHOW_SUBSCRIPTIONS, false))
            ActivityLauncher.startChooseSubscriptionActivity(this, false);
        else
            ActivityLauncher.startMainActivityClearStack(this, null);
    }

    @Override
    public void onBackPressed() {
        //Prevent back button
    }
}
