package com.lantario.wfl.ui.pulltorefresh;

import android.view.View;

/**
 * A view of type T that a pull down at its top refreshes.
 */
public interface PullToRefreshBase<T extends View> {

    interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    interface OnLastItemVisibleListener {
        void onLastItemVisible();
    }

    void setOnRefreshListener(OnRefreshListener<T> listener);

    void setOnLastItemVisibleListener(OnLastItemVisibleListener listener);

    /** Ends the refresh and hides the pull header. */
    void onRefreshComplete();
}
