/*
 * Shows a swipeable set of article lists, one page per category returned by
 * UIHelper.getArticleCategory, with a tab strip above them. onCreateView only looks up the views.
 * onActivityCreated then fills the shared TITLES array, attaches NewsAdapter to the pager and
 * wires up the tabs. NewsAdapter reads articleCategory for each page's content and TITLES for the
 * page count and titles, so both must be filled before the pager asks for pages. A navigation row
 * with day, week and month entries is visible only while the first page is selected, and each
 * entry opens the rank activity with its own index.
 */
package com.lantario.wfl.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lantario.wfl.R;
import com.lantario.wfl.model.ComboItem;
import com.lantario.wfl.ui.UIHelper;
import com.lantario.wfl.ui.tabstrip.PagerSlidingTabStrip;

import java.util.List;

public class ArticlePagerFragment extends Fragment {
    private ViewPager pager;
    private PagerSlidingTabStrip tabs;
    /**
     * Static, so every instance of this fragment shares one array, and the last onActivityCreated
     * to run decides what getCount and getPageTitle report.
     */
    private static String[] TITLES;

    LinearLayout layout_nav;
    LinearLayout layout_nav_day;
    LinearLayout layout_nav_week;
    LinearLayout layout_nav_month;

    /**
     * Parallel to TITLES: entry i supplies page i's category id, while TITLES[i] holds that
     * entry's text.
     */
    List<ComboItem> articleCategory;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_article_pager, container, false);

        pager = (ViewPager) view.findViewById(R.id.article_pager);
        tabs = (PagerSlidingTabStrip) view.findViewById(R.id.article_tabs);

        layout_nav = (LinearLayout) view.findViewById(R.id.article_list_nav);

        layout_nav_day = (LinearLayout) view.findViewById(R.id.article_list_nav_day);
        layout_nav_week = (LinearLayout) view.findViewById(R.id.article_list_nav_week);
        layout_nav_month = (LinearLayout) view.findViewById(R.id.article_list_nav_month);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        articleCategory = UIHelper.getArticleCategory();
        // With 5 categories the array gets length 5 and pages 0 to 4; an empty list yields zero
        // pages.
        TITLES = new String[articleCategory.size()];
        for (int i = 0; i < articleCategory.size(); i++) {
            TITLES[i] = articleCategory.get(i).getText();
        }

        Log.e("ArticlePagerFragment","TITLES count:"+TITLES.length);

        // The child fragment manager keeps the per-category fragments nested inside this fragment
        // rather than in the activity.
        FragmentPagerAdapter adapter = new NewsAdapter(this.getChildFragmentManager());

        pager.setAdapter(adapter);

        // Converts 4 dp to pixels for the current screen density, e.g. 8 px at density 2.0.
        final int pageMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources()
                .getDisplayMetrics());
        pager.setPageMargin(pageMargin);

        tabs.setViewPager(pager);

        tabs.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            public void onPageSelected(int position) {
                Log.e("setOnPageChangeListener","position:" + position);
                if (position == 0) {
                    layout_nav.setVisibility(View.VISIBLE);
                } else {
                    layout_nav.setVisibility(View.GONE);
                }
            }

            public void onPageScrollStateChanged(int state) {

            }
        });

        // The listener reacts only to later selections, so the row's state for the initially shown
        // page 0 is set directly here.
        layout_nav.setVisibility(View.VISIBLE);


        Log.e("ArticlePagerFragment","onActivityCreated done.");

        //event
        layout_nav_day.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("ArticlePagerFragment","layout_nav_day");
                // The day, week and month entries pass 0, 1 and 2 respectively to
                // showRankActivity.
                UIHelper.showRankActivity(getActivity(), 0);
            }
        });
        layout_nav_week.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("ArticlePagerFragment","layout_nav_week");
                UIHelper.showRankActivity(getActivity(), 1);
            }
        });
        layout_nav_month.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("ArticlePagerFragment","layout_nav_month");
                UIHelper.showRankActivity(getActivity(), 2);
            }
        });

    }




    class NewsAdapter extends FragmentPagerAdapter {
        public NewsAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public void notifyDataSetChanged() {
            super.notifyDataSetChanged();
        }

        /**
         * FragmentPagerAdapter calls this only for positions whose fragment it does not already
         * hold, and each call builds a fresh ArticleFragment for that position's category.
         */
        @Override
        public Fragment getItem(int position) {
            Log.e("NewsAdapter","getItem:"+position);
            String categoryId = articleCategory.get(position).getId();
            ArticleFragment fragment = new ArticleFragment();
            fragment.setCategoryId(categoryId);
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The modulo keeps the index inside the array, e.g. position 7 with 5 titles gives 2.
            return TITLES[position % TITLES.length];
        }

        @Override
        public int getCount() {
            return TITLES.length;
        }
    }
}
