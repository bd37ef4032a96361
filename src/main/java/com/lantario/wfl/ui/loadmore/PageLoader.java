package com.lantario.wfl.ui.loadmore;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.squareup.okhttp.Request;
import com.lantario.wfl.http.HttpResponseHandler;
import com.lantario.wfl.ui.quickadapter.QuickAdapter;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Loads a list that the server gives page by page ({"records":[...]}, page 1 first) into the
 * adapter: page 1 on refresh and on a pull of the frame, the next page when the list's end shows,
 * until a page comes back short.
 */
public abstract class PageLoader<T> {
    private final PtrFrameLayout frame;
    private final LoadMoreListView listView;
    private final QuickAdapter<T> adapter;
    private final Class<T> type;
    private int page = 1;

    public PageLoader(PtrFrameLayout frame, LoadMoreListView listView, QuickAdapter<T> adapter, Class<T> type) {
        this.frame = frame;
        this.listView = listView;
        this.adapter = adapter;
        this.type = type;
        listView.setAdapter(adapter);
        listView.setOnLoadMoreListener(new LoadMoreListView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                load(page);
            }
        });
        frame.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                refresh();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }
        });
    }

    /** Asks the server for one page. */
    protected abstract void request(int page, HttpResponseHandler handler);

    /** Loads page 1, whose rows replace those shown. */
    public void refresh() {
        load(1);
    }

    private void load(final int pno) {
        // the footer shows "loading" until the answer, so the list's end asks for no page meanwhile
        listView.setLoadMoreViewTextLoading();
        request(pno, new HttpResponseHandler() {
            @Override
            public void onSuccess(String body) {
                frame.refreshComplete();
                JSONObject data = JSON.parseObject(body).getJSONObject("data");
                List<T> list = data == null ? null : JSON.parseArray(data.getString("records"), type);
                if (list == null)
                    list = new ArrayList<T>();
                listView.updateLoadMoreViewText(list);
                if (pno == 1)
                    adapter.clear();
                adapter.addAll(list);
                page = pno + 1;
            }

            @Override
            public void onFailure(Request request, IOException e) {
                frame.refreshComplete();
                listView.setLoadMoreViewTextError();
            }
        });
    }
}
