/*
 * Shows a date picker dialog that starts on a caller-supplied date, or else on the date eight
 * years before today, and never lets the user pick a date later than that. The picked date goes to
 * the listener passed to the constructor. setInitialDate only takes effect if it is called before
 * the dialog is created, because onCreateDialog reads it just once.
 */
package com.caldevik.app.ui;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.DatePicker;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.caldevik.app.R;

import java.util.Calendar;
import java.util.Date;

public class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {
    /**
     * Stays null when the no-argument constructor is used, and then onDateSet passes nothing on.
     */
    DatePickerDialog.OnDateSetListener listener;
    Date initialDate;

    /**
     * A fragment built this way has no listener, so any date the user picks is dropped.
     */
    public DatePickerFragment() {
    }

    public DatePickerFragment(DatePickerDialog.OnDateSetListener listener) {
        this.listener = listener;
    }

    public void setInitialDate(Date initialDate) {
        this.initialDate = initialDate;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Default and latest selectable date: eight years before today
        Calendar maxDate = Calendar.getInstance();
        // For example, if today is 15 March 2030, the dialog opens on 15 March 2022 and that is
        // also the latest day allowed.
        maxDate.add(Calendar.YEAR, -8);
        int year = maxDate.get(Calendar.YEAR);
        int month = maxDate.get(Calendar.MONTH);
        int day = maxDate.get(Calendar.DAY_OF_MONTH);

        // A caller's date replaces only the starting position; the upper limit set below still
        // comes from maxDate.
        if (initialDate != null) {
            Calendar initialCalendar = Calendar.getInstance();
            initialCalendar.setTime(initialDate);
            year = initialCalendar.get(Calendar.YEAR);
            month = initialCalendar.get(Calendar.MONTH);
            day = initialCalendar.get(Calendar.DAY_OF_MONTH);
        }

        // Create a new instance of DatePickerDialog and return it
        DatePickerDialog dialog = new DatePickerDialog(getActivity(), this, year, month, day);
        // setMaxDate takes epoch milliseconds, hence the Date to long conversion.
        dialog.getDatePicker().setMaxDate(maxDate.getTime().getTime());
        // The buttons are recolored in the show listener because the dialog has no buttons to
        // return until it is shown.
        dialog.setOnShowListener(di -> {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(getContext(), R.color.always_green));
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(getContext(), R.color.always_green));
        });
        return dialog;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        // Forward the chosen date to the listener
        if (listener != null) {
            listener.onDateSet(view, year, month, day);
        }
    }
}
