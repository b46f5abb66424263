package com.norviria.app.base;

import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * Base of the gift-module fragments.
 */
public class BasePlmFragment extends Fragment {

    /** Shows the layout in the fragment's root view, unless the root already holds content. */
    public void setContentView(int layoutResID) {
        ViewGroup root = (ViewGroup) getView();
        if (root != null && root.getChildCount() == 0) {
            LayoutInflater.from(getActivity()).inflate(layoutResID, root, true);
        }
    }
}
