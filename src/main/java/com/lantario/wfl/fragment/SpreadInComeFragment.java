/*
 * Shows a pull-to-refresh list of spread-income entries with a total amount, filled from one POST
 * made through HttpClient. onCreateView inflates and binds the views. onActivityCreated resets the
 * paging state, builds the adapter and pull header, and starts the first load. A pull-down repeats
 * the reset and the load, and the response handler clears the rows on page one, appends the
 * returned items and sets the total. isLoadAll and pno are shared by initData, loadData and the
 * response callback, so initData must run before loadData for a fresh fetch.
 */
package com.lantario.wfl.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.squareup.okhttp.Request;
import com.lantario.wfl.R;
import com.lantario.wfl.activity.IncomeActivity;
import com.lantario.wfl.http.HttpClient;
import com.lantario.wfl.http.HttpResponseHandler;
import com.lantario.wfl.model.MySpreadIncome;
import com.lantario.wfl.model.SearchParam;
import com.lantario.wfl.model.SpreadIncomeListItem;
import com.lantario.wfl.ui.UIHelper;
import com.lantario.wfl.ui.loadmore.LoadMoreListView;
import com.lantario.wfl.ui.quickadapter.BaseAdapterHelper;
import com.lantario.wfl.ui.quickadapter.QuickAdapter;
import com.lantario.wfl.utils.DeviceUtil;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.header.StoreHouseHeader;

import java.io.IOException;
import java.text.SimpleDateFormat;

public class SpreadInComeFragment extends Fragment {

    @Bind(R.id.btnBack)
    Button btnBack;

    @Bind(R.id.textHeadTitle)
    TextView textHeadTitle;

    @Bind(R.id.spreadincome_list_view_frame)
    PtrClassicFrameLayout mPtrFrame;

    @Bind(R.id.spreadincome_listView)
    LoadMoreListView listView;

    @Bind(R.id.spreadincome_total_money)
    TextView txtTotalMoney;

    /**
     * Becomes true once a response parses to a non-null object. While it is true, loadData sends
     * nothing, and only initData sets it back to false.
     */
    private boolean isLoadAll;

    /**
     * Reset to 1 by initData and incremented after every successful response, even when nothing
     * parsed. The value 1 is what makes the handler clear the old rows.
     */
    private int pno = 1;
    private SearchParam param;
    QuickAdapter<SpreadIncomeListItem> adapter;
    private IncomeActivity context;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_spreadincome, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The host activity must be an IncomeActivity, because any other host makes this cast
        // throw ClassCastException.
        context =(IncomeActivity) getActivity();
        // Order matters: initData creates param before loadData calls param.setPno. initView
        // creates the adapter and attaches the pull handler before any response can use them.
        initData();
        initView();
        loadData();
    }

    void initView() {
        adapter = new QuickAdapter<SpreadIncomeListItem>(context, R.layout.spreadincome_list_item) {
            @Override
            protected void convert(BaseAdapterHelper helper, SpreadIncomeListItem item) {
                // A new formatter is built for every row. It renders createtime as a four-digit
                // year, two-digit month and two-digit day joined by hyphens.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                helper.setText(R.id.spreadincome_item_day, sdf.format(item.getCreatetime()));
                helper.setText(R.id.spreadincome_item_reason, item.getReason() );
                helper.setText(R.id.spreadincome_item_money, item.getIncomemoney() );
            }
        };
        listView.setDrawingCacheEnabled(true);
        listView.setAdapter(adapter);

        final StoreHouseHeader header = new StoreHouseHeader(context);
        header.setPadding(0, DeviceUtil.dp2px(context, 15), 0, 0);
        header.initWithString("Loading");
        header.setTextColor(getResources().getColor(R.color.gray));
        mPtrFrame.setHeaderView(header);
        mPtrFrame.addPtrUIHandler(header);
        mPtrFrame.setLastUpdateTimeRelateObject(this);
        // The handler decides when a pull may start and what a started refresh does.
        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Resetting first clears isLoadAll and sets pno back to 1. Without it, loadData
                // would return without a request after the first successful load.
                initData();
                loadData();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull is allowed only when the list is scrolled to its top, as judged by the
                // library's default check.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }
        });
        listView.setOnLoadMoreListener(new LoadMoreListView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
            }
        });
    }

    private void initEvent() {

    }

    private void initData() {

        param = new SearchParam();
        pno = 1;
        isLoadAll = false;
    }

    private void loadData() {
        if(!isLoadAll) {
            param.setPno(pno);
            HttpClient.getSpreadIncome(UIHelper.getUid(), new HttpResponseHandler() {
                @Override
                public void onSuccess(String body) {

                    Log.e("SpreadInComeActivity", "body:" + body);
                    // Ends the pull animation before parsing, so the header stops even if the
                    // parsing below throws.
                    mPtrFrame.refreshComplete();
                    JSONObject obj = JSON.parseObject(body);
                    // The payload is read from the data key as a JSON string and mapped to
                    // MySpreadIncome. When it maps to null, the rows and the total are left
                    // unchanged.
                    MySpreadIncome myinfo = JSON.parseObject(obj.getString("data"),MySpreadIncome.class);
                    if(myinfo!=null) {

                        listView.updateLoadMoreViewText(myinfo.getItems());
                        isLoadAll = true; // 只调用一次数据
                        // Only page one replaces the rows. For any later page, the new items would
                        // be added after the existing ones.
                        if (pno == 1)
                            adapter.clear();

                        adapter.addAll(myinfo.getItems());
                        txtTotalMoney.setText(myinfo.getSpreadincome());

                    }
                    pno++;
                }

                @Override
                public void onFailure(Request request, IOException e) {
                    // On a transport failure the pull animation is ended, the load-more footer
                    // shows its error state, and pno and isLoadAll stay as they were.
                    mPtrFrame.refreshComplete();
                    listView.setLoadMoreViewTextError();
                }
            });
        }
    }
}
