/*
 * Renders training programs as rows with an image, optional progress percentage, title,
 * description, goal, duration in weeks, a numeric rating with five stars, state badges, equipment
 * icons and completed, favorite and downloaded status icons. Every bind sets the content or
 * visibility of each view it uses, so a recycled row keeps nothing from the program it showed
 * before. A program's state decides between the normal content and a dark coming-soon overlay. Pro
 * programs are locked when the user info stored in preferences is not pro; otherwise taps on the
 * three-dot button or the status area pass the program to the listener given at construction.
 */
package com.caldevik.app.adapters;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.squareup.picasso.Picasso;
import com.caldevik.app.R;
import com.caldevik.app.databinding.RowProgramBinding;
import com.caldevik.app.model.ProfileEditor;
import com.caldevik.app.model.Program;
import com.caldevik.app.storage.VelitesCacheManager;
import com.caldevik.app.storage.VelitesPreferences;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;

public class ProgramsAdapter extends ArrayAdapter<Program> {


    private final List<Program> items;
    private final Context context;
    /**
     * Called from unlocked rows without a null check, so a tap on such a row needs a non-null
     * listener.
     */
    private final ProgramsAdapterListener listener;


    /**
     * Receives the Program that was bound to the tapped row when its click listeners were set.
     */
    public interface ProgramsAdapterListener {
        void onProgramsThreeDotsClicked(Program item);
    }


    public ProgramsAdapter(Context context, List<Program> items, ProgramsAdapterListener listener) {
        super(context, R.layout.row_program, items);
        this.items = items;
        this.context = context;
        this.listener = listener;

    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        RowProgramBinding binding;
        // A recycled row already holds its binding in the tag set when it was first created.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            binding = RowProgramBinding.inflate(inflater);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (RowProgramBinding) convertView.getTag();
        }

        Program item = items.get(position);

        // Picasso loads asynchronously, and a new load into the same ImageView replaces an earlier
        // pending one.
        Picasso.get().load(item.getCompleteImageUrl()).into(binding.rowProgramImage);
        // A null progress hides the percentage label; a progress shows it again on a reused row.
        if (item.getProgress() == null)
            binding.rowProgramCompletedPercentage.setVisibility(View.GONE);
        else {
            binding.rowProgramCompletedPercentage.setVisibility(View.VISIBLE);
            binding.rowProgramCompletedPercentage.setText(context.getString(R.string.program_completed_percentage, item.getProgress()));
        }

        binding.rowProgramTitle.setText(Html.fromHtml(context.getString(R.string.program_title, item.getName())));
        binding.rowProgramDescription.setText(item.getDescription());
        // The goal value is turned into text by ProfileEditor.goalToString before being formatted
        // into program_goal.
        binding.rowProgramGoal.setText(context.getString(R.string.program_goal, ProfileEditor.goalToString(context, item.getGoal())));
        // A duration of 0 hides the weeks container with INVISIBLE, which keeps its space so the
        // rest of the line does not shift.
        if (item.getDuration() != 0) {
            binding.rowProgramWeeksContainer.setVisibility(View.VISIBLE);
            binding.rowProgramWeeks.setText(context.getString(R.string.program_weeks, item.getDuration()));
        } else
            binding.rowProgramWeeksContainer.setVisibility(View.INVISIBLE);


        // The pattern gives exactly one decimal place and at least one integer digit, so a rating
        // of 4 prints as 4.0.
        NumberFormat formatter = new DecimalFormat("#0.0");
        binding.rowProgramRating.setText(formatter.format(item.getStars()));

        // Each star is green once the rating reaches its index: a rating of 3 lights stars 1 to 3,
        // and a fractional part never lights an extra star.
        binding.rowProgramStars1.setImageResource(item.getStars() >= 1 ? R.drawable.ic_star_green : R.drawable.ic_star_gray);
        binding.rowProgramStars2.setImageResource(item.getStars() >= 2 ? R.drawable.ic_star_green : R.drawable.ic_star_gray);
        binding.rowProgramStars3.setImageResource(item.getStars() >= 3 ? R.drawable.ic_star_green : R.drawable.ic_star_gray);
        binding.rowProgramStars4.setImageResource(item.getStars() >= 4 ? R.drawable.ic_star_green : R.drawable.ic_star_gray);
        binding.rowProgramStars5.setImageResource(item.getStars() >= 5 ? R.drawable.ic_star_green : R.drawable.ic_star_gray);

        binding.rowProgramNewImage.setVisibility(item.getState().equals("new") ? View.VISIBLE : View.GONE);
        binding.rowProgramNewText.setVisibility(item.getState().equals("new") ? View.VISIBLE : View.GONE);
        // For "comming_soon" the overlay and its info are shown while title, description and both
        // item lines are hidden; other states reverse all six.
        binding.rowProgramComingSoonDarkLayout.setVisibility(item.getState().equals("comming_soon") ? View.VISIBLE : View.GONE);
        binding.rowProgramComingSoonInfoContainer.setVisibility(item.getState().equals("comming_soon") ? View.VISIBLE : View.GONE);
        binding.rowProgramTitle.setVisibility(item.getState().equals("comming_soon") ? View.GONE : View.VISIBLE);
        binding.rowProgramDescription.setVisibility(item.getState().equals("comming_soon") ? View.GONE : View.VISIBLE);
        binding.rowProgramItemsLine1Container.setVisibility(item.getState().equals("comming_soon") ? View.GONE : View.VISIBLE);
        binding.rowProgramItemsLine2Container.setVisibility(item.getState().equals("comming_soon") ? View.GONE : View.VISIBLE);
        // The coming-soon title is filled on every bind, whatever the state.
        binding.rowProgramComingSoonTitle.setText(Html.fromHtml(context.getString(R.string.program_title, item.getName())));

        // Each icon depends only on its own contains check against the name written here, so any
        // number of icons can show at once.
        binding.rowProgramEquipmentRings.setVisibility(item.getEquipment().contains("rings") ? View.VISIBLE : View.GONE);
        binding.rowProgramEquipmentElasticBands.setVisibility(item.getEquipment().contains("elastic band") ? View.VISIBLE : View.GONE);
        binding.rowProgramEquipmentJumpRope.setVisibility(item.getEquipment().contains("jump rope") ? View.VISIBLE : View.GONE);
        binding.rowProgramEquipmentSlamBall.setVisibility(item.getEquipment().contains("slam ball") ? View.VISIBLE : View.GONE);
        binding.rowProgramEquipmentAirBike.setVisibility(item.getEquipment().contains("air bike") ? View.VISIBLE : View.GONE);
        binding.rowProgramEquipmentRower.setVisibility(item.getEquipment().contains("rower") ? View.VISIBLE : View.GONE);
        binding.rowProgramEquipmentSled.setVisibility(item.getEquipment().contains("sled") ? View.VISIBLE : View.GONE);
        binding.rowProgramEquipmentAirSki.setVisibility(item.getEquipment().contains("air ski") ? View.VISIBLE : View.GONE);
        binding.rowProgramEquipmentRoller.setVisibility(item.getEquipment().contains("roller") ? View.VISIBLE : View.GONE);
        binding.rowProgramEquipmentSpinAirBike.setVisibility(item.getEquipment().contains("spin air bike") ? View.VISIBLE : View.GONE);
        binding.rowProgramEquipmentBattlingRope.setVisibility(item.getEquipment().contains("battling rope") ? View.VISIBLE : View.GONE);
        binding.rowProgramEquipmentRack.setVisibility(item.getEquipment().contains("rack") ? View.VISIBLE : View.GONE);
        binding.rowProgramEquipmentTire.setVisibility(item.getEquipment().contains("tire") ? View.VISIBLE : View.GONE);
        binding.rowProgramEquipmentDumbbell.setVisibility(item.getEquipment().contains("dumbbell") ? View.VISIBLE : View.GONE);
        binding.rowProgramEquipmentBar.setVisibility(item.getEquipment().contains("bar") ? View.VISIBLE : View.GONE);
        binding.rowProgramEquipmentTrapBar.setVisibility(item.getEquipment().contains("trap bar") ? View.VISIBLE : View.GONE);
        binding.rowProgramEquipmentGhd.setVisibility(item.getEquipment().contains("ghd") ? View.VISIBLE : View.GONE);
        binding.rowProgramEquipmentBodyweight.setVisibility(item.getEquipment().contains("body weight") ? View.VISIBLE : View.GONE);
        binding.rowProgramEquipmentVest.setVisibility(item.getEquipment().contains("vest") ? View.VISIBLE : View.GONE);
        binding.rowProgramEquipmentPlate.setVisibility(item.getEquipment().contains("plate") ? View.VISIBLE : View.GONE);
        binding.rowProgramEquipmentKettlebel.setVisibility(item.getEquipment().contains("kettlebell") ? View.VISIBLE : View.GONE);
        binding.rowProgramEquipmentBox.setVisibility(item.getEquipment().contains("box") ? View.VISIBLE : View.GONE);
        binding.rowProgramEquipmentYoke.setVisibility(item.getEquipment().contains("yoke") ? View.VISIBLE : View.GONE);
        binding.rowProgramEquipmentRampStairs.setVisibility(item.getEquipment().contains("ramp/stairs") ? View.VISIBLE : View.GONE);
        binding.rowProgramEquipmentMedicineball.setVisibility(item.getEquipment().contains("medicine ball") ? View.VISIBLE : View.GONE);
        binding.rowProgramEquipmentRope.setVisibility(item.getEquipment().contains("rope") ? View.VISIBLE : View.GONE);

        // Completed and favorite are on only for a flag equal to 1; the downloaded icon asks the
        // cache manager on every bind.
        binding.rowProgramStatusCompleted.setImageResource(item.getDone() == 1 ? R.drawable.ic_completed_on : R.drawable.ic_completed_gray_off);
        binding.rowProgramStatusFavorite.setImageResource(item.getFavorite() == 1 ? R.drawable.ic_favorite_on : R.drawable.ic_favorite_gray_off);
        binding.rowProgramStatusDownloaded.setImageResource(VelitesCacheManager.isProgramStoredLocally(context, item) ? R.drawable.ic_downloaded_on : R.drawable.ic_downloaded_gray_off);

        // Locked rows clear both click listeners so a row recycled from an unlocked program stops
        // reporting that earlier program.
        if (item.getIs_pro() == 1 && VelitesPreferences.getUserInfo(context).getIs_pro() == 0) {
            binding.rowProgramLockContainer.setVisibility(View.VISIBLE);
            binding.rowProgramThreeDots.setOnClickListener(null);
            binding.rowProgramStatusContainer.setOnClickListener(null);
        } else {
            binding.rowProgramLockContainer.setVisibility(View.GONE);
            // Both lambdas capture the item of this bind, so a tap reports the program the row
            // currently shows.
            binding.rowProgramThreeDots.setOnClickListener(view -> listener.onProgramsThreeDotsClicked(item));
            binding.rowProgramStatusContainer.setOnClickListener(view -> listener.onProgramsThreeDotsClicked(item));
        }
        return convertView;
    }


    @Override
    public int getCount() {
        // A null list yields zero rows.
        return items != null ? items.size() : 0;
    }
}
