package com.lantario.wfl.utils;

import android.content.Context;

public class DeviceUtil {

    /**
     * Converts density-independent pixels to pixels for the screen's density, rounded.
     */
    public static int dp2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
