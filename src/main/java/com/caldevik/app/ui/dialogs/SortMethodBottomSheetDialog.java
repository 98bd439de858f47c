/*
 * Offers seven sort orders in a bottom sheet, bolds the currently selected one and reports a tap
 * as its number before closing. The codes are sortmethodRecent 1, sortmethodOlder 2,
 * sortmethodToprated 3, sortmethodAz 4, sortmethodZa 5, sortmethodLonger 6 and sortmethodShorter
 * 7. The same code both picks the bold row and is sent back, so the two mappings must stay in
 * step.
 */
package com.caldevik.app.ui.dialogs;

import android.content.Context;
import android.graphics.Typeface;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.caldevik.app.databinding.ViewSortMethodBottomSheetBinding;

public class SortMethodBottomSheetDialog extends BottomSheetDialog {

    /**
     * Receives the code of the tapped option, 1 through 7.
     */
    public interface Listener {
        void methodSelected(int method);
    }

    public SortMethodBottomSheetDialog(@NonNull Context context, int selectedOption, Listener listener) {
        super(context);
        startUI(selectedOption, listener);
    }

    private void startUI(int selectedOption, Listener listener){
        ViewSortMethodBottomSheetBinding binding = ViewSortMethodBottomSheetBinding.inflate(getLayoutInflater());

        // Only the row whose code equals selectedOption is bold, so a value outside 1 to 7 leaves
        // every row normal. The existing typeface is passed back in, so only the style changes.
        binding.sortmethodRecent.setTypeface(binding.sortmethodRecent.getTypeface(), selectedOption == 1 ? Typeface.BOLD : Typeface.NORMAL);
        binding.sortmethodOlder.setTypeface(binding.sortmethodOlder.getTypeface(), selectedOption == 2 ? Typeface.BOLD : Typeface.NORMAL);
        binding.sortmethodToprated.setTypeface(binding.sortmethodToprated.getTypeface(), selectedOption == 3 ? Typeface.BOLD : Typeface.NORMAL);
        binding.sortmethodAz.setTypeface(binding.sortmethodAz.getTypeface(), selectedOption == 4 ? Typeface.BOLD : Typeface.NORMAL);
        binding.sortmethodZa.setTypeface(binding.sortmethodZa.getTypeface(), selectedOption == 5 ? Typeface.BOLD : Typeface.NORMAL);
        binding.sortmethodLonger.setTypeface(binding.sortmethodLonger.getTypeface(), selectedOption == 6 ? Typeface.BOLD : Typeface.NORMAL);
        binding.sortmethodShorter.setTypeface(binding.sortmethodShorter.getTypeface(), selectedOption == 7 ? Typeface.BOLD : Typeface.NORMAL);


        // Each row reports its fixed code and then dismisses the sheet, so the listener runs while
        // the dialog is still showing.
        binding.sortmethodRecent.setOnClickListener(view -> {
            listener.methodSelected(1);
            dismiss();
        });
        binding.sortmethodOlder.setOnClickListener(view -> {
            listener.methodSelected(2);
            dismiss();
        });
        binding.sortmethodToprated.setOnClickListener(view -> {
            listener.methodSelected(3);
            dismiss();
        });
        binding.sortmethodAz.setOnClickListener(view -> {
            listener.methodSelected(4);
            dismiss();
        });
        binding.sortmethodZa.setOnClickListener(view -> {
            listener.methodSelected(5);
            dismiss();
        });
        binding.sortmethodLonger.setOnClickListener(view -> {
            listener.methodSelected(6);
            dismiss();
        });
        binding.sortmethodShorter.setOnClickListener(view -> {
            listener.methodSelected(7);
            dismiss();
        });
        setContentView(binding.getRoot());
    }
}
