/*
 * Tabbed screen that pages between income fragments. The tab titles come from the income_titles
 * string array, a FragmentPagerAdapter creates one SpreadInComeFragment per title, and a
 * PagerSlidingTabStrip follows the ViewPager. onCreate binds views and reads the starting tab from
 * the launching intent's "index" extra. initView then builds the adapter and selects that tab.
 */
package com.lantario.wfl.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lantario.wfl.R;
import com.lantario.wfl.fragment.SpreadInComeFragment;
import com.lantario.wfl.ui.tabstrip.PagerSlidingTabStrip;

public class IncomeActivity extends BaseFragmentActivity {


    @Bind(R.id.btnBack)
    Button btnBack;

    @Bind(R.id.textHeadTitle)
    TextView textHeadTitle;

    /**
     * Starting page, read from the intent extra "index". It must be a valid position in
     * income_titles for setCurrentItem to land on it.
     */
    int index;
    private static String[] URLS = new String[]{
            "",
            "",
            "",
            ""
    };
    /**
     * Static and filled in initView. The adapter's getCount and getPageTitle read it, so it must
     * be set before setAdapter.
     */
    private static String[] TITLES;

    private ViewPager pager;

    /**
     * PagerSlidingTabStrip的实例
     */
    private PagerSlidingTabStrip tabs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_income_pager);
        ButterKnife.bind(this);

        pager = (ViewPager) findViewById(R.id.rank_pager);
        tabs = (PagerSlidingTabStrip) findViewById(R.id.rank_tabs);
        pager.setCurrentItem(2);


        // getExtras() is dereferenced directly, so the launching intent is expected to carry
        // extras that include "index".
        index = getIntent().getExtras().getInt("index");

        initView();
    }

    void initView() {

        textHeadTitle.setText("排行榜");

        btnBack.setVisibility(View.VISIBLE);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IncomeActivity.this.finish();
            }
        });


        TITLES = getResources().getStringArray(R.array.income_titles);

        FragmentPagerAdapter adapter = new NewsAdapter(getSupportFragmentManager());

        pager.setAdapter(adapter);

        // Converts 4 dp to pixels for the gap between pages; for example, on a screen with density
        // 2.0 this gives 8 px.
        final int pageMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        pager.setPageMargin(pageMargin);

        // The strip is attached after setAdapter so it can read the page count and titles. The
        // chosen index is applied after attaching so the strip's indicator starts on that tab.
        tabs.setViewPager(pager);
        pager.setCurrentItem(index);
        tabs.notifyDataSetChanged();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    class NewsAdapter extends FragmentPagerAdapter {

        public NewsAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            Fragment f;
            // FragmentPagerAdapter calls getItem only for positions it has not created yet, so
            // each position builds one SpreadInComeFragment whichever branch runs.
            Log.e("NewsAdapter1 position:",""+position);
            if (position == 0) {
                f = new SpreadInComeFragment();
            } else {
                f = new SpreadInComeFragment();
            }
            return f;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // position stays below TITLES.length because getCount returns that length, so the
            // modulo leaves it unchanged: position 2 of 3 titles gives TITLES[2].
            return TITLES[position % TITLES.length];
        }

        @Override
        public int getCount() {
            return TITLES.length;
        }
    }


}
