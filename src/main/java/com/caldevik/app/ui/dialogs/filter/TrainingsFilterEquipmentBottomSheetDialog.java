/*
 * Lets the user pick equipment filters in an expanded bottom sheet that holds an All row, one row
 * per equipment type and a search box that hides rows not matching the query. The selection lives
 * in the caller's list, which is edited in place and handed back as the same object when Done is
 * tapped. An empty list means All. Row taps toggle names in that list, and updateUI recolours
 * every row from it, so the list alone decides each checkbox state.
 */
package com.caldevik.app.ui.dialogs.filter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.caldevik.app.R;
import com.caldevik.app.databinding.RowTrainingsFilterEquipmentBinding;
import com.caldevik.app.databinding.ViewTrainingsFilterEquipmentBottomSheetBinding;
import com.caldevik.app.model.user.Equipment;

import java.util.ArrayList;

public class TrainingsFilterEquipmentBottomSheetDialog extends BottomSheetDialog {

    public interface Listener{
        void onEquipmentSelected(final ArrayList<String> equipment);
    }

    /**
     * Row bindings in display order. The All row comes first and is the only one without an
     * Equipment tag, which is how every loop tells it apart.
     */
    private ArrayList<RowTrainingsFilterEquipmentBinding> bindings;

    private final ArrayList<String> equipment;
    public TrainingsFilterEquipmentBottomSheetDialog(Context context, final ArrayList<String> equipment, Listener listener) {
        super(context);
        this.equipment = equipment;
        // A list holding as many entries as there are equipment types counts as everything
        // selected and is cleared to the empty All state. Only the count is compared, so with five
        // types any five names are cleared.
        if(equipment.size() == Equipment.getAllTypes().length) this.equipment.clear();
        startUI(listener);
        updateUI();
    }

    private void startUI(Listener listener) {
        ViewTrainingsFilterEquipmentBottomSheetBinding binding = ViewTrainingsFilterEquipmentBottomSheetBinding.inflate(getLayoutInflater());

        bindings = new ArrayList<>();
        setFullScreen();

        RowTrainingsFilterEquipmentBinding rowAll = RowTrainingsFilterEquipmentBinding.inflate(getLayoutInflater());
        rowAll.rowEquipmentFilterName.setText(getContext().getString(R.string.training_filters_equipment_all));
        bindings.add(rowAll);
        rowAll.getRoot().setOnClickListener(view -> onRowBindingClicked(rowAll.getRoot()));
        binding.equipmentsContainer.addView(rowAll.getRoot());

        for (Equipment item : Equipment.getAllTypes()){
            RowTrainingsFilterEquipmentBinding tmpBinding = RowTrainingsFilterEquipmentBinding.inflate(getLayoutInflater());
            // Newlines in the display name become spaces for the row label, and the tag keeps the
            // Equipment itself for matching and toggling.
            tmpBinding.rowEquipmentFilterName.setText(item.getName(getContext()).replaceAll("\n", " "));
            tmpBinding.getRoot().setTag(item);
            tmpBinding.getRoot().setOnClickListener(view -> onRowBindingClicked(tmpBinding.getRoot()));
            bindings.add(tmpBinding);
            binding.equipmentsContainer.addView(tmpBinding.getRoot());
        }

        binding.equipmentFilterEdittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // A type row matches when the query, lowercased with spaces removed, appears in
                // its name lowercased with newlines and spaces removed. For example, "Jump\nRope"
                // becomes "jumprope" and the query "p r" becomes "pr", which is a match. The All
                // row shows only while the query is empty.
                for(RowTrainingsFilterEquipmentBinding rowBinding : bindings){
                    if(rowBinding.getRoot().getTag() != null)
                        rowBinding.getRoot().setVisibility(((Equipment) rowBinding.getRoot().getTag()).getName(getContext()).toLowerCase()
                            .replaceAll("\n", "")
                            .replaceAll(" ", "")
                            .contains(charSequence.toString().toLowerCase().replaceAll(" ", "")) ? View.VISIBLE : View.GONE);
                    else rowBinding.getRoot().setVisibility(charSequence.toString().length() == 0 ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Setting empty text fires the watcher, which makes every row visible again.
        binding.filterInfoClear.setOnClickListener(view -> binding.equipmentFilterEdittext.setText(""));

        binding.equipmentFilterDone.setOnClickListener(view -> {
            listener.onEquipmentSelected(equipment);
            dismiss();
        });
        setContentView(binding.getRoot());
    }

    private void onRowBindingClicked(@NonNull final LinearLayout root){
        if(root.getTag() != null) {
            Equipment equipmentItem = (Equipment) root.getTag();
            // The list holds each type's getName() value, not the label built with
            // getName(getContext()). A tap removes the value when it is present and adds it
            // otherwise.
            if (equipment.contains(equipmentItem.getName())) {
                equipment.remove(equipmentItem.getName());
            } else {
                equipment.add(equipmentItem.getName());
            }
        }else {
            // The All row clears the selection instead of toggling, so tapping it again changes
            // nothing.
            equipment.clear();
        }
        updateUI();
    }

    private void updateUI(){
        for (RowTrainingsFilterEquipmentBinding binding : bindings){
            if(binding.getRoot().getTag() != null){
                if(equipment.contains(((Equipment) binding.getRoot().getTag()).getName())) {
                    binding.rowEquipmentFilterCheckbox.setChecked(true);
                    binding.rowEquipmentFilterName.setTextColor(ContextCompat.getColor(getContext(), R.color.green));
                }else{
                    binding.rowEquipmentFilterCheckbox.setChecked(false);
                    binding.rowEquipmentFilterName.setTextColor(ContextCompat.getColor(getContext(), R.color.gray));
                }
            }else if(equipment.isEmpty()){
                binding.rowEquipmentFilterCheckbox.setChecked(true);
                binding.rowEquipmentFilterName.setTextColor(ContextCompat.getColor(getContext(), R.color.green));
            }else{
                binding.rowEquipmentFilterCheckbox.setChecked(false);
                binding.rowEquipmentFilterName.setTextColor(ContextCompat.getColor(getContext(), R.color.gray));
            }
        }
    }

    private void setFullScreen() {
        setOnShowListener(dialog -> {
            BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog;
            // Expands the sheet when it is shown by finding the Material bottom-sheet frame by id.
            // Setting this listener replaces any earlier show listener on the dialog.
            FrameLayout bottomSheet = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
            BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
        });
    }
}
