/*
 * Shows a fixed two-entry money task list inside a pull-to-refresh frame and routes taps on the
 * entries to other screens. onActivityCreated runs initData, initView and loadData in that order.
 * initData resets the load state, initView builds the adapter, header and listeners, and loadData
 * fills the adapter once until the state is reset again. A pull gesture repeats the
 * reset-then-load pair, so each refresh clears the list and adds the same items again.
 */
package com.lantario.wfl.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.dow.android.DOW;
import cn.dow.android.listener.DLoadListener;

import com.lantario.wfl.R;
import com.lantario.wfl.activity.MainActivity;
import com.lantario.wfl.model.MoneyItem;
import com.lantario.wfl.model.SearchParam;
import com.lantario.wfl.ui.UIHelper;
import com.lantario.wfl.ui.quickadapter.BaseAdapterHelper;
import com.lantario.wfl.ui.quickadapter.QuickAdapter;
import com.lantario.wfl.utils.DeviceUtil;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.header.StoreHouseHeader;

import java.util.ArrayList;
import java.util.List;

public class MoneyFragment extends Fragment {
    private MainActivity context;
    private SearchParam param;
    @Bind(R.id.rotate_header_list_view_frame)
    PtrClassicFrameLayout mPtrFrame;
    @Bind(R.id.listView)
    ListView listView;
    QuickAdapter<MoneyItem> adapter;
    private int pno = 1;
    /**
     * Guards loadData: once true, further loadData calls do nothing until initData sets it back to
     * false.
     */
    private boolean isLoadAll;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_money_list, container, false);
        // Binding here fills mPtrFrame and listView, which initView and loadData use later in
        // onActivityCreated.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The cast requires the host to be a MainActivity; the item click handler calls its
        // swithTo.
        context = (MainActivity) getActivity();
        initData();
        initView();
        // loadData must follow initView, since it uses the adapter created there.
        loadData();
    }

    void initView() {

        adapter = new QuickAdapter<MoneyItem>(context, R.layout.money_list_item) {
            @Override
            protected void convert(final BaseAdapterHelper helper, final MoneyItem item) {

                helper.setImageResource(R.id.icon, item.getIcon());
                helper.setText(R.id.title, item.getTitle());
                helper.setText(R.id.desc, item.getDesc());
            }
        };
        listView.setDrawingCacheEnabled(true);
        listView.setAdapter(adapter);

        final StoreHouseHeader header = new StoreHouseHeader(context);
        // Top padding of 15 dp, converted to pixels for this device.
        header.setPadding(0, DeviceUtil.dp2px(context, 15), 0, 0);
        header.initWithString("Loading");
        header.setTextColor(getResources().getColor(R.color.gray));
        mPtrFrame.setHeaderView(header);
        // Registering the header as a UI handler lets it follow the pull progress, not just be
        // shown.
        mPtrFrame.addPtrUIHandler(header);
        mPtrFrame.setLastUpdateTimeRelateObject(this);
        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Resetting first clears isLoadAll; without it, loadData would return without
                // reloading.
                initData();
                loadData();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A refresh only starts when the list content cannot scroll further up, using the
                // library's default check.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Positions follow the order in which loadData adds items: 0 is the
                // article-sharing entry and 1 is the ad entry.
                if (position == 0) {
                    context.swithTo(3);
                }

                if (position == 1) {
                    UIHelper.showAdListActivity(context);
                }
                if (position == 2) {
                    // The DOW instance is initialised on each tap. Its screen is shown only from
                    // the success callback; start, loading and failure are only logged.
                    DOW.getInstance(context).init("userid", new DLoadListener() {
                        @Override
                        public void onSuccess() {
                            Log.v("MoneyFragment", "积分墙初始化完成");
                            DOW.getInstance(context).show(context);
                        }

                        @Override
                        public void onStart() {
                            Log.v("MoneyFragment", "积分墙初始化开始");
                        }

                        @Override
                        public void onLoading() {
                            Log.v("MoneyFragment", "积分墙初始化中...");
                        }

                        @Override
                        public void onFail() {
                            Log.v("MoneyFragment", "积分墙初始化失败");
                        }
                    });
                }
            }
        });

    }


    private void initData() {
        param = new SearchParam();
        pno = 1;
        isLoadAll = false;
    }


    private void loadData() {
        if (!isLoadAll) {

            // Ends any running refresh animation, because the data is produced synchronously right
            // here.
            mPtrFrame.refreshComplete();
            // Clearing before addAll keeps repeated refreshes from duplicating rows. After a pull,
            // initData sets isLoadAll to false, and this block again yields exactly two items.
            adapter.clear();
            List<MoneyItem> list = new ArrayList<>();

            list.add(new MoneyItem(R.drawable.task_icon_article, "转发文章赚钱", "分享后的文章被你朋友阅读+0.05元"));
            list.add(new MoneyItem(R.drawable.task_icon_ad, "广告区", "分享广告获取更高收益"));

            adapter.addAll(list);
            isLoadAll = true;
        }

    }
}
