/*
 * Shows a finished program's results sheet: the user's photo and name, a results HTML page, a
 * five-star rating and a feedback box. numStarsSelected is shared by the constructor's pre-fill
 * from an existing rating, by onStarClicked and by the send handler, and it stays 0 when there is
 * no rating and no star has been tapped. Send passes the stars and the feedback text to the
 * listener and dismisses. Cancelling, for example with the close button, calls onCancel instead.
 */
package com.caldevik.app.ui;

import android.app.Activity;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.squareup.picasso.Picasso;
import com.caldevik.app.R;
import com.caldevik.app.databinding.ViewProgramResultsBottomSheetBinding;
import com.caldevik.app.model.Program;

public class ProgramResultsBottomSheetDialog extends BottomSheetDialog {
    ProgramResultsBottomSheetDialog.OnClickListener listener;
    Program program;
    ViewProgramResultsBottomSheetBinding binding;
    /**
     * Ranges from 0 (nothing chosen) to 5, and is read only when send is tapped.
     */
    int numStarsSelected;

    public ProgramResultsBottomSheetDialog(Activity activity, Program program, ProgramResultsBottomSheetDialog.OnClickListener listener) {
        super(activity);
        this.program = program;
        this.listener = listener;

        binding = ViewProgramResultsBottomSheetBinding.inflate(getLayoutInflater());

        binding.programResultsClose.setOnClickListener(view -> cancel());

        // getResults(), its user and user_data are dereferenced here without checks, so the
        // constructor requires all of them to be non-null.
        Picasso.get().load(program.getResults().getUser().getUser_data().getImage()).fit().centerCrop().into(binding.programResultsUserImage);
        binding.programResultsCongratulationsTitle.setText(Html.fromHtml(activity.getString(R.string.edit_profile_success_congratulations_title)));
        binding.programResultsCongratulationsUserName.setText(program.getResults().getUser().getUser_data().getName());
        // The program's duration fills the completed-header format argument.
        binding.programResultsTextHeader.setText(activity.getString(R.string.program_results_completed_header, program.getDuration()));
        binding.programResultsTrainingName.setText(Html.fromHtml(activity.getString(R.string.program_results_training_name, program.getName())));

        if (TextUtils.isEmpty(program.getResults().getResult_page())) {
            binding.programResultsMessageWebview.setVisibility(View.GONE);
        } else {
            binding.programResultsMessageWebview.setupWebView(activity, true);
            binding.programResultsMessageWebview.setVisibility(View.GONE);
            binding.programResultsMessageWebview.loadDataWithBaseURL(null, program.getResults().getResult_page(), "text/html", "utf-8", null);
            binding.programResultsMessageWebview.reload();
            binding.programResultsMessageWebview.setVisibility(View.VISIBLE);
        }

        // A non-null user_rate pre-fills both the stars and the comment, so an earlier rating can
        // be reviewed and sent again.
        if (program.getResults() != null && program.getResults().getUser().getUser_rate() != null) {
            // User has already given a rating, show it here so they can review it
            numStarsSelected = program.getResults().getUser().getUser_rate().getStars();
            binding.programResultsStars1.setImageResource(numStarsSelected >= 1? R.drawable.ic_star_green : R.drawable.ic_star_gray);
            binding.programResultsStars2.setImageResource(numStarsSelected >= 2? R.drawable.ic_star_green : R.drawable.ic_star_gray);
            binding.programResultsStars3.setImageResource(numStarsSelected >= 3? R.drawable.ic_star_green : R.drawable.ic_star_gray);
            binding.programResultsStars4.setImageResource(numStarsSelected >= 4? R.drawable.ic_star_green : R.drawable.ic_star_gray);
            // This is written as a below-5 test, but it gives the same result as the others: green
            // only at 5.
            binding.programResultsStars5.setImageResource(numStarsSelected < 5? R.drawable.ic_star_gray : R.drawable.ic_star_green);

            binding.programResultsFeedbackEdittext.setText(program.getResults().getUser().getUser_rate().getComment());
            // Send is enabled here only when a rating already exists; otherwise it waits for
            // onStarClicked.
            binding.programLandingButton.setEnabled(true);
        }

        binding.programResultsStars1.setOnClickListener(view -> onStarClicked(1));
        binding.programResultsStars2.setOnClickListener(view -> onStarClicked(2));
        binding.programResultsStars3.setOnClickListener(view -> onStarClicked(3));
        binding.programResultsStars4.setOnClickListener(view -> onStarClicked(4));
        binding.programResultsStars5.setOnClickListener(view -> onStarClicked(5));

        binding.programLandingButton.setText(activity.getString(R.string.program_results_send));
        binding.programLandingButton.setOnClickListener(view -> {
            // The feedback text is read when the button is tapped, so edits up to that moment are
            // included.
            listener.onSendClicked(numStarsSelected, binding.programResultsFeedbackEdittext.getText().toString());
            dismiss();
        });

        // Runs for cancel() from the close button and for any other cancellation of the dialog;
        // the listener hears about it before the dismiss.
        setOnCancelListener(dialog -> {
            listener.onCancel();    // just callback that we've dismissed / canceled this dialog
            dismiss();
        });

        // Hack to make the bottom sheet stay expanded on BottomSheetDialog.show()
        setOnShowListener(di -> {
            FrameLayout bottomSheet = ((BottomSheetDialog) di).findViewById(com.google.android.material.R.id.design_bottom_sheet);
            BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
        });

        setContentView(binding.getRoot());
    }

    /**
     * Fills stars 1 to index green and the rest gray. For example, index 3 gives three green stars
     * and two gray ones. It then stores the count and enables send.
     */
    private void onStarClicked(int index) {
        numStarsSelected = index;
        binding.programResultsStars1.setImageResource(index >= 1? R.drawable.ic_star_green : R.drawable.ic_star_gray);
        binding.programResultsStars2.setImageResource(index >= 2? R.drawable.ic_star_green : R.drawable.ic_star_gray);
        binding.programResultsStars3.setImageResource(index >= 3? R.drawable.ic_star_green : R.drawable.ic_star_gray);
        binding.programResultsStars4.setImageResource(index >= 4? R.drawable.ic_star_green : R.drawable.ic_star_gray);
        binding.programResultsStars5.setImageResource(index < 5? R.drawable.ic_star_gray : R.drawable.ic_star_green);
        binding.programLandingButton.setEnabled(true);
    }

    public interface OnClickListener {
        void onSendClicked(int numStarsSelected, String feedback);
        void onCancel();
    }
}
