/*
 * Shows the course list. When the view is created, it fetches the courses for the stored account
 * and the app language. On success it stores them in the static coursesList and binds them to the
 * list view through a CoursesAdapter. A tap on a course does one of three things: it opens the
 * course by its position, it opens the subscription chooser when the course is pro and the user is
 * not, or it does nothing when the course state is "comming_soon".
 */
package com.caldevik.app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.fragment.app.Fragment;

import com.caldevik.app.R;
import com.caldevik.app.activities.base.VelitesBaseActivity;
import com.caldevik.app.activities.base.VelitesHeaderBaseActivity;
import com.caldevik.app.adapters.CoursesAdapter;
import com.caldevik.app.api.APIServiceManager;
import com.caldevik.app.api.requests.GetCoursesRequest;
import com.caldevik.app.api.responses.GetCoursesResponse;
import com.caldevik.app.api.utils.VelitesCallback;
import com.caldevik.app.databinding.FragmentAcademyBinding;
import com.caldevik.app.model.Course;
import com.caldevik.app.model.UserAuth;
import com.caldevik.app.storage.VelitesPreferences;
import com.caldevik.app.utils.ActivityLauncher;
import com.caldevik.app.utils.Utils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class AcademyFragment extends Fragment implements AdapterView.OnItemClickListener {

    /**
     * Static, so one list is shared by every instance. Each successful fetch replaces it, and the
     * adapter is built over that same list.
     */
    public static ArrayList<Course> coursesList;

    FragmentAcademyBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentAcademyBinding.inflate(inflater);

        ((VelitesHeaderBaseActivity) getActivity()).setTitle(getString(R.string.fragment_academy_title));

        // The first attempt is allowed to refresh the token.
        getCursos(true);

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        // The adapter is set only after a successful fetch, so until then there is nothing to
        // refresh.
        super.onResume();
        //refresh the courses list in case it should be updated
        if(binding.academyListview.getAdapter() !=null) {
            ((CoursesAdapter) binding.academyListview.getAdapter()).notifyDataSetChanged();
        }
    }

    /**
     * Shows the loading dialog and sends one courses request built from the stored account id, the
     * token and the app language. The callback's retry comes back here with canRefreshToken false,
     * so a retried request cannot trigger another token refresh.
     */
    private void getCursos(final boolean canRefreshToken){

        ((VelitesBaseActivity) getActivity()).showLoadingDialog();

        UserAuth userAuth = VelitesPreferences.getUserAuth(getActivity());
        GetCoursesRequest authRequest
                = new GetCoursesRequest(userAuth.getAccountId(), userAuth.getToken(), Utils.getAppLanguage());

        APIServiceManager.getInstance(getActivity()).getCourses(authRequest).enqueue(new VelitesCallback<GetCoursesResponse>(canRefreshToken) {
            @Override
            protected void onResponseSuccess(Call<GetCoursesResponse> call, Response<GetCoursesResponse> response) {

                coursesList = response.body().getContent().getCourses();
                CoursesAdapter adapter = new CoursesAdapter(getActivity(), coursesList);
                binding.academyListview.setAdapter(adapter);
                binding.academyListview.setOnItemClickListener(AcademyFragment.this);

            }

            @Override
            protected void retryRequest() {
                getCursos(false);
            }

            @Override
            protected VelitesBaseActivity getActivity() {
                return (VelitesBaseActivity) AcademyFragment.this.getActivity();
            }
        });

    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {

        Course course = (Course) binding.academyListview.getAdapter().getItem(pos);
        // Courses whose state is exactly "comming_soon" ignore the tap.
        if(!course.getState().equals("comming_soon")){

            // A pro course (is_pro 1) tapped by a non-pro user (is_pro 0) goes to the subscription
            // chooser. Every other pairing opens the course at the tapped position.
            if(course.getIs_pro()==1 && VelitesPreferences.getUserInfo(getActivity()).getIs_pro() == 0){

                ActivityLauncher.startChooseSubscriptionActivity(getActivity(), true);

            }
            else {
                ActivityLauncher.startCourseActivity(getActivity(), pos);
            }

        }

    }
}
