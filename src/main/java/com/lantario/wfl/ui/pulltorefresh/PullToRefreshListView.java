package com.lantario.wfl.ui.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.TextView;

import com.lantario.wfl.ui.loadmore.LoadMoreListView;

/**
 * A LoadMoreListView with one header row, the pull header, so row n shows adapter item n - 1.
 * Pulling the list down at its top past the threshold and letting go starts a refresh.
 */
public class PullToRefreshListView extends LoadMoreListView implements PullToRefreshBase<ListView> {

    private static final String[] TEXTS = {"下拉刷新", "释放立即刷新", "正在刷新..."};

    private final TextView header;
    private final int threshold;
    private OnRefreshListener<ListView> onRefreshListener;
    private int pullHeight;
    private float startY = -1;
    private boolean refreshing;

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs, false);
        threshold = dp(60);
        header = new TextView(context);
        header.setGravity(Gravity.CENTER);
        header.setHeight(0);
        addHeaderView(header, null, false);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float y = ev.getY();
        switch (ev.getActionMasked()) {
        case MotionEvent.ACTION_MOVE:
            // the pull is measured from where the list was last seen at its top; the empty
            // header may be scrolled out then, e.g. when a selection sits on row 1
            boolean atTop = getFirstVisiblePosition() <= 1 && getChildCount() > 0 && getChildAt(0).getTop() >= 0;
            if (startY < 0 || !atTop) startY = y;
            int h = (int) (y - startY) / 2;
            if (!refreshing && h > 0) {
                if (pullHeight == 0) {
                    // the list stops tracking this gesture as a scroll or a click
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                }
                pull(h);
                return true;
            }
            if (!refreshing && pullHeight > 0) pull(0);
            break;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            startY = -1;
            if (!refreshing && pullHeight > 0) {
                if (pullHeight >= threshold) {
                    refreshing = true;
                    pull(threshold);
                    if (onRefreshListener != null) onRefreshListener.onRefresh(this);
                } else {
                    pull(0);
                }
                return true;
            }
            break;
        }
        return super.onTouchEvent(ev);
    }

    private void pull(int height) {
        pullHeight = height;
        header.setHeight(height);
        header.setText(TEXTS[refreshing ? 2 : height >= threshold ? 1 : 0]);
    }

    @Override
    public void setOnRefreshListener(OnRefreshListener<ListView> listener) {
        onRefreshListener = listener;
    }

    @Override
    public void setOnLastItemVisibleListener(final OnLastItemVisibleListener listener) {
        setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                listener.onLastItemVisible();
            }
        });
    }

    @Override
    public void onRefreshComplete() {
        refreshing = false;
        pull(0);
    }
}
