/*
 * Builds the app's main screen, where a tab strip drives a ViewPager whose page count and titles
 * come from R.array.main_titles. At start it reports the launch with the device's id, model and
 * app version, and it fetches the article categories into UIHelper. When someone logs in or out,
 * updateLogin flips the login flag and notifies the adapter. The adapter's getItemPosition and
 * getItemId then make the pager drop the My and Sign fragments and build ones that match the new
 * state.
 */
package com.lantario.wfl.activity;

import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.squareup.okhttp.Request;
import com.lantario.wfl.R;
import com.lantario.wfl.fragment.ArticlePagerFragment;
import com.lantario.wfl.fragment.HomeFragment;
import com.lantario.wfl.fragment.InvateFragment;
import com.lantario.wfl.fragment.LoginFragment;
import com.lantario.wfl.fragment.MoneyFragment;
import com.lantario.wfl.fragment.MyFragment;
import com.lantario.wfl.fragment.NewInvateFragment;
import com.lantario.wfl.fragment.SignFragment;
import com.lantario.wfl.http.HttpClient;
import com.lantario.wfl.http.HttpResponseHandler;
import com.lantario.wfl.model.ComboItem;
import com.lantario.wfl.ui.UIHelper;
import com.lantario.wfl.ui.tabstrip.PagerSlidingTabStrip;
import com.lantario.wfl.utils.Utils;

import java.io.IOException;
import java.util.List;

/**
 * The start: a tab strip over a ViewPager with one page per entry of R.array.main_titles. Tab 4
 * holds MyFragment while logged in and LoginFragment otherwise.
 */
public class MainActivity extends BaseFragmentActivity {
    /**
     * Pager positions of the My and Sign tabs; getItem, getItemId and getItemPosition all rely on
     * these same numbers.
     */
    public static final int TAB_MY = 4;
    public static final int TAB_SIGN = 5;

    /**
     * Filled in initView before the adapter is set, because getCount, getPageTitle and getItemId
     * all read it.
     */
    private static String[] TITLES;
    private PagerSlidingTabStrip tabs;
    private ViewPager pager;
    private FragmentPagerAdapter adapter;
    /**
     * Read by getItem and getItemPosition to choose between MyFragment and LoginFragment, and by
     * getItemId to tell apart the fragments of each state.
     */
    private boolean login;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        pager = (ViewPager) findViewById(R.id.main_pager);
        tabs = (PagerSlidingTabStrip) findViewById(R.id.main_tabs);
        // Must be read before initView, because setting the adapter can already call getItem for
        // the first pages.
        login = UIHelper.isLogin();
        initView();
        initData();
    }

    void initView() {
        TITLES = getResources().getStringArray(R.array.main_titles);
        adapter = new MainAdapter(getSupportFragmentManager());
        pager.setAdapter(adapter);
        tabs.setViewPager(pager);
    }

    void initData() {
        String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        // The launch report's answer is only logged and a failure is ignored, so nothing on screen
        // depends on it.
        HttpClient.launch(UIHelper.getUid(), deviceId, Build.MODEL, Utils.getVersion(this), new HttpResponseHandler() {
            @Override
            public void onSuccess(String body) {
                Log.e("MainActivity", "launch body:" + body);
            }

            @Override
            public void onFailure(Request request, IOException e) {
            }
        });
        HttpClient.getArticleCategory(new HttpResponseHandler() {
            @Override
            public void onSuccess(String body) {
                // The categories are read from the "data" field of the answer; when that parse
                // gives null, the categories stored earlier stay as they were.
                List<ComboItem> list = JSONArray.parseArray(JSON.parseObject(body).getString("data"), ComboItem.class);
                if (list != null) {
                    UIHelper.setArticleCategory(list);
                }
            }

            @Override
            public void onFailure(Request request, IOException e) {
            }
        });
    }

    /**
     * Moves the pager to the given tab position, which must be below TITLES.length.
     */
    public void swithTo(int index) {
        pager.setCurrentItem(index);
    }

    /**
     * Shows the My tab.
     */
    public void showFragment(boolean show) {
        // Passing false does nothing.
        if (show) {
            swithTo(TAB_MY);
        }
    }

    /**
     * Puts MyFragment (logged in) or LoginFragment into the My tab, and rebuilds the Sign tab for the
     * new user.
     */
    public void updateLogin(boolean login) {
        this.login = login;
        // After this call the pager asks getItemPosition about each fragment it holds, and it
        // rebuilds through getItem those marked POSITION_NONE.
        adapter.notifyDataSetChanged();
    }

    class MainAdapter extends FragmentPagerAdapter {
        public MainAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Any position past TAB_SIGN gets an InvateFragment, so titles beyond six entries all
            // share that page.
            switch (position) {
                case 0:
                    return new HomeFragment();
                case 1:
                    return new MoneyFragment();
                case 2:
                    return new NewInvateFragment();
                case 3:
                    return new ArticlePagerFragment();
                case TAB_MY:
                    return login ? new MyFragment() : new LoginFragment();
                case TAB_SIGN:
                    return new SignFragment();
                default:
                    return new InvateFragment();
            }
        }

        // the My and Sign tabs' fragments of each login state are kept apart by their ids
        @Override
        public long getItemId(int position) {
            // FragmentPagerAdapter finds a fragment it already made by this id, so a logged-out My
            // or Sign tab gets a different id and is not reused. With seven titles, for example, a
            // logged-out My tab has id 11 and a logged-in one has id 4.
            return (position == TAB_MY || position == TAB_SIGN) && !login ? TITLES.length + position : position;
        }

        @Override
        public int getItemPosition(Object object) {
            if (object instanceof SignFragment) {
                // only a login or logout changes the data: the Sign tab is rebuilt for the new user
                return POSITION_NONE;
            }
            if (object instanceof MyFragment || object instanceof LoginFragment) {
                // The fragment stays only if its kind matches the login state: a MyFragment while
                // logged in is kept, and a LoginFragment then is rebuilt.
                return (object instanceof MyFragment) == login ? POSITION_UNCHANGED : POSITION_NONE;
            }
            return POSITION_UNCHANGED;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // There is no range check, so a position of TITLES.length or more throws.
            return TITLES[position];
        }

        @Override
        public int getCount() {
            return TITLES.length;
        }
    }
}
