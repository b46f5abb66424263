/*
 * Keeps one shared instance. Callers set the context with from() and then call TimePicker, which
 * builds a date dialog that opens on today's date and writes the picked day into the given text
 * view.
 */
package com.norviria.app.utils;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import java.util.Calendar;

/**
 * Date picker that writes the chosen day into a text view as yyyy-MM-dd.
 */
public class PickerSelectUtils {
    private static final PickerSelectUtils instance = new PickerSelectUtils();
    private Context context;

    public static PickerSelectUtils getInstence() {
        return instance;
    }

    public PickerSelectUtils from(Context context) {
        // Stored on the shared instance, so from() must come before each TimePicker call; the last
        // caller's context is the one used.
        this.context = context;
        return this;
    }

    public Dialog TimePicker(final TextView textView) {
        Calendar calendar = Calendar.getInstance();
        // The dialog's month is zero-based, hence the +1, so month index 0 is written as 01.
        return new DatePickerDialog(context, (view, year, month, day) ->
                textView.setText(String.format("%04d-%02d-%02d", year, month + 1, day)),
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }
}
