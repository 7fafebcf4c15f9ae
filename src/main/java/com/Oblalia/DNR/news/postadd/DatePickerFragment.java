/*
 * Acts as the listener of its own dialog and relays the picked date to the host activity.
 */
package com.Oblalia.DNR.news.postadd;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.widget.DatePicker;

import java.util.Calendar;

/**
 * Date picker of Post_classi_add, opened at today's date; the picked date goes to its onDateSet.
 */
public class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar c = Calendar.getInstance();
        // Calendar.MONTH is zero-based, like the dialog's month, so January is 0 on both sides and
        // reaches the host as 0.
        return new DatePickerDialog(getActivity(), this, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * The cast requires the host to be Post_classi_add; any other activity throws
     * ClassCastException.
     */
    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        ((Post_classi_add) getActivity()).onDateSet(year, month, day);
    }
}
