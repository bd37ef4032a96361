/*
 * Shows one category's articles in a pull-to-refresh list that loads more pages as it scrolls. The
 * category id is stored in the fragment's arguments by setCategoryId and read back when the view
 * is made. A PageLoader then asks for each page of that category, and the ArticleListAdapter both
 * shows the rows and opens a clicked one.
 */
package com.lantario.wfl.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lantario.wfl.R;
import com.lantario.wfl.http.HttpClient;
import com.lantario.wfl.http.HttpResponseHandler;
import com.lantario.wfl.model.ArticleListItem;
import com.lantario.wfl.ui.ArticleListAdapter;
import com.lantario.wfl.ui.loadmore.LoadMoreListView;
import com.lantario.wfl.ui.loadmore.PageLoader;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

/**
 * The articles of one category, page by page; a row opens the article.
 */
public class ArticleFragment extends Fragment {
    // kept in the arguments, so that a page the pager restores still has its category
    public void setCategoryId(String categoryId) {
        // Replaces any earlier arguments with a new bundle that holds only the category id.
        Bundle args = new Bundle();
        args.putString("cid", categoryId);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without a prior setCategoryId the arguments are null and this line throws, so the id
        // must be set before the view is made.
        final String categoryId = getArguments().getString("cid");
        View view = inflater.inflate(R.layout.page_list, container, false);
        PtrClassicFrameLayout frame = (PtrClassicFrameLayout) view.findViewById(R.id.page_list_frame);
        LoadMoreListView listView = (LoadMoreListView) view.findViewById(R.id.page_list);

        ArticleListAdapter adapter = new ArticleListAdapter(getActivity());
        // The adapter doubles as the click listener, so opening a row is handled inside
        // ArticleListAdapter.
        listView.setOnItemClickListener(adapter);
        new PageLoader<ArticleListItem>(frame, listView, adapter, ArticleListItem.class) {
            @Override
            protected void request(int page, HttpResponseHandler handler) {
                // The category id captured above goes with every page request, so each page stays
                // within the same category.
                HttpClient.getArticle(categoryId, page, handler);
            }
        }.refresh();
        return view;
    }
}
