/*
 * Lets the user pick training type codes from a bottom sheet. It builds an All row and one row per
 * type, then keeps the checkboxes in step with the caller's list, which each tap edits directly.
 * Typing in the search field hides rows whose shown name does not match. Done hands the same list
 * to the listener and closes the sheet.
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
import com.caldevik.app.databinding.RowTrainingsFilterTrainingTypeBinding;
import com.caldevik.app.databinding.ViewTrainingsFilterTrainingTypesBottomSheetBinding;
import com.caldevik.app.model.Training;

import java.util.ArrayList;

/**
 * Multi-select of training type codes (Training.TYPE). An empty list means "All".
 */
public class TrainingsFilterTrainingTypesBottomSheetDialog extends BottomSheetDialog {

    /**
     * Receives the very list object the dialog has been editing, not a copy.
     */
    public interface Listener{
        void onTrainingTypesSelected(final ArrayList<String> trainingTypes);
    }

    /**
     * Index 0 is the All row; the rest follow Training.TYPE.getAllTypes() order.
     */
    private ArrayList<RowTrainingsFilterTrainingTypeBinding> bindings;

    private final ArrayList<String> trainingTypes;
    /**
     * trainingTypes must not be null, since its size is read at once.
     */
    public TrainingsFilterTrainingTypesBottomSheetDialog(Context context, final ArrayList<String> trainingTypes, Listener listener) {
        super(context);
        // The list is not copied: toggles and clears change the caller's list directly.
        this.trainingTypes = trainingTypes;
        // A full selection is stored as empty, meaning "All".
        if(trainingTypes.size() == Training.TYPE.getAllTypes().length) this.trainingTypes.clear();
        // startUI must run before updateUI, because it creates the bindings that updateUI walks.
        startUI(listener);
        updateUI();
    }

    private void startUI(Listener listener) {
        ViewTrainingsFilterTrainingTypesBottomSheetBinding binding = ViewTrainingsFilterTrainingTypesBottomSheetBinding.inflate(getLayoutInflater());

        bindings = new ArrayList<>();
        // This only registers a show listener, so it has no effect until the dialog is shown.
        setFullScreen();

        // The All row carries no tag; the type rows carry their type code.
        RowTrainingsFilterTrainingTypeBinding rowAll = RowTrainingsFilterTrainingTypeBinding.inflate(getLayoutInflater());
        rowAll.rowTrainingTypeFilterName.setText(getContext().getString(R.string.training_filters_training_types_all));
        bindings.add(rowAll);
        rowAll.getRoot().setOnClickListener(view -> onRowBindingClicked(rowAll.getRoot()));
        binding.trainingTypesContainer.addView(rowAll.getRoot());

        for (String type : Training.TYPE.getAllTypes()){
            RowTrainingsFilterTrainingTypeBinding tmpBinding = RowTrainingsFilterTrainingTypeBinding.inflate(getLayoutInflater());
            tmpBinding.rowTrainingTypeFilterName.setText(Training.TYPE.codeToString(getContext(), type));
            // The tag is the one link between a row and its code; the click handler, updateUI and
            // the search filter all read it.
            tmpBinding.getRoot().setTag(type);
            tmpBinding.getRoot().setOnClickListener(view -> onRowBindingClicked(tmpBinding.getRoot()));
            bindings.add(tmpBinding);
            binding.trainingTypesContainer.addView(tmpBinding.getRoot());
        }

        binding.trainingTypesFilterEdittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Case-insensitive substring test on the shown names, ignoring spaces. The All row
                // shows only while the query is empty.
                String query = charSequence.toString().toLowerCase().replaceAll(" ", "");
                // With a name "Upper Body" and the query "r Bo", both sides become "upperbody" and
                // "rbo", so the row stays visible.
                for(RowTrainingsFilterTrainingTypeBinding rowBinding : bindings){
                    if(rowBinding.getRoot().getTag() != null)
                        rowBinding.getRoot().setVisibility(Training.TYPE.codeToString(getContext(), (String) rowBinding.getRoot().getTag()).toLowerCase()
                            .replaceAll(" ", "")
                            .contains(query) ? View.VISIBLE : View.GONE);
                    else rowBinding.getRoot().setVisibility(charSequence.length() == 0 ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Setting the text to empty fires onTextChanged, which makes every row visible again.
        binding.filterInfoClear.setOnClickListener(view -> binding.trainingTypesFilterEdittext.setText(""));

        binding.trainingTypesFilterDone.setOnClickListener(view -> {
            // A list in which every type was picked by hand is passed as it is; only the
            // constructor turns a full list into empty.
            listener.onTrainingTypesSelected(trainingTypes);
            dismiss();
        });
        setContentView(binding.getRoot());
    }

    /**
     * Changes the selection only; row visibility from the search is left alone.
     */
    private void onRowBindingClicked(@NonNull final LinearLayout root){
        // Tapping a type toggles its code, and tapping All clears the list.
        if(root.getTag() != null) {
            String type = (String) root.getTag();
            // Codes are compared with equals, and remove drops the first match, so a code that
            // appears twice needs two taps to go.
            if (trainingTypes.contains(type)) {
                trainingTypes.remove(type);
            } else {
                trainingTypes.add(type);
            }
        }else {
            trainingTypes.clear();
        }
        updateUI();
    }

    private void updateUI(){
        for (RowTrainingsFilterTrainingTypeBinding binding : bindings){
            // The All row is checked exactly when the list is empty, e.g. after its own tap or
            // after the last type is unticked.
            boolean checked = binding.getRoot().getTag() != null
                    ? trainingTypes.contains(binding.getRoot().getTag())
                    : trainingTypes.isEmpty();
            binding.rowTrainingTypeFilterCheckbox.setChecked(checked);
            binding.rowTrainingTypeFilterName.setTextColor(ContextCompat.getColor(getContext(), checked ? R.color.green : R.color.gray));
        }
    }

    private void setFullScreen() {
        // Expands the sheet once it is shown so the whole list is visible.
        setOnShowListener(dialog -> {
            BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog;
            // design_bottom_sheet is the container id that the Material BottomSheetDialog uses for
            // its content.
            FrameLayout bottomSheet = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
            BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
        });
    }
}
