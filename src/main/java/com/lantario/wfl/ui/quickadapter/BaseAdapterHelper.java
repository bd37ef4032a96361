package com.lantario.wfl.ui.quickadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

/**
 * One row view of a QuickAdapter, kept in the view's tag so a recycled row reuses it.
 */
public class BaseAdapterHelper {

    private final Context context;
    private final View view;

    BaseAdapterHelper(Context context, ViewGroup parent, int layoutResId) {
        this.context = context;
        view = LayoutInflater.from(context).inflate(layoutResId, parent, false);
        view.setTag(this);
    }

    View getView() {
        return view;
    }

    public void setText(int viewId, String value) {
        ((TextView) view.findViewById(viewId)).setText(value);
    }

    /** Tagged with the context, so the screen can pause and resume these loads. */
    public void setImageUrl(int viewId, String url) {
        Picasso.with(context).load(url).tag(context).into((ImageView) view.findViewById(viewId));
    }

    public void setImageResource(int viewId, int resId) {
        ((ImageView) view.findViewById(viewId)).setImageResource(resId);
    }
}
