/*
 * Collects a user's results after a workout and submits them. onCreate reads the Training from the
 * intent. drawFields then adds input rows chosen by the training type, plus one row per saved
 * result. Each row's EditText carries its ResultValue as a tag and is kept in editTextList. A star
 * rating and those rows together decide whether the submit button is enabled. On submit the rows
 * are converted to numbers and posted to either the training or the program endpoint. On success
 * the shared lists in TrainingFragment or ProgramsFragment are marked done, and the activity
 * finishes with RESULT_OK and flags telling whether program results were also sent.
 */
package com.caldevik.app.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.caldevik.app.R;
import com.caldevik.app.activities.base.VelitesBaseActivity;
import com.caldevik.app.activities.base.VelitesHeaderBaseActivity;
import com.caldevik.app.api.APIServiceManager;
import com.caldevik.app.api.requests.SendProgramResultsRequest;
import com.caldevik.app.api.requests.SendTrainingProgramResultsRequest;
import com.caldevik.app.api.requests.SendTrainingResultsRequest;
import com.caldevik.app.api.responses.SendProgramResultsResponse;
import com.caldevik.app.api.responses.SendTrainingResultsResponse;
import com.caldevik.app.api.utils.VelitesCallback;
import com.caldevik.app.databinding.ActivityTrainingResultsBinding;
import com.caldevik.app.databinding.RowResultBinding;
import com.caldevik.app.fragments.ProgramsFragment;
import com.caldevik.app.fragments.TrainingFragment;
import com.caldevik.app.model.Program;
import com.caldevik.app.model.Training;
import com.caldevik.app.model.UserAuth;
import com.caldevik.app.model.programs.Day;
import com.caldevik.app.model.programs.Week;
import com.caldevik.app.model.trainings.IntervalsLoop;
import com.caldevik.app.model.trainings.ResultValue;
import com.caldevik.app.storage.VelitesPreferences;
import com.caldevik.app.ui.ProgramResultsBottomSheetDialog;
import com.caldevik.app.utils.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.TimeZone;

import retrofit2.Call;
import retrofit2.Response;

public class TrainingResultsActivity extends VelitesHeaderBaseActivity {

    private ActivityTrainingResultsBinding binding;

    /**
     * Read once from EXTRA_TRAINING in onCreate. Its type selects the rows, and its id and
     * program_wod_id pick the endpoint and the list entries marked done.
     */
    private Training training;
    /**
     * Star rating from 0 to 5. A value of 0 means no rating, which keeps the submit button
     * disabled and the form invalid.
     */
    private int numStarsSelected = 0;
    /**
     * Every result input drawn so far, in display order. Validation, button state and submission
     * all walk this list, so each row has to be added here.
     */
    private ArrayList<EditText> editTextList;


    /**
     * Intent extra keys read by the draw methods; a missing int extra falls back to 0.
     */
    public static final String EXTRA_NUM_ROUNDS = "EXTRA_NUM_ROUNDS";
    public static final String EXTRA_NUM_SECONDS = "EXTRA_NUM_SECONDS";
    public static final String EXTRA_BEST_TIME_NUM_SECONDS = "EXTRA_BEST_TIME_NUM_SECONDS";
    public static final String EXTRA_TRAINING = "EXTRA_TRAINING";

    public static final int REQUEST_CODE = 10001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTrainingResultsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initHeader(binding.viewHeader, getString(R.string.results_title));

        training = getIntent().getParcelableExtra(EXTRA_TRAINING);

        editTextList = new ArrayList<>();
        // Starts disabled; updateGreenButtonStatus enables it once a star is picked and no field
        // is empty.
        binding.resultsBottomButton.setEnabled(false);

        binding.resultsStars1.setOnClickListener(view -> onStarClicked(1));
        binding.resultsStars2.setOnClickListener(view -> onStarClicked(2));
        binding.resultsStars3.setOnClickListener(view -> onStarClicked(3));
        binding.resultsStars4.setOnClickListener(view -> onStarClicked(4));
        binding.resultsStars5.setOnClickListener(view -> onStarClicked(5));

        // Passing true lets the first submit refresh the token; retries pass false.
        binding.resultsBottomButton.setOnClickListener(view -> onButtonClicked(true));

        drawFields();
    }


    private void drawFields() {
        // The type string must match exactly. An unknown type draws no automatic rows, leaving
        // only the saved result rows added below.
        switch (training.getType()) {
            case "amrap":
                drawAmrapFields();
                break;
            case "afap":
                drawAfapFields();
                break;
            case "for time":
                drawForTimeFields();
                break;
            case "death by":
                drawDeathByFields();
                break;
            case "emom":
                drawEmomFields();
                break;
            case "tabata":
                drawTabataFields();
                break;
            case "intervals":
                drawIntervalsFields();
                break;
            case "bring sally up":
                drawBringSallyUpFields();
                break;
            case "restricted for time":
                drawRestrictedForTimeFields();
                break;
        }
        // Saved results restore the star rating and append one row per stored value after the
        // automatic rows.
        if (training.getResults() != null) {
            onStarClicked(training.getResults().getTraining_user_stars());

            ArrayList<ResultValue> resultValues = training.getResults().getResult_values();
            for (ResultValue resultValue : resultValues) {
                drawResultField(resultValue);
            }
        }
    }

    private void drawResultField(ResultValue result) {
        RowResultBinding resultBinding = RowResultBinding.inflate(getLayoutInflater());
        resultBinding.resultsTitle.setText(result.getResult_name());
        // The tag carries the ResultValue, so isValidForm and onButtonClicked can read each
        // field's type, id and auto name from the EditText.
        resultBinding.result.setTag(result);
        // Every text change in this field recomputes the submit button state.
        resultBinding.result.addTextChangedListener(edittextTextWatcher);
        editTextList.add(resultBinding.result);

        if (result.getResult_type().equals("weight")) {
            resultBinding.result.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            resultBinding.result.setHint(getString(R.string.results_float_hint));
        } else if (result.getResult_type().equals("time")) {
            resultBinding.result.setInputType(InputType.TYPE_CLASS_NUMBER);
            resultBinding.result.setHint(getString(R.string.results_time_hint));

            // Captures the text before each edit so onTimeTextChanged can compare the digits
            // before and after and place the cursor.
            resultBinding.result.addTextChangedListener(new TextWatcher() {
                String previousString;

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    previousString = s.toString();
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    onTimeTextChanged(resultBinding.result, previousString, s.toString());
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

        } else {
            resultBinding.result.setInputType(InputType.TYPE_CLASS_NUMBER);
            resultBinding.result.setHint(getString(R.string.results_int_hint));
        }
        // Set after the button and time watchers are attached, so both run on the prefilled value.
        // The range watcher below is added later and does not check this value.
        resultBinding.result.setText(result.getFormattedQuantity());

        // Blocked rows cannot be typed into: removing the key listener stops input. The touch
        // listener hides the keyboard but returns false, so normal touch handling still runs.
        if (result.isBlocked()) {
            resultBinding.result.setKeyListener(null);
            resultBinding.result.setOnTouchListener((view, motionEvent) -> {
                Utils.hideKeyboard(resultBinding.result);
                return false;
            });
        }

        // The range check is added only when at least one bound is nonzero; with both bounds at 0
        // no check runs.
        if (result.getMinValue() != 0 || result.getMaxValue() != 0) {
            resultBinding.result.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    // Empty text is skipped, so clearing the field after an error does not raise
                    // another error.
                    if (TextUtils.isEmpty(charSequence.toString())) {
                        return;
                    }
                    int value = Integer.parseInt(charSequence.toString());
                    // Example: completed_blocks for a 4-block training has the range 0..4, so
                    // typing 5 shows the error, and accepting the dialog clears the field.
                    if (value > result.getMaxValue() || value < result.getMinValue()) {
                        showError(getString(R.string.error_value_out_of_range, result.getMinValue(), result.getMaxValue()),
                                (dialogInterface, i3) -> resultBinding.result.setText(""));
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
        }


        binding.resultsRowsContainers.addView(resultBinding.getRoot());

    }

    // Formats the typed digits as HH:mm:ss and keeps the cursor after the last typed digit
    public void onTimeTextChanged(EditText editText, String previousString, String s) {
        // setText below re-enters this method through the watcher. Once the formatted text no
        // longer changes, the new text equals the previous text and this check ends the recursion.
        if (s.equals(previousString))
            return;

        // Removes every character that is not a digit, dots included, so only the typed digits
        // remain.
        String resultTime = s.replaceAll("[^\\d.]|\\.", "");
        String previousResultTime = previousString.replaceAll("[^\\d.]|\\.", "");
        // Deleting the last digit leaves the field empty rather than showing empty separators, so
        // validation sees an empty field.
        if (TextUtils.isEmpty(resultTime)) {
            editText.setText("");
            return;
        }

        // The cursor goes after the last digit, plus one for each colon before it. Example: digits
        // "12" give 2 + 1 = 3, just past "12:".
        int cursorPosition = resultTime.length();
        for (int i = 2; i <= resultTime.length() && i < 6; i += 2) {
            cursorPosition = cursorPosition + 1;
        }

        // Unchanged digits mean the edit only touched a separator, so the cursor steps back one
        // place.
        if (resultTime.equals(previousResultTime)) {
            cursorPosition = cursorPosition - 1;
        }
        // Pads to six characters with spaces so the three substrings below stay in range. Example:
        // "1" becomes "1" plus five spaces and is shown as "1 :  :  ".
        if (resultTime.length() < 6) {
            resultTime = resultTime + "      ".substring(resultTime.length());
        }
        // Only the first six digits are used; a seventh digit is dropped, and the cursor is capped
        // by the Math.min below.
        String timeString = String.format("%s:%s:%s",
                resultTime.substring(0, 2),
                resultTime.substring(2, 4),
                resultTime.substring(4, 6));

        cursorPosition = Math.max(cursorPosition, 0);
        editText.setText(timeString);
        editText.setSelection(Math.min(cursorPosition, timeString.length()));
    }

    private void drawIntervalsFields() {
        int opTotalTime = 0;
        for (IntervalsLoop intervalsLoop : training.getIntervals_wod().getLoop()) {
            opTotalTime = opTotalTime + intervalsLoop.getQuantity();
        }

        // Total seconds are the summed loop quantities times the rounds. Example: loops of 30 and
        // 10 with 3 rounds give 40 × 3 = 120.
        int resultFixedNumSeconds = opTotalTime * training.getIntervals_wod().getRounds();
        ResultValue resultValue = new ResultValue(0, "time", getString(R.string.results_auto_total_time), "total_time", resultFixedNumSeconds, true);
        drawResultField(resultValue);
        ResultValue resultValue2 = new ResultValue(0, "rounds", getString(R.string.results_auto_num_rounds), "rounds", training.getIntervals_wod().getRounds(), true);
        drawResultField(resultValue2);

    }

    private void drawTabataFields() {
        // A fixed total that does not come from the training; only the rounds row uses the tabata
        // data.
        int resultFixedNumSeconds = 230;
        ResultValue resultValue = new ResultValue(0, "time", getString(R.string.results_auto_total_time), "total_time", resultFixedNumSeconds, true);
        drawResultField(resultValue);
        ResultValue resultValue2 = new ResultValue(0, "rounds", getString(R.string.results_auto_num_rounds), "rounds", training.getTabata_wod().getRounds(), true);
        drawResultField(resultValue2);
    }


    private void drawForTimeFields() {
        // The total time comes from the intent and stays editable; without the extra it starts at
        // 0.
        int resultNumSecondsCompleted = getIntent().getIntExtra(EXTRA_NUM_SECONDS, 0);
        ResultValue resultValue = new ResultValue(0, "time", getString(R.string.results_auto_total_time), "total_time", resultNumSecondsCompleted, false);
        drawResultField(resultValue);

    }


    private void drawRestrictedForTimeFields() {
        int resultNumSecondsCompleted = getIntent().getIntExtra(EXTRA_NUM_SECONDS, 0);
        ResultValue resultValue = new ResultValue(0, "time", getString(R.string.results_auto_total_time), "total_time", resultNumSecondsCompleted, false);
        drawResultField(resultValue);

        // Completed blocks start at the block count and are range-checked from 0 up to that count.
        ResultValue resultValue2 = new ResultValue(0, "completed_blocks", getString(R.string.results_auto_completed_blocks), "completed_blocks", training.getRestricted_for_time_wod().getBlocks().length, false, 0, training.getRestricted_for_time_wod().getBlocks().length);
        drawResultField(resultValue2);

    }

    private void drawAfapFields() {
        int resultNumSecondsBestRound = getIntent().getIntExtra(EXTRA_BEST_TIME_NUM_SECONDS, 0);
        ResultValue resultValue = new ResultValue(0, "time", getString(R.string.results_auto_best_round_time), "time", resultNumSecondsBestRound, false);
        drawResultField(resultValue);

    }

    private void drawAmrapFields() {
        int resultRoundsCompleted = getIntent().getIntExtra(EXTRA_NUM_ROUNDS, 0);
        ResultValue resultValue = new ResultValue(0, "rounds", getString(R.string.results_auto_num_rounds), "rounds", resultRoundsCompleted, false);
        drawResultField(resultValue);

        int amrapTotalTime = training.getAmrap_wod().getTime();
        // This row holds the AMRAP's configured time and is blocked, while the rounds row above
        // stays editable.
        ResultValue resultValue2 = new ResultValue(0, "time", getString(R.string.results_auto_best_round_time), "time", amrapTotalTime, true);
        drawResultField(resultValue2);

    }

    private void drawDeathByFields() {
        int resultRoundsCompleted = getIntent().getIntExtra(EXTRA_NUM_ROUNDS, 0);
        ResultValue resultValue = new ResultValue(0, "rounds", getString(R.string.results_auto_num_rounds), "rounds", resultRoundsCompleted, false);
        drawResultField(resultValue);

    }

    private void drawEmomFields() {
        // The total is round time times rounds; for example, 60 × 10 = 600.
        int emomTotal = training.getEmom_wod().getRound_time() * training.getEmom_wod().getRounds();
        ResultValue resultValue = new ResultValue(0, "time", getString(R.string.results_auto_total_time), "total_time", emomTotal, true);
        drawResultField(resultValue);
        ResultValue resultValue2 = new ResultValue(0, "rounds", getString(R.string.results_auto_num_rounds), "rounds", training.getEmom_wod().getRounds(), true);
        drawResultField(resultValue2);

    }


    private void drawBringSallyUpFields() {
        ResultValue resultValue = new ResultValue(0, "time", getString(R.string.results_auto_total_time), "total_time", training.getSally_wod().getTotal_time(), true);
        drawResultField(resultValue);
    }


    /**
     * Shared by every row, so an edit in any field re-evaluates the submit button.
     */
    TextWatcher edittextTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            updateGreenButtonStatus();
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    private void updateGreenButtonStatus() {
        // The button is enabled only when there is a rating and no field is empty; the loop stops
        // at the first empty field.
        if (numStarsSelected == 0) {
            binding.resultsBottomButton.setEnabled(false);
        } else {
            boolean detectedEmptyValue = false;
            for (EditText editText : editTextList) {

                if (TextUtils.isEmpty(editText.getText().toString())) {
                    binding.resultsBottomButton.setEnabled(false);
                    detectedEmptyValue = true;
                    break;
                }

            }
            if (!detectedEmptyValue) {
                binding.resultsBottomButton.setEnabled(true);
            }
        }

    }

    private void onStarClicked(int numStars) {
        // Stars up to numStars turn green and the rest gray. A value of 0, which saved results can
        // supply, grays them all.
        numStarsSelected = numStars;
        binding.resultsStars1.setImageResource(numStarsSelected >= 1 ? R.drawable.ic_star_green : R.drawable.ic_star_gray);
        binding.resultsStars2.setImageResource(numStarsSelected >= 2 ? R.drawable.ic_star_green : R.drawable.ic_star_gray);
        binding.resultsStars3.setImageResource(numStarsSelected >= 3 ? R.drawable.ic_star_green : R.drawable.ic_star_gray);
        binding.resultsStars4.setImageResource(numStarsSelected >= 4 ? R.drawable.ic_star_green : R.drawable.ic_star_gray);
        binding.resultsStars5.setImageResource(numStarsSelected >= 5 ? R.drawable.ic_star_green : R.drawable.ic_star_gray);

        updateGreenButtonStatus();
    }

    @Override
    public void onLeftIconClicked() {

        // Leaving asks for confirmation, then finishes with RESULT_CANCELED and discards the typed
        // values.
        showTwoOptionDialog(null, getString(R.string.results_confirm_exit), getString(R.string.accept), (dialogInterface, i) -> {
            setResult(RESULT_CANCELED);
            finish();
        }, getString(R.string.cancel), null);
    }

    @Override
    public void onBackPressed() {
        // Back goes through the same confirmation as the header icon.
        onLeftIconClicked();
    }


    public void onButtonClicked(boolean canRefreshToken) {

        // isValidForm shows its own dialog when it fails, so this method only returns.
        if (!isValidForm()) {
            return;
        }

        showLoadingDialog();

        ArrayList<SendTrainingResultsRequest.ResultValue> resultValues = new ArrayList<>();

        if (editTextList != null && editTextList.size() > 0) {
            Utils.hideKeyboard(editTextList.get(0));


            for (EditText editText : editTextList) {
                ResultValue result = (ResultValue) editText.getTag();

                int quantity = 0;
                if (result.getResult_type().equals("weight")) {
                    // weights are sent in thousandths
                    double weight = Double.parseDouble(editText.getText().toString());
                    // The cast truncates: 72.5 becomes 72500, and 72.0004 becomes 72000.
                    quantity = (int) (weight * 1000);
                } else if (result.getResult_type().equals("time")) {
                    // times are sent in seconds
                    try {
                        SimpleDateFormat inputFormat = new SimpleDateFormat("HH:mm:ss");
                        // GMT keeps the parsed time from shifting by the device's offset, so
                        // "01:02:03" yields 3723 seconds. If parsing fails, quantity stays 0,
                        // although isValidForm has already checked the format.
                        inputFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
                        quantity  = (int) (inputFormat.parse(editText.getText().toString()).getTime()/1000);
                    } catch (ParseException ignored) {
                    }
                } else {
                    quantity = Integer.parseInt(editText.getText().toString());
                }

                // Rows with an auto name are sent by that name with a null id; rows without one
                // are sent by their result id.
                if (TextUtils.isEmpty(result.getResult_auto_name())) {
                    resultValues.add(new SendTrainingResultsRequest.ResultValue(result.getResult_id(), null, quantity));
                } else {
                    resultValues.add(new SendTrainingResultsRequest.ResultValue(null, result.getResult_auto_name(), quantity));
                }
            }
        }


        UserAuth userAuth = VelitesPreferences.getUserAuth(this);


        Call<SendTrainingResultsResponse> request;
        // A program_wod_id of 0 means a standalone training. Any other value posts to the program
        // endpoint, sending that id instead of the training id.
        if (training.getProgram_wod_id() == 0) {
            SendTrainingResultsRequest sendTrainingResultsRequest = new SendTrainingResultsRequest(userAuth.getAccountId(), userAuth.getToken(), training.getId(), numStarsSelected, resultValues);
            request = APIServiceManager.getInstance(this).sendTrainingResults(sendTrainingResultsRequest);
        } else {
            SendTrainingProgramResultsRequest sendTrainingResultsRequest = new SendTrainingProgramResultsRequest(userAuth.getAccountId(), userAuth.getToken(), training.getProgram_wod_id(), numStarsSelected, resultValues);
            request = APIServiceManager.getInstance(this).sendTrainingProgramResults(sendTrainingResultsRequest);
        }

        request.enqueue(new VelitesCallback<SendTrainingResultsResponse>(canRefreshToken) {
            @Override
            protected void onResponseSuccess(Call<SendTrainingResultsResponse> call, Response<SendTrainingResultsResponse> response) {
                // Every entry in the shared static training list with this training id is marked
                // done.
                if (training.getProgram_wod_id() == 0) {
                    for (Training training : TrainingFragment.trainingsList) {
                        if (training.getId() == TrainingResultsActivity.this.training.getId()) {
                            training.setDone(1);
                        }
                    }
                    showResultsSentPopup(false);
                } else {
                    Program relatedProgram = null;
                    // Every program is walked and its progress recounted. relatedProgram ends as
                    // the last program holding a training that matches both the id and the
                    // program_wod_id.
                    for (Program program : ProgramsFragment.programsList) {
                        int totalTrainingsCount = 0;
                        int doneTrainingsCount = 0;

                        for (Week week : program.getContent().getWeeks()) {
                            for (Day day : week.getDays()) {
                                for (Training training : day.getTrainings()) {
                                    totalTrainingsCount++;
                                    if (training.getId() == TrainingResultsActivity.this.training.getId() && training.getProgram_wod_id() == TrainingResultsActivity.this.training.getProgram_wod_id()) {
                                        training.setDone(1);
                                        relatedProgram = program;
                                    }
                                    if (training.getDone() == 1) {
                                        doneTrainingsCount++;
                                    }
                                }
                            }
                        }
                        // Programs with no trainings, or with none done, keep their old progress.
                        // Example: 3 done of 8 gives (int) 37.5 = 37 percent, and done is set only
                        // when all 8 are done.
                        if (totalTrainingsCount != 0 && doneTrainingsCount != 0) {
                            program.setProgress((int) ((double) doneTrainingsCount * 100 / totalTrainingsCount));
                            program.setDone(doneTrainingsCount == totalTrainingsCount ? 1 : 0);
                        }
                    }
                    // The program rating sheet opens only when the submitted training was found in
                    // a program and that program is now done. Otherwise the plain success popup is
                    // shown.
                    if (relatedProgram == null || relatedProgram.getDone() != 1) {
                        showResultsSentPopup(false);
                    } else {
                        // Copied to a local because relatedProgram is reassigned in the loop and
                        // so cannot be captured by the listener below.
                        int programId = relatedProgram.getId();
                        new ProgramResultsBottomSheetDialog(getActivity(), relatedProgram, new ProgramResultsBottomSheetDialog.OnClickListener() {
                            @Override
                            public void onSendClicked(int numStars, String comment) {
                                sendProgramResults(programId, numStars, comment,true);
                            }

                            @Override
                            public void onCancel() {
                                // Cancelling the rating sheet still reports the training results
                                // as entered, but the program results as not entered.
                                Intent i = new Intent();
                                i.putExtra("results_entered", true);
                                i.putExtra("program_results_entered", false);
                                setResult(RESULT_OK, i);
                                finish();
                            }
                        }).show();
                    }
                }
            }

            @Override
            protected void retryRequest() {
                // A retry resubmits the whole form with canRefreshToken set to false.
                onButtonClicked(false);
            }

            @Override
            protected VelitesBaseActivity getActivity() {
                return TrainingResultsActivity.this;
            }
        });
    }

    private void sendProgramResults(int programId, int numStars, String comment, boolean canRefreshToken) {
        UserAuth userAuth = VelitesPreferences.getUserAuth(TrainingResultsActivity.this);
        // Sends the stars and comment from the rating sheet, together with the app language and
        // the program id.
        SendProgramResultsRequest request = new SendProgramResultsRequest(userAuth.getAccountId(), userAuth.getToken(), Utils.getAppLanguage(), numStars, comment, programId);

        APIServiceManager.getInstance(this).sendProgramResults(request).enqueue(new VelitesCallback<SendProgramResultsResponse>(canRefreshToken) {
            @Override
            protected void onResponseSuccess(Call<SendProgramResultsResponse> call, Response<SendProgramResultsResponse> response) {
                // Passing true reports program results as sent in the finishing intent.
                showResultsSentPopup(true);
            }

            @Override
            protected void retryRequest() {
                // Retries repeat the same request with canRefreshToken set to false.
                sendProgramResults(programId, numStars, comment, false);
            }

            @Override
            protected VelitesBaseActivity getActivity() {
                return TrainingResultsActivity.this;
            }
        });
    }

    private void showResultsSentPopup(boolean programResultsSent) {
        new MaterialAlertDialogBuilder(TrainingResultsActivity.this)
                .setMessage(R.string.results_sent_success)
                .setPositiveButton(R.string.accept, (dialogInterface, i) -> {
                    // The activity finishes only when the dialog's button is pressed.
                    Intent i1 = new Intent();
                    i1.putExtra("results_entered", true);
                    i1.putExtra("program_results_entered",  programResultsSent);
                    setResult(RESULT_OK, i1);
                    finish();
                })
                .show();
    }


    private boolean isValidForm() {
        // Checks run in order: empty fields, then the rating, then the time format. The first two
        // checks show the same message.
        for (EditText editText : editTextList) {
            if (TextUtils.isEmpty(editText.getText().toString())) {
                showDialog(null, getString(R.string.results_empty_fields), null);
                return false;
            }
        }

        if (numStarsSelected == 0) {
            showDialog(null, getString(R.string.results_empty_fields), null);
            return false;
        }

        for (EditText editText : editTextList) {
            ResultValue result = (ResultValue) editText.getTag();
            if (result.getResult_type().equals("time")) {
                try {
                    // Only checks that the text parses as HH:mm:ss; onButtonClicked parses it
                    // again in GMT to get the seconds.
                    SimpleDateFormat inputFormat = new SimpleDateFormat("HH:mm:ss");
                    inputFormat.parse(editText.getText().toString());
                } catch (ParseException ignored) {
                    showDialog(null, getString(R.string.results_wrong_time_field, result.getResult_name()), null);
                    return false;
                }
            }
        }

        return true;
    }
}
