/*
 * Shows the user's withdrawal history as a pull-to-refresh list with an amount total above it.
 * onCreate binds the views, builds the adapter and refresh header, resets paging and requests the
 * list, and a pull-down repeats the reset and the request. loadData calls HttpClient.getToCash,
 * and the callback stops the animation, reads the 'data' object into MyToCash, fills the adapter
 * and shows its unclear-money value. The pno and isLoadAll fields link the reset, the request
 * guard and the callback.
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
import com.lantario.wfl.model.MyToCash;
import com.lantario.wfl.model.SearchParam;
import com.lantario.wfl.model.ToCashListItem;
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

public class ToCashListActivity extends SwipeBackActivity {

    @Bind(R.id.textHeadTitle)
    TextView textHeadTitle;
    @Bind(R.id.btnBack)
    Button btnBack;

    @Bind(R.id.tocash_listView)
    LoadMoreListView listView;
    /**
     * Holds one row per withdrawal; its rows are replaced rather than appended whenever a response
     * arrives with pno at 1.
     */
    QuickAdapter<ToCashListItem> adapter;
    private SearchParam param;
    private int pno = 1;
    /**
     * Set by a successful parse and cleared by initData; while it is set, loadData returns at
     * once.
     */
    private boolean isLoadAll;
    @Bind(R.id.tocash_list_view_frame)
    PtrClassicFrameLayout mPtrFrame;
    @Bind(R.id.tocash_total_money)
    TextView txtTotalMoney;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.activity_tocash_list);
        ButterKnife.bind(this);
        initView();
        initEvent();
        initData();
        loadData();

    }

    void initView() {
        textHeadTitle.setText("提现记录");
        btnBack.setVisibility(View.VISIBLE);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToCashListActivity.this.finish();
            }
        });

        adapter = new QuickAdapter<ToCashListItem>(this,
                R.layout.tocash_list_item) {
            @Override
            protected void convert(BaseAdapterHelper helper, ToCashListItem item) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                helper.setText(R.id.tocash_item_day, simpleDateFormat.format(item.getCreatetime()));
                helper.setText(R.id.tocash_item_type, item.getTypeName());
                helper.setText(R.id.tocash_item_money, item.getMoney());
                // Shows one fixed label when ispay is true and another when it is false.
                helper.setText(R.id.tocash_item_ispay, item.ispay()?"已支付":"未支付");
            }
        };
        this.listView.setDrawingCacheEnabled(true);
        this.listView.setAdapter(adapter);

        final StoreHouseHeader header = new StoreHouseHeader(this);
        header.setPadding(0, DeviceUtil.dp2px(ToCashListActivity.this, 15), 0, 0);
        header.initWithString("Loading");
        header.setTextColor(getResources().getColor(R.color.gray));
        mPtrFrame.setHeaderView(header);
        mPtrFrame.addPtrUIHandler(header);
        mPtrFrame.setLastUpdateTimeRelateObject(this);
        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // The reset must come first: with isLoadAll still true from the earlier load,
                // loadData would send no request.
                initData();
                loadData();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Allows the pull only while the list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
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
        // This guard serves both onCreate and the refresh handler; after a full load, only a reset
        // lets a new request through.
        if (isLoadAll) return;

        param.setPno(pno);


        HttpClient.getToCash(UIHelper.getUid(), new HttpResponseHandler() {
            @Override
            public void onSuccess(String body) {

                Log.e("SpreadInComeActivity", "body:" + body);
                // Stops the header before parsing, so the animation ends even if the data is
                // absent.
                mPtrFrame.refreshComplete();
                JSONObject jsonBody = JSON.parseObject(body);
                // A response without a 'data' entry gives null here, which skips updating the list
                // and the total.
                MyToCash ret = JSON.parseObject(jsonBody.getString("data"), MyToCash.class);

                if (ret != null) {

                    listView.updateLoadMoreViewText(ret.getItems());

                    // the whole list arrives in one response
                    isLoadAll = true;
                    // True on the first load and after each refresh reset. For example, a
                    // pull-down sets pno to 1 through initData, so the old rows are cleared, the
                    // new list is added, and pno then becomes 2.
                    if (pno == 1)
                        adapter.clear();
                    adapter.addAll(ret.getItems());
                    txtTotalMoney.setText(ret.getUnclearmoney());
                }

                // Runs even when ret is null; only initData returns pno to 1.
                pno++;

            }

            @Override
            public void onFailure(Request request, IOException e) {
                // A failure stops the header and puts the footer into its error text, leaving
                // isLoadAll false so a pull-down retries.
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
