/*
 * Builds the shop-order screen as a tab bar over a pager, with one page per entry of the
 * order-status string array. initData finds the pager and tab bar by id, so it relies on the
 * layout that initUI sets already being in place. The adapter creates each page's fragment when it
 * is asked for it, passing the page's position as an argument. The tab bar is then wired to the
 * pager, so its tabs and titles come from the adapter.
 */
package com.norviria.app.my;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.norviria.app.R;
import com.norviria.app.base.BaseActivity;
import com.norviria.app.fragments.MyOrderFragment;

/**
 * Shop orders: one MyOrderFragment tab per status of R.array.shop_order_status, its index
 * handed in as "pid".
 */
public class MyOrderActivity extends BaseActivity {

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_shop_order);
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.tv_title)).setText("我的订单");
        // One array sets both the page count and the tab titles, so adding a status there adds a
        // tab; it is final so the anonymous adapter can read it.
        final String[] titles = getResources().getStringArray(R.array.shop_order_status);
        ViewPager viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                Bundle args = new Bundle();
                // The position travels as a string, so the third tab's fragment finds "2" under
                // "pid".
                args.putString("pid", String.valueOf(position));
                MyOrderFragment fragment = new MyOrderFragment();
                fragment.setArguments(args);
                return fragment;
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        ((TabLayout) findViewById(R.id.tab_layout)).setupWithViewPager(viewPager);
    }

    @Override
    protected void initListener() {
    }
}
