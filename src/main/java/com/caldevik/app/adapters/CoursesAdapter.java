/*
 * Shows courses as rows with a background image and one of two layouts chosen by the course state
 * string. A "comming_soon" row shows only a strongly dimmed background and the title. Any other
 * row shows chapter count, duration and percentage of completed chapters, plus a lock when the
 * course is marked pro and the user info stored in preferences is not. Rows reuse their generated
 * binding through the view tag, and each bind resets every view it touches, so a recycled row
 * carries nothing over from the course it showed before.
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
import com.caldevik.app.databinding.RowCourseBinding;
import com.caldevik.app.model.Course;
import com.caldevik.app.storage.VelitesPreferences;

import java.util.List;

public class CoursesAdapter extends ArrayAdapter<Course> {
    private final List<Course> items;
    private final Context context;

    public CoursesAdapter(Context context, List<Course> items) {
        super(context, R.layout.row_course, items);
        this.items = items;
        this.context = context;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        RowCourseBinding binding;
        // A recycled row already holds its binding in the tag set when it was first created.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            binding = RowCourseBinding.inflate(inflater);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (RowCourseBinding) convertView.getTag();
        }

        Course item = items.get(position);
        // Picasso loads the image asynchronously, and a new load into the same ImageView replaces
        // any earlier pending request for it.
        Picasso.get().load(item.getCompleteImageUrl()).into(binding.rowCourseBackground);
        // Both branches set both info containers, the background alpha and the lock, so a row
        // recycled from the other layout is fully reset; INVISIBLE keeps the hidden container's
        // space in the layout.
        if (item.getState().equals("comming_soon")) {
            binding.rowCourseInfoContainerComingSoon.setVisibility(View.VISIBLE);
            binding.rowCourseInfoContainer.setVisibility(View.INVISIBLE);
            binding.academyCourseTitleComingSoon.setText(Html.fromHtml(context.getString(R.string.fragment_academy_course_name, item.getName())));
            // Coming-soon backgrounds are drawn at 0.25 alpha, other courses at 0.75.
            binding.rowCourseBackground.setAlpha(0.25f);
            binding.rowCourseNewImage.setVisibility(View.GONE);
            binding.rowCourseNewText.setVisibility(View.GONE);
            binding.rowCourseLockContainer.setVisibility(View.GONE);
        } else {
            binding.rowCourseInfoContainerComingSoon.setVisibility(View.INVISIBLE);
            binding.rowCourseInfoContainer.setVisibility(View.VISIBLE);
            binding.academyCourseTitle.setText(Html.fromHtml(context.getString(R.string.fragment_academy_course_name, item.getName())));
            // The chapter count is the size of the course's chapter list, formatted into an HTML
            // string.
            binding.academyCourseNumChapters.setText(Html.fromHtml(context.getString(R.string.fragment_academy_course_num_chapters,
                    item.getChapters().size())));
            binding.academyCourseDuration.setText(context.getString(R.string.fragment_academy_course_duration, item.getDuration()));
            binding.academyCourseCompleted.setText(context.getString(R.string.fragment_academy_course_completed, item.getPercentageCompletedChapters()));
            binding.rowCourseBackground.setAlpha(0.75f);

            // The lock shows only when the course flag is 1 and the stored user flag is 0; a pro
            // user, or a course with flag 0, leaves it hidden. The user info is read from
            // preferences on every bind.
            if (item.getIs_pro() == 1 && VelitesPreferences.getUserInfo(context).getIs_pro() == 0)
                binding.rowCourseLockContainer.setVisibility(View.VISIBLE);
            else
                binding.rowCourseLockContainer.setVisibility(View.GONE);
        }

        // These run after the branch for every state, so only a "new" course shows the badge.
        binding.rowCourseNewImage.setVisibility(item.getState().equals("new") ? View.VISIBLE : View.GONE);
        binding.rowCourseNewText.setVisibility(item.getState().equals("new") ? View.VISIBLE : View.GONE);
        return convertView;
    }


    @Override
    public int getCount() {
        // A null list yields zero rows.
        return items != null ? items.size() : 0;
    }
}
