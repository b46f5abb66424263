package com.norviria.app.base;

import android.app.Activity;
import android.widget.TextView;

import com.norviria.app.R;

/**
 * The title bar of the gift-module screens: back, title and a right-hand action.
 */
public class NavigationBar {
    public final TextView titleTV;
    public final TextView rightTV;

    NavigationBar(final Activity activity) {
        titleTV = activity.findViewById(R.id.nav_title);
        rightTV = activity.findViewById(R.id.nav_right);
        activity.findViewById(R.id.nav_back).setOnClickListener(v -> activity.finish());
    }

    public void setTitle(String title) {
        titleTV.setText(title);
    }

    /** Clears the right-hand action's image, leaving it text only. */
    public void setRightImageDrawable() {
        rightTV.setCompoundDrawables(null, null, null, null);
    }
}
