/*
 * Shows a single article rank list in a plain ListView without paging. SetRanktype stores the rank
 * type in the arguments, and onCreateView reads it back. It makes one getRankList request, whose
 * "data" object holds all three lists, keyed by the entries of TYPES. It adds only the list that
 * matches its type to the adapter, which also opens a clicked row.
 */
package com.lantario.wfl.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.squareup.okhttp.Request;
import com.lantario.wfl.R;
import com.lantario.wfl.http.HttpClient;
import com.lantario.wfl.http.HttpResponseHandler;
import com.lantario.wfl.model.ArticleListItem;
import com.lantario.wfl.ui.ArticleListAdapter;

import java.io.IOException;
import java.util.List;

/**
 * The articles most read in the last day, week or month; a row opens the article.
 */
public class RankReadListFragment extends Fragment {
    /** The rank list's key for each rank type. */
    private static final String[] TYPES = {"day", "week", "month"};

    /** 0 day, 1 week, 2 month; kept in the arguments, so that a restored page still has it. */
    public void SetRanktype(int ranktype) {
        // Replaces any earlier arguments with a bundle that holds only the rank type.
        Bundle args = new Bundle();
        args.putInt("ranktype", ranktype);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Used as an index into TYPES, so it must be 0, 1 or 2; any other value throws when the
        // answer arrives.
        final int ranktype = getArguments().getInt("ranktype");
        // The layout's root view is itself the ListView, so the inflated view is cast and returned
        // as is.
        ListView listView = (ListView) inflater.inflate(R.layout.fragment_rank_list, container, false);
        final ArticleListAdapter adapter = new ArticleListAdapter(getActivity());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(adapter);

        HttpClient.getRankList(new HttpResponseHandler() {
            @Override
            public void onSuccess(String body) {
                JSONObject data = JSON.parseObject(body).getJSONObject("data");
                // The rank type picks its key: type 1, for example, reads data.week. A missing
                // "data" object leaves the list empty.
                List<ArticleListItem> list = data == null ? null : JSON.parseArray(data.getString(TYPES[ranktype]), ArticleListItem.class);
                // Rows are appended to the adapter without clearing it, and a failed request adds
                // nothing.
                if (list != null)
                    adapter.addAll(list);
            }

            @Override
            public void onFailure(Request request, IOException e) {
            }
        });
        return listView;
    }
}
