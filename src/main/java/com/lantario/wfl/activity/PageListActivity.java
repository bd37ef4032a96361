/*
 * Serves as the base for list screens that load rows from the server page by page. Subclasses pass
 * a title and a row class to the constructor, then supply the adapter, the request for one page
 * and the action for a clicked row. onCreate binds the views, wires the back button, creates the
 * adapter and hands the pull-to-refresh frame, the list, the adapter and the row class to a
 * PageLoader. The loader's request is forwarded to the subclass's request, and a first load starts
 * at once.
 */
package com.lantario.wfl.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lantario.wfl.R;
import com.lantario.wfl.http.HttpResponseHandler;
import com.lantario.wfl.ui.loadmore.LoadMoreListView;
import com.lantario.wfl.ui.loadmore.PageLoader;
import com.lantario.wfl.ui.quickadapter.QuickAdapter;
import com.lantario.wfl.ui.swipebacklayout.SwipeBackActivity;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

/**
 * A list screen under the common header whose rows the server gives page by page; a row opens its
 * item.
 */
public abstract class PageListActivity<T> extends SwipeBackActivity {

    @Bind(R.id.textHeadTitle)
    TextView textHeadTitle;
    @Bind(R.id.btnBack)
    Button btnBack;

    @Bind(R.id.page_list_frame)
    PtrClassicFrameLayout mPtrFrame;
    @Bind(R.id.page_list)
    LoadMoreListView listView;
    /**
     * Created once in onCreate; the same instance is shared by the row-click listener and the
     * PageLoader, which fills it.
     */
    QuickAdapter<T> adapter;

    private final String title;
    /**
     * The row class that PageLoader is given for parsing each page's rows.
     */
    private final Class<T> type;

    PageListActivity(String title, Class<T> type) {
        this.title = title;
        this.type = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page_list);
        // Must follow setContentView, because binding looks the views up in the layout that was
        // just set; the fields are used right after it.
        ButterKnife.bind(this);

        textHeadTitle.setText(title);
        btnBack.setVisibility(View.VISIBLE);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The adapter must exist before the click listener reads it and before the loader is given
        // it.
        adapter = createAdapter();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // null on the footer row
                T item = adapter.getItem(position);
                if (item != null)
                    open(item);
            }
        });
        // The anonymous loader forwards each page request to this activity's request, so the
        // subclass decides the endpoint. refresh starts the first load as soon as the screen is
        // created.
        new PageLoader<T>(mPtrFrame, listView, adapter, type) {
            @Override
            protected void request(int page, HttpResponseHandler handler) {
                PageListActivity.this.request(page, handler);
            }
        }.refresh();
    }

    /**
     * Called once, from onCreate, after the views are bound.
     */
    abstract QuickAdapter<T> createAdapter();

    /** Asks the server for one page of rows. */
    abstract void request(int page, HttpResponseHandler handler);

    /**
     * Receives only real rows, because the click listener filters out null items.
     */
    abstract void open(T item);
}
