/*
 * Shows the sub-lists of a VelitesList passed in the intent over the main list's full image as
 * background. Tapping a sub-list opens its details, passing the main list along. Both lists come
 * from the launching intent, and the activity finishes at once if EXTRA_VELITESLIST is absent.
 */
package com.caldevik.app.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.squareup.picasso.Picasso;
import com.caldevik.app.activities.base.VelitesHeaderBaseActivity;
import com.caldevik.app.adapters.VelitesListListsAdapter;
import com.caldevik.app.databinding.ActivityVeliteslistListsBinding;
import com.caldevik.app.model.VelitesList;
import com.caldevik.app.utils.ActivityLauncher;

public class VelitesListListsActivity extends VelitesHeaderBaseActivity implements AdapterView.OnItemClickListener {


    ActivityVeliteslistListsBinding binding;

    /**
     * The main list only supplies the background image and is passed on to the details screen.
     */
    private VelitesList mainVelitesList;
    private VelitesList velitesList;

    public static final String EXTRA_MAIN_VELITESLIST = "EXTRA_MAIN_VELITESLIST";
    public static final String EXTRA_VELITESLIST = "EXTRA_VELITESLIST";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityVeliteslistListsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        if (getIntent().hasExtra(EXTRA_VELITESLIST)) {
            mainVelitesList = getIntent().getParcelableExtra(EXTRA_MAIN_VELITESLIST);
            velitesList = getIntent().getParcelableExtra(EXTRA_VELITESLIST);
            initHeader(binding.viewHeader, velitesList.getName());
            drawVelitesList();
            Picasso.get().load(mainVelitesList.getCompleteFullImageUrl()).into(binding.activityVeliteslistListsBackground);
        } else {
            finish();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Notifies the adapter on every return to this screen, so the rows are redrawn from the
        // current list data.
        VelitesListListsAdapter adapter = (VelitesListListsAdapter) binding.activityVeliteslistListsListview.getAdapter();
        adapter.notifyDataSetChanged();
    }

    private void drawVelitesList() {
        VelitesListListsAdapter adapter = new VelitesListListsAdapter(this, velitesList.getLists());
        binding.activityVeliteslistListsListview.setAdapter(adapter);
        binding.activityVeliteslistListsListview.setOnItemClickListener(this);
    }

    @Override
    public void onLeftIconClicked() {
        // Calls the parent's back handling directly, with no confirmation step.
        super.onBackPressed();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The tapped row's list is read from the adapter by position.
        VelitesList item = (VelitesList) binding.activityVeliteslistListsListview.getAdapter().getItem(i);
        ActivityLauncher.startListDetailsActivity(this, mainVelitesList, item);
    }
}
