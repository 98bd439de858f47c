/*
 * Shows and edits the signed-in user's profile. At view creation it wires the click handlers and
 * fetches the user from the server; each fetch stores the user in preferences and then redraws the
 * screen. onResume redraws from the stored copy, so changes saved by the edit screens appear when
 * the user returns. A profile picture takes the path tap, then a storage permission request if one
 * is needed, then the gallery picker, then onActivityResult, which decodes and rotates the image
 * into profilePic, then updateUserProfilePic, which uploads it as Base64 JPEG and redraws from the
 * returned user. A name edit sends an update and then fetches the full profile again.
 */
package com.caldevik.app.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Html;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.squareup.picasso.Picasso;
import com.caldevik.app.R;
import com.caldevik.app.activities.base.VelitesBaseActivity;
import com.caldevik.app.activities.base.VelitesHeaderBaseActivity;
import com.caldevik.app.api.APIServiceManager;
import com.caldevik.app.api.requests.GetUserInfoRequest;
import com.caldevik.app.api.requests.UpdateUserProfileOnlyNameRequest;
import com.caldevik.app.api.requests.UpdateUserProfilePictureRequest;
import com.caldevik.app.api.responses.GetUserInfoResponse;
import com.caldevik.app.api.responses.UpdateUserProfilePictureResponse;
import com.caldevik.app.api.responses.UpdateUserProfileResponse;
import com.caldevik.app.api.utils.VelitesCallback;
import com.caldevik.app.databinding.FragmentProfileBinding;
import com.caldevik.app.model.UserAuth;
import com.caldevik.app.model.user.Equipment;
import com.caldevik.app.model.user.User;
import com.caldevik.app.storage.VelitesPreferences;
import com.caldevik.app.ui.dialogs.EditUserNameDialog;
import com.caldevik.app.utils.ActivityLauncher;
import com.caldevik.app.utils.Utils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Response;

public class ProfileFragment extends Fragment implements EditUserNameDialog.OnClickListener {

    /**
     * The two request codes let onActivityResult and onRequestPermissionsResult tell their own
     * results apart.
     */
    private static final int PICK_IMAGE = 10001;
    private static final int PERMISSIONS_REQ_CODE = 20001;

    FragmentProfileBinding binding;

    /**
     * Holds the last picked bitmap after rotation. onActivityResult sets it before calling
     * updateUserProfilePic, which reads it.
     */
    private Bitmap profilePic;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentProfileBinding.inflate(getLayoutInflater());

        ((VelitesHeaderBaseActivity) getActivity()).setTitle(getString(R.string.fragment_profile_title));

        // The headers go through Html.fromHtml, so their string resources can carry markup.
        binding.fragmentProfileMyselfHeader.setText(Html.fromHtml(getString(R.string.fragment_profile_myself_header)));
        binding.fragmentProfileMymaterialHeader.setText(Html.fromHtml(getString(R.string.fragment_profile_material_header)));
        binding.fragmentProfileConnectwithHeader.setText(Html.fromHtml(getString(R.string.fragment_profile_connectwith_header)));
        binding.fragmentProfileStatisticsHeader.setText(Html.fromHtml(getString(R.string.fragment_profile_statistics_header)));

        // This runs during view creation. The onResume that follows draws the cached user first,
        // and this network result redraws the screen when it arrives.
        getUserProfile(true);

        binding.fragmentProfileConnectwithContainer.setOnClickListener(view -> ActivityLauncher.startConnectSocialNetworksActivity(getActivity()));
        binding.fragmentProfileChangePassword.setOnClickListener(view -> onChangePasswordClicked());
        binding.fragmentProfileDeleteAccount.setOnClickListener(view -> ActivityLauncher.startDeleteAccountActivity(getActivity()));
        binding.fragmentProfileMymaterialScrollContainer.setOnClickListener(view -> ActivityLauncher.startEditEquipmentActivity(getActivity()));
        binding.fragmentProfileCompletedCoursesContainer.setOnClickListener(view -> onCompletedCoursesClicked());
        binding.fragmentProfileWorkoutsContainer.setOnClickListener(view -> onWorkoutsClicked());
        binding.fragmentProfileTimeContainer.setOnClickListener(view -> onTimeClicked());
        binding.fragmentProfileTimeAverageContainer.setOnClickListener(view -> onTimeAverageClicked());
        binding.fragmentProfileUserImage.setOnClickListener(view -> onPictureClicked());
        binding.fragmentProfileUserName.setOnClickListener(view -> editUserName());
        binding.fragmentProfileMyselfDateofbirthContainer.setOnClickListener(view -> ActivityLauncher.startEditBirthDateActivity(getActivity()));
        binding.fragmentProfileMyselfWeightContainer.setOnClickListener(view -> ActivityLauncher.startEditWeightActivity(getActivity()));
        binding.fragmentProfileMyselfHeightContainer.setOnClickListener(view -> ActivityLauncher.startEditHeightActivity(getActivity()));
        binding.fragmentProfileMyselfMaingoalContainer.setOnClickListener(view -> ActivityLauncher.startEditGoalsActivity(getActivity()));
        binding.fragmentProfileMyselfSecondgoalContainer.setOnClickListener(view -> ActivityLauncher.startEditGoalsActivity(getActivity()));
        binding.fragmentProfileMyselfWorkoutplaceContainer.setOnClickListener(view -> ActivityLauncher.startEditPlacesActivity(getActivity()));
        binding.fragmentProfileMyselfGenderContainer.setOnClickListener(view -> ActivityLauncher.startEditGenderActivity(getActivity()));
        binding.fragmentProfilePrivacyPolicy.setOnClickListener(view -> ActivityLauncher.startBrowserWithUrl(getActivity(), getString(R.string.privacy_policy_url)));
        binding.fragmentProfileTermsOfUse.setOnClickListener(view -> ActivityLauncher.startBrowserWithUrl(getActivity(), getString(R.string.terms_of_use_url)));

        return binding.getRoot();
    }

    private void editUserName(){

        // This fragment is the dialog's listener, so a confirmed name arrives in onNameSet.
        new EditUserNameDialog(getActivity(), ProfileFragment.this).show();

    }

    @Override
    public void onResume() {
        super.onResume();

        //refresh the user info when we go back
        drawUser(VelitesPreferences.getUserInfo(getActivity()));

    }

    /**
     * Shows the loading dialog and requests the user's info with the stored auth. On success it
     * saves the user to preferences before drawing, so later onResume calls and
     * onChangePasswordClicked see the new data. A retry passes false so it cannot refresh the
     * token again.
     */
    private void getUserProfile(final boolean canRefreshToken){

        ((VelitesBaseActivity) getActivity()).showLoadingDialog();

        UserAuth userAuth = VelitesPreferences.getUserAuth(getActivity());
        APIServiceManager.getInstance(getActivity()).getUserInfo(new GetUserInfoRequest(userAuth.getAccountId(), userAuth.getToken()))
                .enqueue(new VelitesCallback<GetUserInfoResponse>(canRefreshToken) {
                    @Override
                    protected void onResponseSuccess(Call<GetUserInfoResponse> call, Response<GetUserInfoResponse> response) {

                        VelitesPreferences.setUserInfo(getActivity(), response.body().getContent().getUser());
                        drawUser(response.body().getContent().getUser());

                    }

                    @Override
                    protected void retryRequest() {
                        getUserProfile(false);
                    }

                    @Override
                    protected VelitesBaseActivity getActivity() {
                        return (VelitesBaseActivity) ProfileFragment.this.getActivity();
                    }

                });
    }

    /**
     * Fills every profile field from the given user. It expects at least two wod_objectives
     * entries, and it looks up goal and place labels as string resources whose names are built
     * from the server values.
     */
    private void drawUser(User user){

        binding.fragmentProfileUserName.setText(user.getName().toUpperCase());


        binding.fragmentProfileCompletedCourses.setText(String.valueOf(user.getCompleted_courses()));
        binding.fragmentProfileWorkouts.setText(String.valueOf(user.getWorkouts()));
        binding.fragmentProfileTime.setText(String.valueOf(user.getTotal_time()));
        binding.fragmentProfileTimeAverage.setText(String.valueOf(user.getAverage_time()));

        try{
            // Turns the stored date into day-first order, for example "1990-05-17" becomes
            // "17/05/1990".
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat sdf2 = new SimpleDateFormat("dd/MM/yyyy");
            Date birthDate = sdf.parse(user.getAge());
            String birthDateStr = sdf2.format(birthDate);

            binding.fragmentProfileMyselfDateofbirth.setText(birthDateStr);
        }
        catch(Exception ex){
            //just put the string as is
            binding.fragmentProfileMyselfDateofbirth.setText(user.getAge());
        }

        // Multiplies by pounds per kilogram and truncates: a weight of 70 gives 154.32, shown as
        // 154.
        int weightLb = (int)(user.getWeight() * 2.20462);
        binding.fragmentProfileMyselfWeight.setText(getString(R.string.fragment_profile_myself_weight_value, user.getWeight(), weightLb));

        // Multiplies by inches per centimetre and truncates. A height of 180 shows as "1.80" (180
        // / 100 with two decimals) and 70 (from 70.87).
        int heightIn = (int)(user.getHeight() * 0.393701);
        binding.fragmentProfileMyselfHeight.setText(getString(R.string.fragment_profile_myself_height_value, String.format("%.2f", (double)user.getHeight() / 100), heightIn));

        // Only "f" selects the female label. Any other value, including an empty one, shows male.
        binding.fragmentProfileMyselfGender.setText(user.getGender().equals("f") ? getString(R.string.fragment_profile_myself_gender_female) : getString(R.string.fragment_profile_myself_gender_male));

        binding.fragmentProfileMyselfMaingoal.setText(getString(getResources().getIdentifier("fragment_profile_myself_goal_" + user.getWod_objectives()[0],
                "string", getActivity().getPackageName())));
        binding.fragmentProfileMyselfSecondgoal.setText(getString(getResources().getIdentifier("fragment_profile_myself_goal_" + user.getWod_objectives()[1],
                "string", getActivity().getPackageName())));

        String placesText = "";
        String[] places = user.getPlaces();
        // For places ["gym", "home"], this builds ", <gym label>, <home label>", and the leading
        // separator is cut below.
        for(String place: places){
            placesText += ", " + getString(getResources().getIdentifier("fragment_profile_myself_place_" + place,
                    "string", getActivity().getPackageName()));
        }
        // Drops the first ", ". An empty places array leaves "" here, which is shown as is.
        binding.fragmentProfileMyselfWorkoutplace.setText(placesText.isEmpty() ? placesText : placesText.substring(2));

        Picasso.get().load(user.getCompleteImageUrl()).fit().centerCrop().into(binding.fragmentProfileUserImage);

        // An empty mail selects the add-password label. onChangePasswordClicked makes the same
        // test to choose the screen it opens.
        if(TextUtils.isEmpty(user.getMail())) {
            binding.fragmentProfileChangePassword.setText(getString(R.string.fragment_profile_add_password));
        }
        else {
            binding.fragmentProfileChangePassword.setText(getString(R.string.fragment_profile_change_password));
        }

        //remove all the elements and re-add them
        binding.fragmentProfileMymaterialScrollContainer.removeAllViews();
        Equipment equipments[] = user.getEquipment();
        // The container is cleared just above, so redrawing never duplicates the equipment items.
        for(Equipment equipment: equipments){
            View view = getLayoutInflater().inflate(R.layout.view_profile_equipment, null);
            ImageView imageView = view.findViewById(R.id.profile_equipment_image);
            imageView.setImageResource(equipment.getImageResource());
            TextView textView = view.findViewById(R.id.profile_equipment_name);
            textView.setText(equipment.getName(getActivity()));
            binding.fragmentProfileMymaterialScrollContainer.addView(view);
        }
        //add the "add material" item at the end
        View view = getLayoutInflater().inflate(R.layout.view_profile_equipment, null);
        ImageView imageView = view.findViewById(R.id.profile_equipment_image);
        imageView.setImageResource(R.drawable.ic_add_material);
        TextView textView = view.findViewById(R.id.profile_equipment_name);
        textView.setText(getString(R.string.profile_material_add));
        binding.fragmentProfileMymaterialScrollContainer.addView(view);

    }

    public void onChangePasswordClicked() {

        //if the email is empty, add password, otherwise change password
        if(TextUtils.isEmpty(VelitesPreferences.getUserInfo(getActivity()).getMail())){
            ActivityLauncher.startAddPasswordActivity(getActivity());
        }
        else{
            ActivityLauncher.startChangePasswordActivity(getActivity());
        }
    }

    public void onCompletedCoursesClicked() {

        VelitesBaseActivity activity = (VelitesBaseActivity)getActivity();
        // These checks stop a dialog being shown on a detached or closing activity. The three
        // handlers below repeat them.
        if(activity == null || activity.isFinishing()){
            return;
        }
        activity.showDialog(getString(R.string.profile_completed_courses_popup_title),
                getString(R.string.profile_completed_courses_popup_message), null);

    }

    public void onWorkoutsClicked() {

        VelitesBaseActivity activity = (VelitesBaseActivity)getActivity();
        if(activity == null || activity.isFinishing()){
            return;
        }
        activity.showDialog(getString(R.string.profile_workouts_popup_title),
                getString(R.string.profile_workouts_popup_message), null);

    }

    public void onTimeClicked() {

        VelitesBaseActivity activity = (VelitesBaseActivity)getActivity();
        if(activity == null || activity.isFinishing()){
            return;
        }
        activity.showDialog(getString(R.string.profile_time_popup_title),
                getString(R.string.profile_time_popup_message), null);

    }

    public void onTimeAverageClicked() {

        VelitesBaseActivity activity = (VelitesBaseActivity)getActivity();
        if(activity == null || activity.isFinishing()){
            return;
        }
        activity.showDialog(getString(R.string.profile_time_average_popup_title),
                getString(R.string.profile_time_average_popup_message), null);

    }

    public void onPictureClicked() {

        // The runtime check applies from API 23 (M) on. Older versions, or a permission already
        // granted, go straight to the gallery.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                ContextCompat.checkSelfPermission( getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {

            // permission not granted yet, request it
            requestPermissions( new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    PERMISSIONS_REQ_CODE);

        } else {
            //has permissions, launch the gallery picker
            startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), PICK_IMAGE);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled pick or any other non-OK result is ignored.
        if(resultCode != Activity.RESULT_OK) return;

        if (requestCode == PICK_IMAGE) {
            if (data == null) {
                return;
            }

            Uri selectedImage = data.getData();

            // Asks for the file path and the stored rotation in degrees from the media store.
            String[] filePathColumn = {MediaStore.Images.Media.DATA, MediaStore.Images.ImageColumns.ORIENTATION};

            if (selectedImage != null) {
                Cursor cursor = null;
                try {
                    cursor = getActivity().getContentResolver().query(selectedImage, filePathColumn, null, null, null);
                    if (cursor != null) {
                        cursor.moveToFirst();

                        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                        int orientationColumnIndex = cursor.getColumnIndex(filePathColumn[1]);

                        String imgPath = cursor.getString(columnIndex);
                        String orientation = cursor.getString(orientationColumnIndex);
                        Bitmap bitmap;
                        // A file path is decoded and scaled by Utils.resizeBitmap with 500, 500.
                        // Without a path, the content stream is decoded and not passed through
                        // resizeBitmap.
                        if(imgPath != null) {

                            bitmap = Utils.resizeBitmap(BitmapFactory.decodeFile(imgPath), 500,500);

                        }
                        else{

                            try (InputStream imageStream = getActivity().getContentResolver().openInputStream(selectedImage)) {
                                bitmap = BitmapFactory.decodeStream(imageStream);
                            }

                        }

                        // A non-zero orientation such as 90 rotates the bitmap by that many
                        // degrees. An empty value or 0 keeps it as decoded.
                        if (!TextUtils.isEmpty(orientation) && Integer.parseInt(orientation) != 0) {
                            Matrix matrix = new Matrix();
                            matrix.postRotate(Integer.parseInt(orientation));
                            profilePic = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                        } else {
                            profilePic = bitmap;
                        }

                        // Uploading starts only when the cursor was obtained. Any exception along
                        // the way shows the picture read error instead.
                        updateUserProfilePic(true);
                    }
                } catch (Exception e) {
                    ((VelitesBaseActivity)getActivity()).showError(getString(R.string.error_reading_picture), null);
                } finally {
                    // The cursor is closed whether decoding succeeded or failed.
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            }

        }


    }

    private void updateUserProfilePic(final boolean canRefreshToken) {

        UserAuth userAuth = VelitesPreferences.getUserAuth(getActivity());

        // Nothing is sent unless a bitmap was picked.
        if(profilePic != null) {
            ((VelitesBaseActivity)getActivity()).showLoadingDialog();
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // JPEG at quality 100, then Base64 with DEFAULT flags, which breaks the output into
            // lines.
            profilePic.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            byte[] imageBytes = baos.toByteArray();
            String base64Image = Base64.encodeToString(imageBytes, Base64.DEFAULT);

            APIServiceManager.getInstance(getActivity()).
                    updateUserProfilePicture(new UpdateUserProfilePictureRequest(userAuth.getAccountId(), userAuth.getToken(),
                            base64Image)).enqueue(new VelitesCallback<UpdateUserProfilePictureResponse>(canRefreshToken) {
                        @Override
                        protected void onResponseSuccess(Call<UpdateUserProfilePictureResponse> call, Response<UpdateUserProfilePictureResponse> response) {
                            // The server returns the updated user. It is stored and drawn
                            // directly, with no second fetch.
                            User user = response.body().getContent().getUser();
                            VelitesPreferences.setUserInfo(getActivity(), user);
                            drawUser(user);
                        }

                        @Override
                        protected void retryRequest() {
                            // Retries re-encode the same profilePic without refreshing the token again.
                            updateUserProfilePic(false);
                        }

                        @Override
                        protected VelitesBaseActivity getActivity() {
                            return (VelitesBaseActivity) ProfileFragment.this.getActivity();
                        }

                    });
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        if (requestCode == PERMISSIONS_REQ_CODE) {

            // When the permission is granted, calling onPictureClicked again now passes its check
            // and opens the picker. An empty result array counts as denied.
            if (grantResults.length > 0  && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // permissions granted. Start activity
                onPictureClicked();
            }
            else{

                ((VelitesBaseActivity) getActivity()).showError(getString(R.string.error_permission_picture), null);

            }
        }
    }

    @Override
    public void onNameSet(final String newName) {

        ((VelitesBaseActivity) getActivity()).showLoadingDialog();

        UserAuth userAuth = VelitesPreferences.getUserAuth(getActivity());

        APIServiceManager.getInstance(getActivity()).updateUserProfile(UpdateUserProfileOnlyNameRequest.fromProfileEditor(userAuth.getAccountId(), userAuth.getToken(),
                newName)).enqueue(new VelitesCallback<UpdateUserProfileResponse>(false) {
            @Override
            protected void onResponseSuccess(Call<UpdateUserProfileResponse> call, Response<UpdateUserProfileResponse> response) {
                getUserProfile(true);
            }

            @Override
            protected void retryRequest() {
                onNameSet(newName);
            }

            @Override
            protected VelitesBaseActivity getActivity() {
                return (VelitesBaseActivity) ProfileFragment.this.getActivity();
            }

        });

    }
}
