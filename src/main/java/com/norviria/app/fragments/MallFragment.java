/*
 * Inflates the mall layout, binds its title bar, tab indicator and pager through ButterKnife, and
 * makes the left title-bar view finish the activity that holds the fragment. Its lazy load does
 * nothing.
 */
package com.norviria.app.fragments;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norviria.app.R;
import com.norviria.app.base.BaseLazyFragment;
import com.norviria.app.widget.indicator.MagicIndicator;

/**
 * Holds the views its binding sets; tv_left closes the holding activity.
 */
public class MallFragment extends BaseLazyFragment {
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tabBar)
    MagicIndicator tabBar;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tv_right)
    TextView tvRight;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mall, container, false);
        // Binds against the freshly inflated view, because getView still returns null inside
        // onCreateView.
        ButterKnife.bind(this, view);
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        return view;
    }

    /**
     * Left empty, so the one-time load that the base class triggers has no effect here.
     */
    @Override
    protected void lazyload() {
    }
}
