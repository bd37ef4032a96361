/*
 * Shows rank lists as swipeable pages under a tab strip. onCreate binds the header, finds the
 * pager and tabs by id, reads the starting page from the index extra and calls initView. initView
 * loads the tab titles, attaches NewsAdapter, links the tabs to the pager and opens the page at
 * index. NewsAdapter makes a RankReadListFragment for each of the first three positions and passes
 * it its position as the rank type.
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
import com.lantario.wfl.fragment.RankReadListFragment;
import com.lantario.wfl.ui.tabstrip.PagerSlidingTabStrip;

public class RankActivity extends BaseFragmentActivity {
    private static String[] URLS = new String[]{"",
            "",
            "",
            ""

    };

    /**
     * Static and filled in initView; NewsAdapter reads its length for the page count.
     */
    private static String[] TITLES = null;
    private PagerSlidingTabStrip tabs;
    private ViewPager pager;

    @Bind(R.id.btnBack)
    Button btnBack;

    @Bind(R.id.textHeadTitle)
    TextView textHeadTitle;

    int index;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rank_pager);
        ButterKnife.bind(this);
        pager = (ViewPager) findViewById(R.id.rank_pager);
        tabs = (PagerSlidingTabStrip) findViewById(R.id.rank_tabs);
        pager.setCurrentItem(2);
        // getExtras must not be null here, so callers must start the activity with an index extra.
        index = getIntent().getExtras().getInt("index");
        initView();
    }

    void initView() {
        textHeadTitle.setText("排行榜");
        btnBack.setVisibility(View.VISIBLE);
        btnBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });


        // Loaded before setAdapter, since the adapter's getCount reads TITLES.length.
        TITLES = getResources().getStringArray(R.array.rank_titles);
        FragmentPagerAdapter adapter = new NewsAdapter(getSupportFragmentManager());
        pager.setAdapter(adapter);

        // Converts 4 dp to pixels for this screen; at a density of 2.0 this gives 8.
        final int pageMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources()
                .getDisplayMetrics());
        pager.setPageMargin(pageMargin);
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
            RankReadListFragment fragment = null;
            Log.e("NewsAdapter1 position:", position + "");
            if (position < 3) {
                fragment = new RankReadListFragment();
                fragment.SetRanktype(position);
            }
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The modulo keeps the lookup in range; with four titles, position 5 would read title
            // 1.
            return TITLES[position % TITLES.length];
        }

        @Override
        public int getCount() {
            return TITLES.length;
        }
    }


}
