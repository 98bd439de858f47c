/*
 * Builds one list row per Training, reusing recycled rows through a binding kept in each row's
 * tag. getView reads the training at the given position and fills the row: background image, name,
 * type label, objective, one icon per equipment item, duration, status icons, difficulty, rating
 * stars, new badge and a lock overlay. The lock check compares the training's pro flag with the
 * stored user info. Only unlocked rows get click handlers, and these pass the row's training to
 * the TrainingsAdapterListener given at construction.
 */
package com.caldevik.app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;

import com.squareup.picasso.Picasso;
import com.caldevik.app.R;
import com.caldevik.app.databinding.RowTrainingBinding;
import com.caldevik.app.model.Training;
import com.caldevik.app.storage.VelitesCacheManager;
import com.caldevik.app.storage.VelitesPreferences;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Every bound view is set again on each getView call, so a recycled row shows nothing left over
 * from the training it displayed before.
 */
public class TrainingsAdapter extends ArrayAdapter<Training> {

    /**
     * Callback for row taps on an unlocked row; both the three-dots view and the status container
     * call this same method.
     */
    public interface TrainingsAdapterListener {
        void onTrainingThreeDotsClicked(Training training);
    }

    /**
     * getView and getCount read this list directly, so a row shows whatever item the list holds at
     * that position when the row is drawn.
     */
    private final List<Training> items;
    private final Context context;
    /**
     * Not checked for null; it is called only from the click handlers set on unlocked rows.
     */
    private final TrainingsAdapterListener listener;

    public TrainingsAdapter(Context context, List<Training> items, TrainingsAdapterListener listener) {
        super(context, R.layout.row_training, items);
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {

        RowTrainingBinding binding;

        View rowView;

        // No recycled row is available, so inflate a new one and store its binding as the tag so
        // later calls can reuse it without inflating again.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            binding = RowTrainingBinding.inflate(inflater);
            rowView = binding.getRoot();
            rowView.setTag(binding);
        } else {
            // Reuse the binding stored in the recycled row's tag; the row still shows the previous
            // training's values until the steps below overwrite them.
            binding = (RowTrainingBinding) convertView.getTag();
            rowView = convertView;
        }

        Training training = items.get(position);
        Picasso.get().load(training.getCompleteImageUrl()).into(binding.rowTrainingBackground);
        binding.rowTrainingTitle.setText(training.getName());
        binding.rowTrainingType.setText(Training.TYPE.codeToString(context, training.getType()));
        binding.rowTrainingTag.setText(training.getObjective());

        // Each equipment icon is shown when the training's equipment contains the matching text
        // and is set to GONE otherwise, so hidden icons take no space and the visible ones close
        // up.
        binding.rowTrainingEquipmentRings.setVisibility(training.getEquipment().contains("rings") ? View.VISIBLE : View.GONE);
        binding.rowTrainingEquipmentElasticBands.setVisibility(training.getEquipment().contains("elastic band") ? View.VISIBLE : View.GONE);
        binding.rowTrainingEquipmentJumpRope.setVisibility(training.getEquipment().contains("jump rope") ? View.VISIBLE : View.GONE);
        binding.rowTrainingEquipmentSlamBall.setVisibility(training.getEquipment().contains("slam ball") ? View.VISIBLE : View.GONE);
        binding.rowTrainingEquipmentAirBike.setVisibility(training.getEquipment().contains("air bike") ? View.VISIBLE : View.GONE);
        binding.rowTrainingEquipmentRower.setVisibility(training.getEquipment().contains("rower") ? View.VISIBLE : View.GONE);
        binding.rowTrainingEquipmentSled.setVisibility(training.getEquipment().contains("sled") ? View.VISIBLE : View.GONE);
        binding.rowTrainingEquipmentAirSki.setVisibility(training.getEquipment().contains("air ski") ? View.VISIBLE : View.GONE);
        binding.rowTrainingEquipmentRoller.setVisibility(training.getEquipment().contains("roller") ? View.VISIBLE : View.GONE);
        binding.rowTrainingEquipmentSpinAirBike.setVisibility(training.getEquipment().contains("spin air bike") ? View.VISIBLE : View.GONE);
        binding.rowTrainingEquipmentBattlingRope.setVisibility(training.getEquipment().contains("battling rope") ? View.VISIBLE : View.GONE);

        binding.rowTrainingEquipmentRack.setVisibility(training.getEquipment().contains("rack") ? View.VISIBLE : View.GONE);
        binding.rowTrainingEquipmentTire.setVisibility(training.getEquipment().contains("tire") ? View.VISIBLE : View.GONE);
        binding.rowTrainingEquipmentDumbbell.setVisibility(training.getEquipment().contains("dumbbell") ? View.VISIBLE : View.GONE);
        binding.rowTrainingEquipmentBar.setVisibility(training.getEquipment().contains("bar") ? View.VISIBLE : View.GONE);
        binding.rowTrainingEquipmentTrapBar.setVisibility(training.getEquipment().contains("trap bar") ? View.VISIBLE : View.GONE);
        binding.rowTrainingEquipmentGhd.setVisibility(training.getEquipment().contains("ghd") ? View.VISIBLE : View.GONE);
        binding.rowTrainingEquipmentBodyweight.setVisibility(training.getEquipment().contains("body weight") ? View.VISIBLE : View.GONE);
        binding.rowTrainingEquipmentVest.setVisibility(training.getEquipment().contains("vest") ? View.VISIBLE : View.GONE);
        binding.rowTrainingEquipmentPlate.setVisibility(training.getEquipment().contains("plate") ? View.VISIBLE : View.GONE);
        binding.rowTrainingEquipmentKettlebel.setVisibility(training.getEquipment().contains("kettlebell") ? View.VISIBLE : View.GONE);
        binding.rowTrainingEquipmentBox.setVisibility(training.getEquipment().contains("box") ? View.VISIBLE : View.GONE);
        binding.rowTrainingEquipmentYoke.setVisibility(training.getEquipment().contains("yoke") ? View.VISIBLE : View.GONE);
        binding.rowTrainingEquipmentRampStairs.setVisibility(training.getEquipment().contains("ramp/stairs") ? View.VISIBLE : View.GONE);
        binding.rowTrainingEquipmentMedicineball.setVisibility(training.getEquipment().contains("medicine ball") ? View.VISIBLE : View.GONE);
        binding.rowTrainingEquipmentRope.setVisibility(training.getEquipment().contains("rope") ? View.VISIBLE : View.GONE);

        // With a zero duration the container is made INVISIBLE rather than GONE, so it still takes
        // its space and the rest of the row keeps its position.
        if (training.getDuration() != 0) {
            binding.rowTrainingDuration.setText(context.getString(R.string.training_duration, training.getDuration()));
            binding.rowTrainingDurationContainer.setVisibility(View.VISIBLE);
        } else {
            binding.rowTrainingDurationContainer.setVisibility(View.INVISIBLE);
        }

        // Completed, favorite and downloaded status icons
        binding.rowTrainingStatusCompleted.setImageResource(training.getDone() == 1 ? R.drawable.ic_completed_on : R.drawable.ic_completed_off);
        // As with completed, only a favorite value of exactly 1 shows the on icon; 0 or any other
        // value shows the off icon.
        binding.rowTrainingStatusFavorite.setImageResource(training.getFavorite() == 1 ? R.drawable.ic_favorite_on : R.drawable.ic_favorite_off);
        // The downloaded state is checked anew on every bind by asking the cache manager whether
        // this training is stored locally.
        binding.rowTrainingStatusDownloaded.setImageResource(VelitesCacheManager.isTrainingStoredLocally(context, training) ? R.drawable.ic_downloaded_on : R.drawable.ic_downloaded_off);

        // Only these five values set a text. Any other value clears the text the view already
        // holds.
        switch (training.getDifficulty()) {
            // A null difficulty makes the string switch throw a NullPointerException before any
            // case is tried.
            case "low":
                binding.rowTrainingDifficulty.setText(context.getString(R.string.difficulty_low));
                break;
            case "medium":
                binding.rowTrainingDifficulty.setText(context.getString(R.string.difficulty_medium));
                break;
            case "high":
                binding.rowTrainingDifficulty.setText(context.getString(R.string.difficulty_high));
                break;
            case "very high":
                binding.rowTrainingDifficulty.setText(context.getString(R.string.difficulty_veryhigh));
                break;
            case "extreme":
                binding.rowTrainingDifficulty.setText(context.getString(R.string.difficulty_extreme));
                break;
            default:
                binding.rowTrainingDifficulty.setText("");
                break;
        }

        // The rating shows one decimal and at least one integer digit: 3.75 becomes "3.8" and 4
        // becomes "4.0".
        DecimalFormat df = new DecimalFormat("#0.0");
        binding.rowTrainingRating.setText(df.format(training.getStars()));
        // Star n is green when the rating is at least n, so fractions round down: a rating of 3.8
        // gives three green and two white stars, and anything below 1 gives five white stars.
        binding.rowTrainingStars1.setImageResource(training.getStars() >= 1 ? R.drawable.ic_star_green : R.drawable.ic_star_white);
        binding.rowTrainingStars2.setImageResource(training.getStars() >= 2 ? R.drawable.ic_star_green : R.drawable.ic_star_white);
        binding.rowTrainingStars3.setImageResource(training.getStars() >= 3 ? R.drawable.ic_star_green : R.drawable.ic_star_white);
        binding.rowTrainingStars4.setImageResource(training.getStars() >= 4 ? R.drawable.ic_star_green : R.drawable.ic_star_white);
        binding.rowTrainingStars5.setImageResource(training.getStars() >= 5 ? R.drawable.ic_star_green : R.drawable.ic_star_white);

        // The badge image and text appear only when the state equals "new" exactly, with matching
        // case.
        binding.rowTrainingNewImage.setVisibility(training.getState().equals("new") ? View.VISIBLE : View.GONE);
        binding.rowTrainingNewText.setVisibility(training.getState().equals("new") ? View.VISIBLE : View.GONE);

        // Pro trainings are locked for users without a pro account
        if (training.getIs_pro() == 1 && VelitesPreferences.getUserInfo(context).getIs_pro() == 0) {
            binding.rowTrainingLockContainer.setVisibility(View.VISIBLE);
            // Clearing both listeners matters because the row may be recycled from an unlocked
            // training whose handlers would otherwise still fire for this locked one.
            binding.rowTrainingThreeDots.setOnClickListener(null);
            binding.rowTrainingStatusContainer.setOnClickListener(null);
        } else {
            binding.rowTrainingLockContainer.setVisibility(View.GONE);
            // Each lambda captures this position's training, and these new handlers replace any
            // from an earlier bind, so a tap reports the training the row shows now.
            binding.rowTrainingThreeDots.setOnClickListener(v -> {
                listener.onTrainingThreeDotsClicked(training);
            });
            binding.rowTrainingStatusContainer.setOnClickListener(v -> {
                listener.onTrainingThreeDotsClicked(training);
            });
        }
        return rowView;
    }

    /**
     * Returns 0 for a null list instead of throwing.
     */
    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

}
