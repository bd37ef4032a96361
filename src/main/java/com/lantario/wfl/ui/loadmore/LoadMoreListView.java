package com.lantario.wfl.ui.loadmore;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.lantario.wfl.http.HttpClient;

import java.util.List;

/**
 * A ListView whose footer row tells whether more rows are loading, can be loaded, have all been
 * loaded or failed. Scrolling to the last item while more can be loaded calls onLoadMore.
 */
public class LoadMoreListView extends ListView {

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    private static final int LOADING = 0, MORE = 1, NO_MORE = 2, ERROR = 3;
    private static final String[] TEXTS = {"加载中...", "加载更多", "没有更多了", "加载失败"};

    private final TextView footer;
    private int state = LOADING;
    private OnLoadMoreListener onLoadMoreListener;
    private OnScrollListener onScrollListener;

    public LoadMoreListView(Context context, AttributeSet attrs) {
        this(context, attrs, true);
    }

    /** Without withFooter the footer stays out until withLoadMoreView is called. */
    protected LoadMoreListView(Context context, AttributeSet attrs, boolean withFooter) {
        super(context, attrs);
        footer = new TextView(context);
        footer.setGravity(Gravity.CENTER);
        footer.setPadding(0, dp(12), 0, dp(12));
        footer.setText(TEXTS[state]);
        if (withFooter) withLoadMoreView();
        super.setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (onScrollListener != null) onScrollListener.onScrollStateChanged(view, scrollState);
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
                if (onScrollListener != null) onScrollListener.onScroll(view, first, visible, total);
                if (state == MORE && onLoadMoreListener != null && first + visible >= total - getFooterViewsCount())
                    onLoadMoreListener.onLoadMore();
            }
        });
    }

    protected int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    public void withLoadMoreView() {
        addFooterView(footer, null, false);
    }

    /** The list keeps this listener's calls going alongside its own. */
    @Override
    public void setOnScrollListener(OnScrollListener l) {
        onScrollListener = l;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener l) {
        onLoadMoreListener = l;
    }

    public void setLoadMoreViewTextLoading() {
        show(LOADING);
    }

    /** A page shorter than PAGE_SIZE is the last one. */
    public void updateLoadMoreViewText(List<?> page) {
        show(page.size() < HttpClient.PAGE_SIZE ? NO_MORE : MORE);
    }

    public void setLoadMoreViewTextError() {
        show(ERROR);
    }

    private void show(int newState) {
        state = newState;
        footer.setText(TEXTS[newState]);
    }
}
