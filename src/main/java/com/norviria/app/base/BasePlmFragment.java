package com.norviria.app.base;

import android.support.v4.app.Fragment;

/**
 * Base of the gift-module fragments.
 */
public class BasePlmFragment extends Fragment {
}
