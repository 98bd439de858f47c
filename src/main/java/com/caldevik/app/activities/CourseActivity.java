/*
 * Shows the chapters of one course, chosen by an int index from the launching intent into the
 * static AcademyFragment.coursesList, with a header and a background image loaded by Picasso.
 * onCreate reads the index and fills the list through drawCourse. Tapping a row launches the
 * chapter screen for that course and position. onResume redraws the rows so they follow the shared
 * chapter objects when the user comes back.
 */
package com.caldevik.app.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.squareup.picasso.Picasso;
import com.caldevik.app.R;
import com.caldevik.app.activities.base.VelitesHeaderBaseActivity;
import com.caldevik.app.adapters.ChaptersAdapter;
import com.caldevik.app.databinding.ActivityCourseBinding;
import com.caldevik.app.fragments.AcademyFragment;
import com.caldevik.app.utils.ActivityLauncher;

public class CourseActivity extends VelitesHeaderBaseActivity implements AdapterView.OnItemClickListener {

    /**
     * Intent key whose int value indexes AcademyFragment.coursesList; without it the screen closes
     * at once.
     */
    public static final String EXTRA_NUM_COURSE = "EXTRA_NUM_COURSE";

    ActivityCourseBinding binding;
    private int numCourse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityCourseBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        // Without the index there is no course to draw, so the activity ends itself.
        if(getIntent().hasExtra(EXTRA_NUM_COURSE)) {
            initHeader(binding.viewHeader, getString(R.string.fragment_academy_title));
            numCourse = getIntent().getIntExtra(EXTRA_NUM_COURSE, 0);
            drawCourse();
            Picasso.get().load(AcademyFragment.coursesList.get(numCourse).getCompleteBackgroundImageUrl())
                    .into(binding.activityCourseBackground);
        } else {
            finish();
        }

    }
    @Override
    protected void onResume() {
        // The adapter redraws rows from the shared chapter objects, which another screen may have
        // changed while this one was hidden.
        super.onResume();
        ((ChaptersAdapter) binding.activityCourseListview.getAdapter()).notifyDataSetChanged();
    }

    private void drawCourse() {
        // The adapter gets the selected course's chapter list straight from the static list, so
        // both screens work on the same objects.
        ChaptersAdapter chaptersAdapter = new ChaptersAdapter(CourseActivity.this, AcademyFragment.coursesList.get(numCourse).getChapters())  ;
        binding.activityCourseListview.setAdapter(chaptersAdapter);
        binding.activityCourseListview.setOnItemClickListener(CourseActivity.this);
    }

    @Override
    public void onLeftIconClicked() {
        super.onBackPressed();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The clicked position is passed for both of the last two arguments.
        ActivityLauncher.startChapterActivity(this, numCourse, i, i);
    }
}
