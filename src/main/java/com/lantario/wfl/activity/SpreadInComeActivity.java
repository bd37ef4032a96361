/*
 * Shows the user's spread income as a pull-to-refresh list with a total above it. onCreate binds
 * the views, builds the adapter and refresh header, resets the paging state, then starts the first
 * request. A pull-down repeats that same reset-and-load pair. loadData asks HttpClient for the
 * user's income, and its callback stops the animation, fills the adapter from the response's
 * 'data' object and shows the total. The pno and isLoadAll fields are shared by the reset, the
 * request guard and the callback.
 */
package com.lantario.wfl.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.squareup.okhttp.Request;
import com.lantario.wfl.R;
import com.lantario.wfl.http.HttpClient;
import com.lantario.wfl.http.HttpResponseHandler;
import com.lantario.wfl.model.MySpreadIncome;
import com.lantario.wfl.model.SearchParam;
import com.lantario.wfl.model.SpreadIncomeListItem;
import com.lantario.wfl.ui.UIHelper;
import com.lantario.wfl.ui.loadmore.LoadMoreListView;
import com.lantario.wfl.ui.quickadapter.BaseAdapterHelper;
import com.lantario.wfl.ui.quickadapter.QuickAdapter;
import com.lantario.wfl.ui.swipebacklayout.SwipeBackActivity;
import com.lantario.wfl.utils.DeviceUtil;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.header.StoreHouseHeader;

import java.io.IOException;
import java.text.SimpleDateFormat;

public class SpreadInComeActivity extends SwipeBackActivity {

    @Bind(R.id.textHeadTitle)
    TextView textHeadTitle;
    @Bind(R.id.btnBack)
    Button btnBack;

    @Bind(R.id.spreadincome_listView)
    LoadMoreListView listView;
    /**
     * Rows of the list, emptied only when a response arrives while pno is still 1, so that page
     * replaces the earlier rows.
     */
    QuickAdapter<SpreadIncomeListItem> adapter;
    private SearchParam param;
    private int pno = 1;
    /**
     * Set by a successful parse and cleared by initData; while it is set, loadData sends no
     * request.
     */
    private boolean isLoadAll;
    @Bind(R.id.spreadincome_list_view_frame)
    PtrClassicFrameLayout mPtrFrame;
    @Bind(R.id.spreadincome_total_money)
    TextView txtTotalMoney;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.activity_spreadincome);
        // Must run before initView, because initView dereferences the bound fields.
        ButterKnife.bind(this);
        initView();
        initEvent();
        initData();
        loadData();

    }

    void initView() {
        textHeadTitle.setText("分享收益");
        btnBack.setVisibility(View.VISIBLE);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SpreadInComeActivity.this.finish();
            }
        });

        adapter = new QuickAdapter<SpreadIncomeListItem>(this,
                R.layout.spreadincome_list_item) {
            @Override
            protected void convert(BaseAdapterHelper helper, SpreadIncomeListItem item) {
                // Formats the creation time as year-month-day with no time part.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                helper.setText(R.id.spreadincome_item_day,simpleDateFormat.format(item.getCreatetime()));
                helper.setText(R.id.spreadincome_item_reason, item.getReason());
                helper.setText(R.id.spreadincome_item_money, item.getIncomemoney());

            }
        };
        this.listView.setDrawingCacheEnabled(true);
        this.listView.setAdapter(adapter);

        final StoreHouseHeader header = new StoreHouseHeader(this);
        header.setPadding(0, DeviceUtil.dp2px(SpreadInComeActivity.this, 15), 0, 0);
        header.initWithString("Fine");
        header.setTextColor(getResources().getColor(R.color.gray));
        mPtrFrame.setHeaderView(header);
        mPtrFrame.addPtrUIHandler(header);
        mPtrFrame.setLastUpdateTimeRelateObject(this);
        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // The reset has to come first: with isLoadAll still true from the earlier load,
                // loadData would return without sending a request.
                initData();
                loadData();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts a refresh only when the list is at its top, using the library's
                // default test.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }
        });
        this.listView.setOnLoadMoreListener(new LoadMoreListView.OnLoadMoreListener() {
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
        if (isLoadAll) return;

        param.setPno(pno);


        HttpClient.getSpreadIncome(UIHelper.getUid(), new HttpResponseHandler() {
            @Override
            public void onSuccess(String body) {

                Log.e("SpreadInComeActivity", "body:" + body);
                // Stops the header before parsing, so the animation ends even when the body holds
                // no usable data.
                mPtrFrame.refreshComplete();
                JSONObject jsonBody = JSON.parseObject(body);
                // The income object is nested under the 'data' key; when that key is missing the
                // result is null and the list and total keep their values.
                MySpreadIncome ret = JSON.parseObject(jsonBody.getString("data"), MySpreadIncome.class);

                if (ret != null) {

                    listView.updateLoadMoreViewText(ret.getItems());

                    // the whole list arrives in one response
                    isLoadAll = true;
                    // pno is 1 on the first load and after each refresh reset. For example, a
                    // pull-down makes initData set pno to 1, so the old rows are cleared, the new
                    // ones are added, and pno then becomes 2.
                    if (pno == 1)
                        adapter.clear();
                    adapter.addAll(ret.getItems());
                    txtTotalMoney.setText(ret.getSpreadincome());
                }

                // Runs whether or not ret was null; only initData brings pno back to 1.
                pno++;

            }

            @Override
            public void onFailure(Request request, IOException e) {
                // A network failure stops the header and shows the footer's error text. isLoadAll
                // stays false, so a later pull-down retries.
                mPtrFrame.refreshComplete();
                listView.setLoadMoreViewTextError();

            }
        });


    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();

    }
}
