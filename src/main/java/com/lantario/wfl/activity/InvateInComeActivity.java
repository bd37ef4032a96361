/*
 * Shows the user's invitation income: a pull-to-refresh list of invited users with their amounts,
 * plus a total above the list. onCreate binds views and initView sets up the QuickAdapter and the
 * refresh header. Then initData and loadData fetch the first page. A refresh repeats initData then
 * loadData, so the paging state in pno and isLoadAll is reset before each reload. Each reply
 * either replaces the list, when pno is 1, or appends to it.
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
import com.lantario.wfl.model.InvateIncomeListItem;
import com.lantario.wfl.model.MyInvateIncome;
import com.lantario.wfl.model.SearchParam;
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

public class InvateInComeActivity extends SwipeBackActivity {


    @Bind(R.id.btnBack)
    Button btnBack;

    @Bind(R.id.textHeadTitle)
    TextView textHeadTitle;

    @Bind(R.id.invateincome_list_view_frame)
    PtrClassicFrameLayout mPtrFrame;
    @Bind(R.id.invateincome_listView)
    LoadMoreListView listView;

    @Bind(R.id.invateincome_total_money)
    TextView txtTotalMoney;

    /**
     * Holds the rows shown in listView. loadData clears it for the first page and appends to it
     * for later pages.
     */
    QuickAdapter<InvateIncomeListItem> adapter;
    /**
     * Set once a reply returns fewer rows than HttpClient.PAGE_SIZE. While it is true, loadData
     * sends no request until initData clears it.
     */
    private boolean isLoadAll;
    private SearchParam param;
    /**
     * Page counter. It starts at 1, initData resets it, and each successful reply raises it.
     */
    private int pno = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_invateincome);
        ButterKnife.bind(this);

        initView();
        initEvent();
        initData();
        loadData();

    }

    void initView(){
        textHeadTitle.setText("邀请收益");

        btnBack.setVisibility(View.VISIBLE);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InvateInComeActivity.this.finish();
            }
        });

        adapter = new QuickAdapter<InvateIncomeListItem>(this, R.layout.invateincome_list_item) {
            @Override
            protected void convert(BaseAdapterHelper helper, InvateIncomeListItem item) {

                // Each row shows the invited user's nickname, their invitation money and the
                // divided money.
                helper.setText(R.id.invateincome_item_nickname, item.getNickname());
                helper.setText(R.id.invateincome_item_money, item.getInvatemoney());
                helper.setText(R.id.invateincome_item_dmoney, item.getDividedMoney());
            }
        };


        listView.setDrawingCacheEnabled(true);
        listView.setAdapter(adapter);

        // The refresh header draws the word Loading, padded 15 dp from the top (converted to
        // pixels by DeviceUtil). It is added as a UI handler so it reacts to the pull.
        StoreHouseHeader header = new StoreHouseHeader(this);
        header.setPadding(0, DeviceUtil.dp2px(this, 15), 0, 0);
        header.initWithString("Loading");
        header.setTextColor(getResources().getColor(R.color.gray));
        mPtrFrame.setHeaderView(header);
        mPtrFrame.addPtrUIHandler(header);
        mPtrFrame.setLastUpdateTimeRelateObject(this);
        mPtrFrame.setPtrHandler(new PtrHandler() {
            // A pull resets paging before loading, so pno is 1 when the reply arrives and the old
            // rows are cleared instead of kept.
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                initData();
                loadData();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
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
        if (!isLoadAll) {
            param.setPno(pno);

            HttpClient.getInvateIncome(UIHelper.getUid(), new HttpResponseHandler() {
                @Override
                public void onSuccess(String body) {
                    Log.e("InvateInComeActivity", "body:" + body);

                    // The refresh indicator is released before the body is parsed, so it stops on
                    // every successful reply whatever the body holds.
                    mPtrFrame.refreshComplete();

                    JSONObject rtnObj = JSON.parseObject(body);
                    // The payload sits under the reply's "data" key. A missing data value gives a
                    // null result, and the list and total are left as they were.
                    String strData = rtnObj.getString("data");

                    MyInvateIncome result = JSON.parseObject(strData, MyInvateIncome.class);
                    if (null != result) {

                        listView.updateLoadMoreViewText(result.getItems());

                        // A short page means there are no more rows. For example, with a page size
                        // of 10, a reply of 7 items sets isLoadAll, while exactly 10 leaves it
                        // false and allows another request.
                        isLoadAll = result.getItems().size() < HttpClient.PAGE_SIZE;
                        // pno is 1 on the first load and after a refresh, so only then are the old
                        // rows dropped before the new ones are added.
                        if (pno == 1) {
                            adapter.clear();
                        }
                        adapter.addAll(result.getItems());

                        txtTotalMoney.setText(result.getInviteincome());
                    }
                    // pno is raised on every successful reply, including one whose data was null.
                    pno++;

                }

                @Override
                public void onFailure(Request request, IOException e) {
                    // On a network failure the header is released and the list's footer switches
                    // to its error text. pno and isLoadAll stay unchanged.
                    mPtrFrame.refreshComplete();
                    listView.setLoadMoreViewTextError();
                }
            });


        }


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
