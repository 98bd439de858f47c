/*
 * Lets the user mark the training equipment they own, kept as string keys in the profile editor's
 * equipment list on EditProfileActivity. Each container tap toggles its key through
 * onMaterialSelected. Jump rope has its own handler, which also resets the jump rope accessory
 * lists and both HasJumpRope fields when it is deselected. After every change, updateButtons
 * redraws all twenty-six icons as their on or off drawable based on list membership. It also
 * enables the activity's green bottom button only while at least one key is stored. The key passed
 * by each click handler must exactly equal the one checked in updateButtons, otherwise the item
 * toggles in the list while its icon never changes.
 */
package com.caldevik.app.fragments.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.caldevik.app.R;
import com.caldevik.app.activities.EditProfileActivity;
import com.caldevik.app.databinding.FragmentProfileEquipmentBinding;
import com.caldevik.app.model.ProfileEditor;

import java.util.ArrayList;

public class ProfileEquipmentFragment extends Fragment {

    FragmentProfileEquipmentBinding binding;
    private EditProfileActivity activity;

    public ProfileEquipmentFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentProfileEquipmentBinding.inflate(inflater);

        // The host must be an EditProfileActivity; for any other host the cast throws
        // ClassCastException.
        activity = (EditProfileActivity) getActivity();

        if (activity != null) {
            // Draws the icons and button from the keys already stored, so reopening the screen
            // shows earlier choices before any tap.
            updateButtons();
        }

        // Stored keys are these literal strings and do not always follow the view names; e.g. the
        // Remo container stores "rower" and the PesoCorporal container stores "body weight". Any
        // code reading the list must use the same spellings.
        binding.editProfileMaterialRingsContainer.setOnClickListener(view -> onMaterialSelected("rings"));
        binding.editProfileMaterialElasticBandContainer.setOnClickListener(view -> onMaterialSelected("elastic band"));
        // Jump rope goes to its own handler because deselecting it must also reset the jump rope
        // accessory data kept in the editor.
        binding.editProfileMaterialJumpRopeContainer.setOnClickListener(view -> onJumpRopeSelected());
        binding.editProfileMaterialSlamBallContainer.setOnClickListener(view -> onMaterialSelected("slam ball"));
        binding.editProfileMaterialAirBikeContainer.setOnClickListener(view -> onMaterialSelected("air bike"));
        binding.editProfileMaterialRemoContainer.setOnClickListener(view -> onMaterialSelected("rower"));
        binding.editProfileMaterialSledContainer.setOnClickListener(view -> onMaterialSelected("sled"));
        binding.editProfileMaterialAirSkiContainer.setOnClickListener(view -> onMaterialSelected("air ski"));
        binding.editProfileMaterialRollerContainer.setOnClickListener(view -> onMaterialSelected("roller"));
        binding.editProfileMaterialSpinAirBikeContainer.setOnClickListener(view -> onMaterialSelected("spin air bike"));
        binding.editProfileMaterialBattlingRopeContainer.setOnClickListener(view -> onMaterialSelected("battling rope"));
        binding.editProfileMaterialRackContainer.setOnClickListener(view -> onMaterialSelected("rack"));
        binding.editProfileMaterialTireContainer.setOnClickListener(view -> onMaterialSelected("tire"));
        binding.editProfileMaterialDumbbellContainer.setOnClickListener(view -> onMaterialSelected("dumbbell"));
        binding.editProfileMaterialBarContainer.setOnClickListener(view -> onMaterialSelected("bar"));
        binding.editProfileMaterialTrapBarContainer.setOnClickListener(view -> onMaterialSelected("trap bar"));
        binding.editProfileMaterialGhdContainer.setOnClickListener(view -> onMaterialSelected("ghd"));
        binding.editProfileMaterialPesoCorporalContainer.setOnClickListener(view -> onMaterialSelected("body weight"));
        binding.editProfileMaterialVestContainer.setOnClickListener(view -> onMaterialSelected("vest"));
        binding.editProfileMaterialPlateContainer.setOnClickListener(view -> onMaterialSelected("plate"));
        binding.editProfileMaterialKettleContainer.setOnClickListener(view -> onMaterialSelected("kettlebell"));
        binding.editProfileMaterialBoxContainer.setOnClickListener(view -> onMaterialSelected("box"));
        binding.editProfileMaterialYokeContainer.setOnClickListener(view -> onMaterialSelected("yoke"));
        binding.editProfileMaterialRampStairsContainer.setOnClickListener(view -> onMaterialSelected("ramp/stairs"));
        binding.editProfileMaterialMedicinalContainer.setOnClickListener(view -> onMaterialSelected("medicine ball"));
        // "rope" and "jump rope" are separate keys; contains compares whole strings, so storing
        // one never lights the other's icon.
        binding.editProfileMaterialRopeContainer.setOnClickListener(view -> onMaterialSelected("rope"));

        return binding.getRoot();
    }

    private void updateGreenBottomButton() {
        // An empty list disables the button; e.g. removing the last selected key by tapping it
        // again turns the button off.
        activity.changeGreenBottomButtonStatus(activity.getProfileEditor().getEquipments().size() > 0);
    }

    private void updateButtons() {

        // Each line checks membership again on every call, so the icons always mirror the full
        // list rather than only the item just tapped. Each item pairs an _on and an _off drawable.
        binding.editProfileMaterialRingsImage.setImageResource(activity.getProfileEditor().getEquipments().contains("rings") ? R.drawable.ic_material_rings_on : R.drawable.ic_material_rings_off);
        binding.editProfileMaterialElasticBandImage.setImageResource(activity.getProfileEditor().getEquipments().contains("elastic band") ? R.drawable.ic_material_elastic_band_on : R.drawable.ic_material_elastic_band_off);
        binding.editProfileMaterialJumpRopeImage.setImageResource(activity.getProfileEditor().getEquipments().contains("jump rope") ? R.drawable.ic_material_jump_rope_on : R.drawable.ic_material_jump_rope_off);
        binding.editProfileMaterialSlamBallImage.setImageResource(activity.getProfileEditor().getEquipments().contains("slam ball") ? R.drawable.ic_material_slam_ball_on : R.drawable.ic_material_slam_ball_off);
        binding.editProfileMaterialAirBikeImage.setImageResource(activity.getProfileEditor().getEquipments().contains("air bike") ? R.drawable.ic_material_air_bike_on : R.drawable.ic_material_air_bike_off);
        binding.editProfileMaterialRemoImage.setImageResource(activity.getProfileEditor().getEquipments().contains("rower") ? R.drawable.ic_material_remo_on : R.drawable.ic_material_remo_off);
        binding.editProfileMaterialSledImage.setImageResource(activity.getProfileEditor().getEquipments().contains("sled") ? R.drawable.ic_material_sled_on : R.drawable.ic_material_sled_off);
        binding.editProfileMaterialAirSkiImage.setImageResource(activity.getProfileEditor().getEquipments().contains("air ski") ? R.drawable.ic_material_air_ski_on : R.drawable.ic_material_air_ski_off);
        binding.editProfileMaterialRollerImage.setImageResource(activity.getProfileEditor().getEquipments().contains("roller") ? R.drawable.ic_material_roller_on : R.drawable.ic_material_roller_off);
        binding.editProfileMaterialSpinAirBikeImage.setImageResource(activity.getProfileEditor().getEquipments().contains("spin air bike") ? R.drawable.ic_material_spin_air_bike_on : R.drawable.ic_material_spin_air_bike_off);
        binding.editProfileMaterialBattlingRopeImage.setImageResource(activity.getProfileEditor().getEquipments().contains("battling rope") ? R.drawable.ic_material_battling_rope_on : R.drawable.ic_material_battling_rope_off);
        binding.editProfileMaterialRackImage.setImageResource(activity.getProfileEditor().getEquipments().contains("rack") ? R.drawable.ic_material_rack_on : R.drawable.ic_material_rack_off);
        binding.editProfileMaterialTireImage.setImageResource(activity.getProfileEditor().getEquipments().contains("tire") ? R.drawable.ic_material_tire_on : R.drawable.ic_material_tire_off);
        binding.editProfileMaterialDumbbellImage.setImageResource(activity.getProfileEditor().getEquipments().contains("dumbbell") ? R.drawable.ic_material_dumbbell_on : R.drawable.ic_material_dumbbell_off);
        binding.editProfileMaterialBarImage.setImageResource(activity.getProfileEditor().getEquipments().contains("bar") ? R.drawable.ic_material_bar_on : R.drawable.ic_material_bar_off);
        binding.editProfileMaterialTrapBarImage.setImageResource(activity.getProfileEditor().getEquipments().contains("trap bar") ? R.drawable.ic_material_trap_bar_on : R.drawable.ic_material_trap_bar_off);
        binding.editProfileMaterialGhdImage.setImageResource(activity.getProfileEditor().getEquipments().contains("ghd") ? R.drawable.ic_material_ghd_on : R.drawable.ic_material_ghd_off);
        binding.editProfileMaterialPesoCorporalImage.setImageResource(activity.getProfileEditor().getEquipments().contains("body weight") ? R.drawable.ic_material_peso_corporal_on : R.drawable.ic_material_peso_corporal_off);
        binding.editProfileMaterialVestImage.setImageResource(activity.getProfileEditor().getEquipments().contains("vest") ? R.drawable.ic_material_vest_on : R.drawable.ic_material_vest_off);
        binding.editProfileMaterialPlateImage.setImageResource(activity.getProfileEditor().getEquipments().contains("plate") ? R.drawable.ic_material_plate_on : R.drawable.ic_material_plate_off);
        binding.editProfileMaterialKettleImage.setImageResource(activity.getProfileEditor().getEquipments().contains("kettlebell") ? R.drawable.ic_material_kettle_on : R.drawable.ic_material_kettle_off);
        binding.editProfileMaterialBoxImage.setImageResource(activity.getProfileEditor().getEquipments().contains("box") ? R.drawable.ic_material_box_on : R.drawable.ic_material_box_off);
        binding.editProfileMaterialYokeImage.setImageResource(activity.getProfileEditor().getEquipments().contains("yoke") ? R.drawable.ic_material_yoke_on : R.drawable.ic_material_yoke_off);
        binding.editProfileMaterialRampStairsImage.setImageResource(activity.getProfileEditor().getEquipments().contains("ramp/stairs") ? R.drawable.ic_material_ramp_stairs_on : R.drawable.ic_material_ramp_stairs_off);
        binding.editProfileMaterialMedicinalImage.setImageResource(activity.getProfileEditor().getEquipments().contains("medicine ball") ? R.drawable.ic_material_medicinal_on : R.drawable.ic_material_medicinal_off);
        binding.editProfileMaterialRopeImage.setImageResource(activity.getProfileEditor().getEquipments().contains("rope") ? R.drawable.ic_material_rope_on : R.drawable.ic_material_rope_off);

        // Runs after the icons are redrawn so the button reflects the list as just changed.
        updateGreenBottomButton();
    }

    /**
     * The key is added only when absent and removed when present, so each key appears at most
     * once; e.g. tapping "sled" twice adds it and then removes it, leaving the list as it was.
     */
    public void onMaterialSelected(String material) {
        ArrayList<String> materials = activity.getProfileEditor().getEquipments();
        if (materials.contains(material)) {
            materials.remove(material);
        } else {
            materials.add(material);
        }

        updateButtons();
    }

    public void onJumpRopeSelected() {
        ArrayList<String> materials = activity.getProfileEditor().getEquipments();
        if (materials.contains("jump rope")) {
            // Si estaba seleccionado, limpiar todo
            materials.remove("jump rope");
            // Both accessory lists get new empty lists and both HasJumpRope fields go back to
            // UNKNOWN, so no jump rope detail remains once the jump rope key is gone.
            activity.getProfileEditor().setJumpRopeFireAccessories(new ArrayList<>());
            activity.getProfileEditor().setJumpRopeEarthAccessories(new ArrayList<>());
            activity.getProfileEditor().setJumpRopeFire(ProfileEditor.HasJumpRope.UNKNOWN);
            activity.getProfileEditor().setJumpRopeEarth(ProfileEditor.HasJumpRope.UNKNOWN);
        } else {
            // Selecting adds only the key and leaves the accessory fields untouched; after an
            // earlier deselect they are still empty and UNKNOWN.
            materials.add("jump rope");
        }

        // Shares the same redraw path as the other items, so the jump rope icon and the bottom
        // button update in the same way.
        updateButtons();
    }
}
