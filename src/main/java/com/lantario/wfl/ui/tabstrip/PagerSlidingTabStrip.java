package com.lantario.wfl.ui.tabstrip;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The tab strip of com.astuetz:pagerslidingtabstrip under the app's own name.
 */
public class PagerSlidingTabStrip extends com.astuetz.PagerSlidingTabStrip {

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
