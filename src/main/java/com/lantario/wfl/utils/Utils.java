package com.lantario.wfl.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class Utils {

    /**
     * The manifest's versionName, or "" when the package cannot be read.
     */
    public static String getVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
