package com.lantario.wfl.ui.pulltozoomview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The zooming scroll view of com.github.frank-zhu:pullzoomview under the app's own name.
 */
public class PullToZoomScrollViewEx extends com.ecloud.pulltozoomview.PullToZoomScrollViewEx {

    public PullToZoomScrollViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
