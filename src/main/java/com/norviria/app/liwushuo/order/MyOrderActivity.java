/*
 * Hosts seven order-list pages in a ViewPager with tabs, building one OrderListFragment for each
 * index of the paired title and titleID arrays. onCreate binds the views first and then builds the
 * pages, giving every fragment "0" as its second argument. Choosing a spinner entry rebuilds all
 * seven pages with the chosen index as that argument, then installs a new adapter. A static field
 * exposes the running instance from onCreate until onDestroy.
 */
package com.norviria.app.liwushuo.order;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.Log;

import com.norviria.app.R;
import com.norviria.app.base.BaseLwsActivity;

import java.util.ArrayList;
import java.util.List;

import lib.demo.spinner.MaterialSpinner;

public class MyOrderActivity extends BaseLwsActivity {
    private ViewPager mViewpager;
    private FragmentAdapter fragmentAdapter;
    private List<String> mTitles;
    private List<OrderListFragment> fragmentList = new ArrayList<>();
    private TabLayout tabLayout;
    /**
     * Set in onCreate and reset to null in onDestroy, so it is null whenever no instance of this
     * screen exists.
     */
    public static MyOrderActivity myOrderActivity;
    /**
     * The two arrays must stay the same length and in step: the tab labelled title[i] gets
     * titleID[i] as its fragment's first argument, and the first tab gets the empty string.
     */
    private String title[] = {"全部", "待操作", "待审核", "已失效", "待发货", "已发货", "已完成"};
    private String titleID[] = {"", "0", "1", "5", "2", "3", "4"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);
        myOrderActivity = this;
        setTitle("我的订单");
        // Must run before getData, because getData uses the mViewpager and tabLayout fields that
        // initView assigns.
        initView();
        getData();
    }

    private void getData() {
        mTitles = new ArrayList<>();
        for (int i = 0; i < title.length; i++) {
            mTitles.add(title[i]);
            // The "0" matches the spinner's starting index, which initView sets with
            // setSelectedIndex(0).
            fragmentList.add(OrderListFragment.newInstance(titleID[i], "0"));
        }

        fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragmentList, mTitles);
        mViewpager.setAdapter(fragmentAdapter);
        // The tabs are created from the pager's adapter, so their labels come from the page titles
        // given to FragmentAdapter.
        tabLayout.setupWithViewPager(mViewpager);
        mViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Selecting a page only writes a log line here and does not reload anything.
                Log.e(">>>", position + "");
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initView() {
        mViewpager = findViewById(R.id.in_viewpager);
        tabLayout = findViewById(R.id.tablayout);
        MaterialSpinner spinner = findViewById(R.id.spinner);
        spinner.setItems(getResources().getStringArray(R.array.identify_types));
        spinner.setSelectedIndex(0);
        spinner.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {


            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
                // The same fragmentList object is reused, so it is emptied first; without this the
                // list would grow to fourteen or more fragments.
                fragmentList.clear();
                mTitles = new ArrayList<>();
                for (int i = 0; i < title.length; i++) {
                    mTitles.add(title[i]);
                    // The spinner index becomes the second argument of each fragment. For example,
                    // picking entry 2 builds seven fragments that each receive "2", paired with
                    // titleID values "", "0", "1", "5", "2", "3" and "4".
                    fragmentList.add(OrderListFragment.newInstance(titleID[i], position + ""));
                }

                fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragmentList, mTitles);
                mViewpager.setAdapter(fragmentAdapter);
            }
        });

        spinner.setOnNothingSelectedListener(new MaterialSpinner.OnNothingSelectedListener() {


            @Override
            public void onNothingSelected(MaterialSpinner spinner) {
                spinner.getSelectedIndex();
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the static reference means that code reading myOrderActivity afterwards gets
        // null instead of a destroyed activity.
        myOrderActivity = null;
    }
}
