/*
 * Displays one training program week by week: onCreate finds the program by the id in the
 * launching intent within the shared ProgramsFragment.programsList, and offers a rating sheet if
 * the program is finished but unrated. Each onResume re-reads the program content from that list,
 * rebuilds the week indicator strip, picks a week and draws its seven days as training rows or
 * rest rows. Enabled state flows forward: a week, day or training is drawn enabled only when the
 * item before it is complete, and disabled rows get grayscale images and gray icons. A three-dots
 * sheet offers favorite, share, offline download, landing with restart, and rating. Network calls
 * go through VelitesCallback, and successful results are written back into the shared list.
 */
package com.caldevik.app.activities;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.squareup.picasso.Picasso;
import com.caldevik.app.R;
import com.caldevik.app.activities.base.VelitesBaseActivity;
import com.caldevik.app.activities.base.VelitesHeaderBaseActivity;
import com.caldevik.app.api.APIServiceManager;
import com.caldevik.app.api.requests.RestartProgramRequest;
import com.caldevik.app.api.requests.SendProgramResultsRequest;
import com.caldevik.app.api.requests.SetFavoriteProgramRequest;
import com.caldevik.app.api.responses.RestartProgramResponse;
import com.caldevik.app.api.responses.SendProgramResultsResponse;
import com.caldevik.app.api.responses.SetFavoriteResponse;
import com.caldevik.app.api.utils.VelitesCallback;
import com.caldevik.app.databinding.ActivityProgramDetailsBinding;
import com.caldevik.app.databinding.RowProgramTrainingBinding;
import com.caldevik.app.databinding.ViewMainBottomSheetBinding;
import com.caldevik.app.fragments.ProgramsFragment;
import com.caldevik.app.model.Program;
import com.caldevik.app.model.Training;
import com.caldevik.app.model.UserAuth;
import com.caldevik.app.model.programs.Day;
import com.caldevik.app.model.programs.ResultsUserRate;
import com.caldevik.app.model.programs.Week;
import com.caldevik.app.storage.VelitesCacheManager;
import com.caldevik.app.storage.VelitesPreferences;
import com.caldevik.app.ui.ProgramLandingBottomSheetDialog;
import com.caldevik.app.ui.ProgramResultsBottomSheetDialog;
import com.caldevik.app.ui.WebviewAutoFit;
import com.caldevik.app.ui.picasso.GrayscaleTransformation;
import com.caldevik.app.utils.ActivityLauncher;
import com.caldevik.app.utils.Utils;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The intent must carry EXTRA_PROGRAM with an id present in ProgramsFragment.programsList, since
 * onCreate uses program right after the lookup without further checks.
 */
public class ProgramDetailsActivity extends VelitesHeaderBaseActivity {
    /**
     * Key for the int program id; onCreate reads it with -1 as the default.
     */
    public static final String EXTRA_PROGRAM = "EXTRA_PROGRAM";

    private ActivityProgramDetailsBinding binding;
    /**
     * Holds the same object reference found in ProgramsFragment.programsList, so changes made
     * through it, such as done flags reset on restart, are seen by anything reading that list
     * entry.
     */
    private Program program;
    /**
     * Zero-based index into the program's week list of the week last drawn; -1 until drawWeek
     * first runs. Because drawWeek stores week number minus one and onResume uses it directly as a
     * list index, week numbers are expected to equal list position plus one.
     */
    private int weekDrawn = -1;
    /**
     * Highest week number treated as enabled when onResume draws a week; recomputed on every
     * resume and used only there.
     */
    int maxWeek = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityProgramDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Compares each entry's id with the intent extra; if several entries share the id, the
        // last match is the one kept.
        for (Program program : ProgramsFragment.programsList) {
            if (program.getId() == getIntent().getIntExtra(EXTRA_PROGRAM, -1)) this.program = program;
        }

        // Sets up the shared header with the program name, then wires the three-dots menu, whose
        // listener reads program only when tapped.
        initHeader(binding.viewHeader, program.getName());
        binding.programDetailsThreeDots.setOnClickListener(onThreeDotsClicked);

        // A finished program (done == 1) whose user rating is missing or has zero stars opens the
        // rating sheet at once. Sending goes through sendProgramResults with token refresh
        // allowed; cancelling stores nothing, so the sheet shows again the next time this screen
        // is created.
        if (program.getDone() == 1) {
            //Comprobamos si tiene valoracion
            if (program.getResults().getUser().getUser_rate() == null ||
                    program.getResults().getUser().getUser_rate().getStars() == 0) {
                //Mostramos el dialog de valorar
                new ProgramResultsBottomSheetDialog(this, program, new ProgramResultsBottomSheetDialog.OnClickListener() {
                    // Cancel is a no-op; the sheet is simply closed by the dialog itself.
                    @Override public void onCancel() {}
                    @Override public void onSendClicked(int stars, String comment) {
                        sendProgramResults(program.getId(), stars, comment, true);
                    }
                }).show();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Content is copied from the shared list before anything is drawn, so the strip and days
        // below reflect done flags held there when returning to this screen.
        updateWeeksFromList();

        //Buscamos la primera semana que tenga algún entrenamiento sin hacer
        updateWeeksHeader();
        // Will hold the first week, in list order, that contains any undone training.
        Week weekToShow = null;
        // With every training done, all weeks count as enabled.
        maxWeek = program.getContent().getWeeks().size();
        // Walks every training of every week; the weekToShow == null guard keeps only the first
        // undone match, so later weeks never overwrite it.
        for (Week week : program.getContent().getWeeks()) {
            for (Day day : week.getDays()) {
                for (Training training : day.getTrainings()) {
                    if (training.getDone() == 0 && weekToShow == null) {
                        weekToShow = week;
                        // maxWeek becomes the number of the first week holding an undone
                        // training, worked out again on every resume. With the first pending
                        // training in week 3, weeks up to 3 count as enabled.
                        maxWeek = week.getWeek();
                    }
                }
            }
        }
        // weekDrawn stays -1 only until the first week is drawn. After that, coming back to this
        // screen redraws the week last shown.
        if (weekDrawn != -1) {
            // Example: the user last viewed week 2, so weekDrawn is 1 and weeks.get(1) is redrawn.
            // It is then enabled only if maxWeek is at least 2; with the first pending training in
            // week 3, 3 >= 2 draws it enabled, while viewing week 4 would draw it disabled. With
            // everything done and nothing drawn yet, weekToShow stays null and the last week is
            // drawn enabled.
            weekToShow = program.getContent().getWeeks().get(weekDrawn);
        }

        //Si tenemos la semana con algún entrenamiento pendiente la cogemos, sino usamos la última
        if (weekToShow != null) {
            //Comprobamos si esta semana está habilitada
            drawWeek(weekToShow, maxWeek >= weekToShow.getWeek());
        } else {
            //Están todas las semanas completas
            drawWeek(program.getContent().getWeeks().get(program.getContent().getWeeks().size() - 1), true);
        }
    }

    /**
     * Replaces only the content of this.program with that of the list entry sharing its id;
     * favorite, done flag and results stay as this.program holds them. With no matching entry
     * nothing changes.
     */
    private void updateWeeksFromList() {
        for (Program program : ProgramsFragment.programsList) {
            if (this.program.getId() == program.getId()) this.program.setContent(program.getContent());
        }
    }

    /**
     * Rebuilds the day column for one week. enableWeek sets the state of the first drawn row; from
     * then on each day, and each rest day before the next training day, is enabled only when the
     * previous training day's last training is done. Example with training days 1, 3 and 5: day 1,
     * rest 2, day 3, rest 4, day 5, then rest 6 and 7. Days are expected in ascending day order
     * within 1 to 7; a day number not above the counter adds no rest rows before it.
     */
    private void drawWeek(Week week, boolean enableWeek) {
        //Guardamos en que semana estamos
        this.weekDrawn = week.getWeek() - 1;

        //Eliminamos los días anteriores que estuviesen dibujados
        binding.programDetailsDaysContainer.removeAllViews();

        //Ponemos el header de esta sección de días
        binding.programDetailsTitle.setText(Html.fromHtml(getString(R.string.program_week_number, week.getWeek())));

        //Ponemos la descripción de la semana
        binding.programDetailsDescriptionWebviewContainer.removeAllViews();
        // A fresh auto-fitting WebView is created only for a non-empty HTML description; the
        // container was cleared just before, so a week without description shows none and the
        // previous week's text never lingers.
        if (!TextUtils.isEmpty(week.getDescription())) {
            WebviewAutoFit webviewAutoFit = new WebviewAutoFit(this);
            webviewAutoFit.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            webviewAutoFit.setupWebView(this, true);
            // Loads the description as inline HTML with no base URL, in UTF-8.
            webviewAutoFit.loadDataWithBaseURL(null, week.getDescription(), "text/html", "utf-8", null);
            binding.programDetailsDescriptionWebviewContainer.addView(webviewAutoFit);
        }

        //Mostramos los días que toca en esta semana
        boolean isEnabled = enableWeek;

        //Comprobamos que días son descanso en la semana
        int currentLoopDay = 1;
        // currentLoopDay is the next calendar day (1 to 7) still to be drawn, whether as rest or
        // training.
        for (Day day : week.getDays()) {
            //Dibujamos los días de descanso anteriores a este día
            while (day.getDay() > currentLoopDay) {
                // Each gap day before this training day gets a rest row with the state inherited
                // from the previous training day.
                drawRestDay(currentLoopDay, isEnabled);
                currentLoopDay++;
            }
            //Dibujamos el entrenamiento
            drawDay(day, isEnabled);
            //Comprobamos que el último sea 1 o 0 para activar las siguientes
            Training lastTraining = day.getTrainings().get(day.getTrainings().size() - 1);
            // Only the last training of the day decides the next day's state, so a day whose last
            // training is done enables the following day even if an earlier training in it is
            // still pending.
            isEnabled = lastTraining.getDone() == 1;

            //Avanzamos en el loop de los días que hay días libres
            currentLoopDay++;
        }

        //Por si hay días que son de descanso al final
        while (currentLoopDay <= 7) {
            // Pads the week with rest rows after the last training day up to day 7; with day 7 as
            // a training day the counter is already 8 and nothing is added.
            drawRestDay(currentLoopDay, isEnabled);
            currentLoopDay++;
        }
    }

    /**
     * Reuses the training row layout for a rest day: the training card is INVISIBLE rather than
     * GONE so the row keeps its space, and only the day header with title and check icon is shown.
     */
    private void drawRestDay(int day, boolean enable) {
        RowProgramTrainingBinding binding = RowProgramTrainingBinding.inflate(getLayoutInflater());
        binding.rowProgramTrainingContainer.setVisibility(View.INVISIBLE);
        binding.rowProgramTrainingRest.setVisibility(View.VISIBLE);
        //Ocultamos el aboveConnectLine si es el día 1
        binding.rowProgramDayInfoAboveConnectLine.setVisibility(day == 1 ? View.GONE : View.VISIBLE);

        //Igual que los días
        binding.rowProgramDayInfoTitle.setText(getString(R.string.program_details_day_number, day));

        //Indicamos que no hay duración
        binding.rowProgramDayInfoDurationIcon.setVisibility(View.GONE);
        // Rest days have no duration, so both the icon and the text are removed from layout.
        binding.rowProgramDayInfoDuration.setVisibility(View.GONE);

        //Mostramos la info del día
        binding.rowProgramDayInfoContainer.setVisibility(View.VISIBLE);

        //Dibujamos el icono correcto
        binding.rowProgramDayInfoIcon.setImageResource(enable ? R.drawable.ic_program_progress_green_check : R.drawable.ic_program_progress_gray_check);

        // The local row binding shadows the activity field, so this. is needed to reach the
        // activity's day container.
        this.binding.programDetailsDaysContainer.addView(binding.getRoot());
    }

    /**
     * Draws every training of a day as its own row, computing the day's completion percentage
     * first so the first row can show it. The first training takes enableDay; each later one is
     * enabled only if the training right before it is done.
     */
    private void drawDay(Day day, boolean enableDay) {
        //Antes de empezar a dibujar calculamos el porcentaje del día
        int numDone = 0;
        for (Training training : day.getTrainings()) {
            if (training.getDone() == 1) numDone++;
        }
        // Integer percentage, truncated: 1 of 3 done gives 33, 2 of 3 gives 66, 3 of 3 gives 100.
        int percentageOfTheDay = (int) (((double) numDone * 100 / (double) day.getTrainings().size()));

        //Comprobamos si esta semana está habilitada o no
        boolean isEnabled = enableDay;

        //Dibujamos los entrenamientos del día
        boolean isFirst = true;
        for (Training training : day.getTrainings()) {
            // Only the first call gets isFirst true, so the day header, duration total and
            // progress icon appear once per day.
            drawTraining(training, day, isFirst, isEnabled, percentageOfTheDay);

            //Comprobamos si ha sido completado el entrenamiento para activar el siguiente
            isEnabled = training.getDone() == 1;
            isFirst = false;
        }
    }

    /**
     * Inflates one row for a training. The first row of a day also carries the day header; later
     * rows hide it and sit closer to the row above. Tapping the card opens the training details
     * with the same enabled flag, and a disabled row loads its image in grayscale and swaps the
     * title and equipment icons to gray.
     */
    private void drawTraining(Training training, Day day, boolean firstTraining, boolean enableDay, int percentageOfTheDay) {
        RowProgramTrainingBinding binding = RowProgramTrainingBinding.inflate(getLayoutInflater());

        //Calculamos duración del día
        int totalDuration = 0;
        // Sums the durations of every training in the day, e.g. 20 and 15 give 35; this is
        // recomputed for each row but only shown on the first.
        for (Training trainingInDay : day.getTrainings()) {
            totalDuration += trainingInDay.getDuration();
        }

        //Comprobamos si es el primero del día
        if (firstTraining) {
            //Dibujar el titulo
            binding.rowProgramDayInfoTitleContainer.setVisibility(View.VISIBLE);
            binding.rowProgramDayInfoIcon.setVisibility(View.VISIBLE);

            //Ocultamos el aboveConnectLine si es el día 1
            binding.rowProgramDayInfoAboveConnectLine.setVisibility(day.getDay() == 1 ? View.GONE : View.VISIBLE);
            //Ponemos el titulo del día
            binding.rowProgramDayInfoTitle.setText(getString(R.string.program_details_day_number, day.getDay()));
            //Miramos si mostrar o no la duracion del día
            if (training.getDuration() != 0) {
                // The test uses this first training's own duration while the text shows the day
                // total: first 20 and second 15 shows 35, but a first training of 0 hides the
                // total whatever the others hold.
                binding.rowProgramDayInfoDurationIcon.setVisibility(View.VISIBLE);
                binding.rowProgramDayInfoDuration.setVisibility(View.VISIBLE);
                binding.rowProgramDayInfoDuration.setText(getString(R.string.program_details_duration, totalDuration));
            } else {
                // INVISIBLE keeps the space so the header layout stays aligned when no duration is
                // shown.
                binding.rowProgramDayInfoDurationIcon.setVisibility(View.INVISIBLE);
                binding.rowProgramDayInfoDuration.setVisibility(View.INVISIBLE);
            }

            //Mostramos la info del día
            binding.rowProgramDayInfoContainer.setVisibility(View.VISIBLE);

            //Miramos si mostramos el 0%, el 100% o un % intermedio
            if (percentageOfTheDay == 0) {
                //No hay nada hecho en este día, imagen por defecto
                binding.rowProgramDayInfoIcon.setImageResource(R.drawable.ic_program_progress_gray_check);
                // 0% shows the plain gray check with no progress ring.
                binding.rowProgramDayInfoIconProgress.setVisibility(View.GONE);
            } else if (percentageOfTheDay == 100) {
                // 100% shows the green check, again without the ring.
                binding.rowProgramDayInfoIcon.setImageResource(R.drawable.ic_program_progress_green_check);
                binding.rowProgramDayInfoIconProgress.setVisibility(View.GONE);
            } else {
                // Any value in between, e.g. 33, shows the ring filled to that value over a gray
                // check.
                binding.rowProgramDayInfoIconProgress.setVisibility(View.VISIBLE);
                binding.rowProgramDayInfoIcon.setImageResource(R.drawable.ic_program_progress_gray_check);
                binding.rowProgramDayInfoIconProgress.setProgress(percentageOfTheDay);
            }
        } else {
            //Quitamos el connect line
            binding.rowProgramDayInfoAboveConnectLine.setVisibility(View.GONE);
            //Quitamos los views que no toca porque no es el primero
            binding.rowProgramDayInfoTitleContainer.setVisibility(View.GONE);
            // Later trainings of the same day drop the header, icon and progress ring and the line
            // above them.
            binding.rowProgramDayInfoIcon.setVisibility(View.GONE);
            binding.rowProgramDayInfoIconProgress.setVisibility(View.GONE);

            //Cambiamos el view que hace de espaciador entre títulos y tarjetas para que se quede más pegado
            ViewGroup.LayoutParams layoutParams = binding.rowProgramDayInfoBelowConnectLine.getLayoutParams();
            // LayoutParams height is in pixels, so the spacer becomes 10 px to pull the card
            // closer to the row above.
            layoutParams.height = 10;
            binding.rowProgramDayInfoBelowConnectLine.setLayoutParams(layoutParams);
        }

        //Primero ponemos el nombre y tipo de entrenamiento
        binding.rowProgramTrainingTitle.setText(training.getName());

        //Miramos el tipo el tipo de entrenamiento
        binding.rowProgramTrainingType.setText(Training.TYPE.codeToString(this, training.getType()));

        //Actualizamos las imágenes del equipment
        binding.rowProgramTrainingEquipmentRings.setVisibility(training.getEquipment().contains("rings") ? View.VISIBLE : View.GONE);
        // Each equipment icon is set visible or gone from getEquipment().contains with its own
        // name, so any number of icons can show on one card.
        binding.rowProgramTrainingEquipmentElasticBands.setVisibility(training.getEquipment().contains("elastic band") ? View.VISIBLE : View.GONE);
        binding.rowProgramTrainingEquipmentJumpRope.setVisibility(training.getEquipment().contains("jump rope") ? View.VISIBLE : View.GONE);
        binding.rowProgramTrainingEquipmentSlamBall.setVisibility(training.getEquipment().contains("slam ball") ? View.VISIBLE : View.GONE);
        binding.rowProgramTrainingEquipmentAirBike.setVisibility(training.getEquipment().contains("air bike") ? View.VISIBLE : View.GONE);
        binding.rowProgramTrainingEquipmentRower.setVisibility(training.getEquipment().contains("rower") ? View.VISIBLE : View.GONE);
        binding.rowProgramTrainingEquipmentSled.setVisibility(training.getEquipment().contains("sled") ? View.VISIBLE : View.GONE);
        binding.rowProgramTrainingEquipmentAirSki.setVisibility(training.getEquipment().contains("air ski") ? View.VISIBLE : View.GONE);
        binding.rowProgramTrainingEquipmentRoller.setVisibility(training.getEquipment().contains("roller") ? View.VISIBLE : View.GONE);
        binding.rowProgramTrainingEquipmentSpinAirBike.setVisibility(training.getEquipment().contains("spin air bike") ? View.VISIBLE : View.GONE);
        binding.rowProgramTrainingEquipmentBattlingRope.setVisibility(training.getEquipment().contains("battling rope") ? View.VISIBLE : View.GONE);
        binding.rowProgramTrainingEquipmentRack.setVisibility(training.getEquipment().contains("rack") ? View.VISIBLE : View.GONE);
        binding.rowProgramTrainingEquipmentTire.setVisibility(training.getEquipment().contains("tire") ? View.VISIBLE : View.GONE);
        binding.rowProgramTrainingEquipmentDumbbell.setVisibility(training.getEquipment().contains("dumbbell") ? View.VISIBLE : View.GONE);
        binding.rowProgramTrainingEquipmentBar.setVisibility(training.getEquipment().contains("bar") ? View.VISIBLE : View.GONE);
        binding.rowProgramTrainingEquipmentTrapBar.setVisibility(training.getEquipment().contains("trap bar") ? View.VISIBLE : View.GONE);
        binding.rowProgramTrainingEquipmentGhd.setVisibility(training.getEquipment().contains("ghd") ? View.VISIBLE : View.GONE);
        binding.rowProgramTrainingEquipmentBodyweight.setVisibility(training.getEquipment().contains("body weight") ? View.VISIBLE : View.GONE);
        binding.rowProgramTrainingEquipmentVest.setVisibility(training.getEquipment().contains("vest") ? View.VISIBLE : View.GONE);
        binding.rowProgramTrainingEquipmentPlate.setVisibility(training.getEquipment().contains("plate") ? View.VISIBLE : View.GONE);
        binding.rowProgramTrainingEquipmentKettlebel.setVisibility(training.getEquipment().contains("kettlebell") ? View.VISIBLE : View.GONE);
        binding.rowProgramTrainingEquipmentBox.setVisibility(training.getEquipment().contains("box") ? View.VISIBLE : View.GONE);
        binding.rowProgramTrainingEquipmentYoke.setVisibility(training.getEquipment().contains("yoke") ? View.VISIBLE : View.GONE);
        binding.rowProgramTrainingEquipmentRampStairs.setVisibility(training.getEquipment().contains("ramp/stairs") ? View.VISIBLE : View.GONE);
        binding.rowProgramTrainingEquipmentMedicineball.setVisibility(training.getEquipment().contains("medicine ball") ? View.VISIBLE : View.GONE);
        binding.rowProgramTrainingEquipmentRope.setVisibility(training.getEquipment().contains("rope") ? View.VISIBLE : View.GONE);


        //Comprobaremos si mostrar o no la duración
        if (training.getDuration() != 0) {
            // Per-training duration inside the card; the header above shows the day total instead.
            binding.rowProgramTrainingDurationContainer.setVisibility(View.VISIBLE);
            binding.rowProgramTrainingDuration.setText(getString(R.string.program_details_duration, training.getDuration()));
        } else {
            // INVISIBLE rather than GONE keeps the card's layout the same with or without a
            // duration.
            binding.rowProgramTrainingDurationContainer.setVisibility(View.INVISIBLE);
        }

        //Ponemos el listener en la row
        binding.rowProgramTrainingContainer.setOnClickListener(view -> {
            //Lanzamos el detalle del entrenamiento
            ActivityLauncher.startTrainingDetailsActivity(this, training, enableDay);
        });

        //Comprobamos como cargar la imagen según si está habilitado o no
        if (enableDay) {
            //Si está habilitado cargamos la imagen original
            Picasso.get()
                    .load(training.getCompleteImageUrl())
                    .into(binding.rowProgramTrainingBackground);
        } else {
            //Si está deshabilitado cargamos la imagen pero cambiandola a gris
            Picasso.get()
                    .load(training.getCompleteImageUrl())
                    .transform(new GrayscaleTransformation())
                    .into(binding.rowProgramTrainingBackground);

            //Cambiamos el título a gris
            binding.rowProgramTrainingTitle.setTextColor(ContextCompat.getColor(this, R.color.gray));

            //Cambiamos los equipments a versiones grises
            binding.rowProgramTrainingEquipmentRings.setImageResource(R.drawable.ic_material_rings_darkgray);
            // Icons are swapped to dark gray versions regardless of visibility; which ones show
            // was already decided by the equipment checks above.
            binding.rowProgramTrainingEquipmentElasticBands.setImageResource(R.drawable.ic_material_elastic_band_darkgray);
            binding.rowProgramTrainingEquipmentJumpRope.setImageResource(R.drawable.ic_material_jump_rope_darkgray);
            binding.rowProgramTrainingEquipmentSlamBall.setImageResource(R.drawable.ic_material_slam_ball_darkgray);
            binding.rowProgramTrainingEquipmentAirBike.setImageResource(R.drawable.ic_material_air_bike_darkgray);
            binding.rowProgramTrainingEquipmentRower.setImageResource(R.drawable.ic_material_remo_darkgray);
            binding.rowProgramTrainingEquipmentSled.setImageResource(R.drawable.ic_material_sled_darkgray);
            binding.rowProgramTrainingEquipmentAirSki.setImageResource(R.drawable.ic_material_air_ski_darkgray);
            binding.rowProgramTrainingEquipmentRoller.setImageResource(R.drawable.ic_material_roller_darkgray);
            binding.rowProgramTrainingEquipmentSpinAirBike.setImageResource(R.drawable.ic_material_spin_air_bike_darkgray);
            binding.rowProgramTrainingEquipmentBattlingRope.setImageResource(R.drawable.ic_material_battling_rope_darkgray);
            binding.rowProgramTrainingEquipmentRack.setImageResource(R.drawable.ic_material_rack_darkgray);
            binding.rowProgramTrainingEquipmentTire.setImageResource(R.drawable.ic_material_tire_darkgray);
            binding.rowProgramTrainingEquipmentDumbbell.setImageResource(R.drawable.ic_material_dumbbell_darkgray);
            binding.rowProgramTrainingEquipmentBar.setImageResource(R.drawable.ic_material_bar_darkgray);
            binding.rowProgramTrainingEquipmentTrapBar.setImageResource(R.drawable.ic_material_trap_bar_darkgray);
            binding.rowProgramTrainingEquipmentGhd.setImageResource(R.drawable.ic_material_ghd_darkgray);
            binding.rowProgramTrainingEquipmentBodyweight.setImageResource(R.drawable.ic_material_peso_corporal_darkgray);
            binding.rowProgramTrainingEquipmentVest.setImageResource(R.drawable.ic_material_vest_darkgray);
            binding.rowProgramTrainingEquipmentPlate.setImageResource(R.drawable.ic_material_plate_darkgray);
            binding.rowProgramTrainingEquipmentKettlebel.setImageResource(R.drawable.ic_material_kettle_darkgray);
            binding.rowProgramTrainingEquipmentBox.setImageResource(R.drawable.ic_material_box_darkgray);
            binding.rowProgramTrainingEquipmentYoke.setImageResource(R.drawable.ic_material_yoke_darkgray);
            binding.rowProgramTrainingEquipmentRampStairs.setImageResource(R.drawable.ic_material_ramp_stairs_darkgray);
            binding.rowProgramTrainingEquipmentMedicineball.setImageResource(R.drawable.ic_material_medicinal_darkgray);
            binding.rowProgramTrainingEquipmentRope.setImageResource(R.drawable.ic_material_rope_darkgray);
        }

        // Rows are appended in call order, so the container lists days and trainings in the order
        // drawWeek visits them.
        this.binding.programDetailsDaysContainer.addView(binding.getRoot());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply that carries program_results_entered set to true is handled; any
        // other result leaves this screen open.
        if (resultCode == RESULT_OK && data != null) {
            if (data.hasExtra("program_results_entered") && data.getBooleanExtra("program_results_entered", false)) {
                //Devolvemos el resultado y cerramos
                setResult(resultCode, data);
                // The same result intent is passed up to this activity's caller before closing, so
                // the flag reaches the screen that opened it.
                finish();
            }
        }
    }

    /**
     * Sends the user's rating and feedback for a program, with account id, token and app language,
     * built from stored preferences. On success the list entry's rating is updated so the rating
     * prompt in onCreate no longer appears for it, and a confirmation dialog is shown.
     */
    private void sendProgramResults(int program_id, int rating, String feedback, boolean canRefreshToken) {
        UserAuth userAuth = VelitesPreferences.getUserAuth(this);
        SendProgramResultsRequest sendProgramResultsRequest = new SendProgramResultsRequest(userAuth.getAccountId(), userAuth.getToken(),
                Utils.getAppLanguage(), rating, feedback, program_id);
        APIServiceManager.getInstance(this).sendProgramResults(sendProgramResultsRequest)
                .enqueue(new VelitesCallback<SendProgramResultsResponse>(canRefreshToken) {
                    @Override
                    protected void onResponseSuccess(Call<SendProgramResultsResponse> call, Response<SendProgramResultsResponse> response) {
                        //Indicamos en la lista de los programas que  ya se ha rateado
                        for (Program program : ProgramsFragment.programsList) {
                            if (program.getId() == program_id) {
                                // Records the rating locally; onCreate's check then finds a user
                                // rate, and with any nonzero star count it skips the prompt.
                                program.getResults().getUser().setUser_rate(new ResultsUserRate(rating, feedback));
                            }
                        }

                        //Mostramos mensaje de enviado
                        new MaterialAlertDialogBuilder(ProgramDetailsActivity.this)
                                .setMessage(R.string.results_sent_success)
                                .setPositiveButton(R.string.accept, null)
                                .show();
                    }

                    @Override
                    protected void retryRequest() {
                        // The retried call carries the same values but passes canRefreshToken
                        // false to VelitesCallback's constructor.
                        sendProgramResults(program_id, rating, feedback, false);
                    }

                    @Override
                    protected VelitesBaseActivity getActivity() {
                        // Supplies this activity to the callback for its own use.
                        return ProgramDetailsActivity.this;
                    }
                });
    }

    //region THREEDOTS CLICK
    private final View.OnClickListener onThreeDotsClicked = view -> {
        // A new sheet is built on every tap, so its labels reflect the current favorite flag,
        // download state and done flag at that moment.
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        ViewMainBottomSheetBinding sheetBinding = ViewMainBottomSheetBinding.inflate(getLayoutInflater());

        //Ponemos el título del programa
        sheetBinding.bottomSheetTitle.setText(program.getName());

        //Miramos si mostrar el texto de añadir o quitar de favoritos
        sheetBinding.bottomSheetFavorite.setText(getString(program.getFavorite() == 1 ? R.string.training_remove_favorite : R.string.training_add_favorite));

        //Miramos si mostrar el texto de descargar o eliminar descarga
        boolean storedLocally = VelitesCacheManager.isProgramStoredLocally(this, program);
        // The label offers removal when the program is stored locally and download otherwise,
        // matching the toggle in onProgramDownloadClicked.
        sheetBinding.bottomSheetDownload.setText(getString(storedLocally ? R.string.training_remove_download : R.string.training_download));

        //Si no lo ha completado ocultamos el valorar programa
        if (program.getDone() == 0) {
            // Rating is only offered for a completed program (done not 0).
            sheetBinding.bottomSheetRateProgram.setVisibility(View.GONE);
        }

        //Customizamos las acciones
        sheetBinding.bottomSheetFavorite.setOnClickListener(v -> {
            // The sheet is dismissed right after the request is started, without waiting for the
            // response.
            onProgramFavoriteClicked(program, true);
            bottomSheetDialog.dismiss();
        });
        sheetBinding.bottomSheetShare.setOnClickListener(v -> {
            onProgramShareClicked(program);
            bottomSheetDialog.dismiss();
        });
        sheetBinding.bottomSheetDownload.setOnClickListener(v -> {
            onProgramDownloadClicked(program);
            bottomSheetDialog.dismiss();
        });

        //Listener para la landing page del programa
        sheetBinding.bottomSheetViewLanding.setOnClickListener(view1 -> {
            //Mostramos la landing del programa
            ProgramLandingBottomSheetDialog programLandingBottomSheetDialog = new ProgramLandingBottomSheetDialog(this, program, () -> {
                // Confirming on the landing sheet restarts the program through the API, with token
                // refresh allowed.
                restartProgram(program, true);
            });
            programLandingBottomSheetDialog.show();
            bottomSheetDialog.dismiss();
        });

        // Opens the same rating sheet as onCreate, letting a completed program be rated again.
        sheetBinding.bottomSheetRateProgram.setOnClickListener(view1 -> {
            //Mostramos el rateo del programa
            new ProgramResultsBottomSheetDialog(this, program, new ProgramResultsBottomSheetDialog.OnClickListener() {
                @Override
                public void onCancel() {}

                @Override
                public void onSendClicked(int stars, String feedback) {
                    // A new rating replaces the stored one in the list on success.
                    sendProgramResults(program.getId(), stars, feedback, true);
                }
            }).show();
            bottomSheetDialog.dismiss();
        });

        // The sheet content is attached only after every listener is wired, then shown.
        bottomSheetDialog.setContentView(sheetBinding.getRoot());
        bottomSheetDialog.show();
    };

    /**
     * Toggles the program's favorite flag on the server, then flips the matching list entry on
     * success.
     */
    private void onProgramFavoriteClicked(Program program, boolean canRefreshToken) {
        showLoadingDialog();
        UserAuth userAuth = VelitesPreferences.getUserAuth(this);
        // The request carries the opposite of the current flag: favorite 1 sends 0, favorite 0
        // sends 1.
        SetFavoriteProgramRequest setFavoriteProgramRequest = new SetFavoriteProgramRequest(userAuth.getAccountId(),
                userAuth.getToken(), program.getFavorite() == 1 ? 0 : 1, program.getId());
        APIServiceManager.getInstance(this).setFavoriteProgram(setFavoriteProgramRequest)
                .enqueue(new VelitesCallback<SetFavoriteResponse>(canRefreshToken) {
                    @Override
                    protected void onResponseSuccess(Call<SetFavoriteResponse> call, Response<SetFavoriteResponse> response) {
                        //Tenemos que actualizar la lista de programas con el cambio
                        for (Program programInList : ProgramsFragment.programsList) {
                            // The new value is computed from program.getFavorite() again, so a
                            // program at 1 makes the entry 0. If program is that list entry
                            // itself, the flag flips once, since the value is read before it is
                            // set.
                            if (programInList.getId() == program.getId())
                                programInList.setFavorite(program.getFavorite() == 0 ? 1 : 0);
                        }
                    }

                    @Override
                    protected VelitesBaseActivity getActivity() {
                        return ProgramDetailsActivity.this;
                    }

                    @Override
                    protected void retryRequest() {
                        // Retries the same toggle with canRefreshToken false.
                        onProgramFavoriteClicked(program, false);
                    }
                });
    }

    /**
     * Opens the system chooser for a plain text share whose subject is the app name and whose text
     * includes the program name.
     */
    private void onProgramShareClicked(Program program) {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
        sharingIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.training_share_text, program.getName()));
        startActivity(Intent.createChooser(sharingIntent, getString(R.string.training_share)));
    }

    /**
     * Toggles offline storage. Removal runs synchronously on the main thread and reports at once;
     * download runs in the background and reports back on the UI thread.
     */
    private void onProgramDownloadClicked(Program program) {
        showDownloadingDialog();
        //Miramos si ya está descargado
        if (VelitesCacheManager.isProgramStoredLocally(this, program)) {
            //Si está descargado lo borramos y salimos
            VelitesCacheManager.removeProgram(this, program);

            hideLoadingDialog();
            showDialog(getString(R.string.program_remove_download), getString(R.string.program_remove_success), null);
        } else {
            //Si no lo está lo guardamos
            AsyncTask.execute(() -> {
                // Runs the blocking download off the main thread; success is the only value passed
                // back to the UI.
                boolean success = VelitesCacheManager.downloadProgram(this, program);

                //Damos respuesta al usuario del resultado
                runOnUiThread(() -> {
                    // runOnUiThread is needed because dialogs may only be touched on the main
                    // thread.
                    hideLoadingDialog();
                    if (success)
                        showDialog(getString(R.string.program_download), getString(R.string.program_download_success), null);
                    else
                        showError(getString(R.string.program_download_error), null);
                });
            });
        }
    }

    /**
     * Asks the server to restart the program; on success every training's done flag and the
     * progress are reset locally, list entries with the same id are replaced by this object, and
     * the strip and week 1 are redrawn.
     */
    private void restartProgram(Program program, boolean canRefreshToken) {
        showLoadingDialog();
        UserAuth userAuth = VelitesPreferences.getUserAuth(this);
        RestartProgramRequest restartProgramRequest = new RestartProgramRequest(userAuth.getAccountId(),
                userAuth.getToken(), program.getId());
        APIServiceManager.getInstance(this).restartProgram(restartProgramRequest)
                .enqueue(new VelitesCallback<RestartProgramResponse>(canRefreshToken) {
                    @Override
                    protected void onResponseSuccess(Call<RestartProgramResponse> call, Response<RestartProgramResponse> response) {
                        hideLoadingDialog();

                        //Indicamos que ahora todos los entrenamientos están no completados
                        for (Week weekInProgram : program.getContent().getWeeks()) {
                            for (Day dayInProgram : weekInProgram.getDays()) {
                                for (Training trainingInProgram : dayInProgram.getTrainings()) {
                                    // Clearing every done flag makes only week 1 and its first
                                    // training enabled in the redraw below.
                                    trainingInProgram.setDone(0);
                                }
                            }
                        }

                        //Indicamos que la progress del program está en 0%
                        program.setProgress(0);

                        //Reemplazamos el programa en la lista
                        int index = 0;
                        // The index is counted by hand because the for-each loop has none; set
                        // replaces the element in place without changing the list size.
                        for (Program programInList : ProgramsFragment.programsList) {
                            if (programInList.getId() == program.getId()) {
                                ProgramsFragment.programsList.set(index, program);
                            }
                            index++;
                        }

                        //Actualizamos las semanas header y los trainings
                        updateWeeksHeader();
                        // Week 1 is drawn enabled, which also sets weekDrawn to 0 so the next
                        // onResume shows it.
                        drawWeek(program.getContent().getWeeks().get(0), true);
                    }

                    @Override
                    protected VelitesBaseActivity getActivity() {
                        // Supplies this activity to the callback for its own use.
                        return ProgramDetailsActivity.this;
                    }

                    @Override
                    protected void retryRequest() {
                        // Retries the restart with canRefreshToken false.
                        restartProgram(program, false);
                    }
                });
    }

    /**
     * Rebuilds the week indicator strip. Week 1 is always enabled and each later week is enabled
     * only if every training of the week before is done. The background is chosen by position:
     * week 1 uses the _1_on drawable, weeks before the last use the _3 pair, and the last week
     * uses the _2 pair. Example with 3 weeks where week 2 has one undone training: week 1 is
     * _1_on, week 2 is _3_on, and week 3 is _2_off and is drawn disabled when tapped.
     */
    private void updateWeeksHeader() {
        binding.programDetailsWeekIconsContainer.removeAllViews();
        boolean isEnabled = true;
        for (Week week : program.getContent().getWeeks()) {
            // Inflated with the container as parent so layout params apply, but not attached until
            // addView at the end.
            TextView textView = (TextView) LayoutInflater.from(this).inflate(R.layout.view_program_details_week_indicator, binding.programDetailsWeekIconsContainer, false);
            textView.setText(getString(R.string.program_details_week_indicator_number, week.getWeek()));

            //Comprobamos si está deshabilitada la semana o no para mostrar una u otra imagen
            if (week.getWeek() == 1) {
                textView.setBackgroundResource(R.drawable.ic_week_progress_1_on);
            } else if (week.getWeek() < program.getContent().getWeeks().size()) {
                textView.setBackgroundResource(isEnabled ? R.drawable.ic_week_progress_3_on : R.drawable.ic_week_progress_3_off);
            } else {
                textView.setBackgroundResource(isEnabled ? R.drawable.ic_week_progress_2_on : R.drawable.ic_week_progress_2_off);
            }

            //Cambiamos al listener de la week
            boolean finalIsEnabled = isEnabled;
            // The copy is needed because the lambda can only capture an effectively final value,
            // while isEnabled is reassigned for the next week.
            textView.setOnClickListener(view -> {
                drawWeek(week, finalIsEnabled);
            });

            //La siguiente semana solo está habilitada si esta está completa
            isEnabled = true;
            // Any undone training in this week disables the next one; a week with no trainings
            // leaves the next enabled.
            for (Day dayInProgram : week.getDays()) {
                for (Training trainingInProgram : dayInProgram.getTrainings()) {
                    if (trainingInProgram.getDone() == 0) isEnabled = false;
                }
            }

            // Indicators are added in week order, so the strip reads left to right from week 1.
            binding.programDetailsWeekIconsContainer.addView(textView);
        }
    }
    //endregion
}
