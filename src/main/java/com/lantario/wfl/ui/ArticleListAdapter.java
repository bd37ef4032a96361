package com.lantario.wfl.ui;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.lantario.wfl.R;
import com.lantario.wfl.model.ArticleListItem;
import com.lantario.wfl.ui.quickadapter.BaseAdapterHelper;
import com.lantario.wfl.ui.quickadapter.QuickAdapter;

import java.text.SimpleDateFormat;

/**
 * Article rows (thumbnail, title, read count, day), as the home list shows them; as the list's
 * click listener it opens the clicked row's article.
 */
public class ArticleListAdapter extends QuickAdapter<ArticleListItem> implements AdapterView.OnItemClickListener {

    public ArticleListAdapter(Context context) {
        super(context, R.layout.article_list_item);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, ArticleListItem item) {
        helper.setImageUrl(R.id.article_thumbnail, context.getString(R.string.image_host) + item.getThumbnail() + "!500x300.jpg");
        helper.setText(R.id.article_title, item.getTitle());
        helper.setText(R.id.article_readcount, Integer.toString(item.getReadcount()));
        helper.setText(R.id.article_createtime, new SimpleDateFormat("yyyy-MM-dd").format(item.getCreatetime()));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // the list's own item: null on a header or footer row
        ArticleListItem item = (ArticleListItem) parent.getItemAtPosition(position);
        if (item != null)
            UIHelper.showArticleViewActivity(context, item.getId());
    }
}
