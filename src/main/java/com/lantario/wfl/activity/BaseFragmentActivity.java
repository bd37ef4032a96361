package com.lantario.wfl.activity;

import android.support.v4.app.FragmentActivity;

/**
 * Base of the pager screens, which host fragments.
 */
public class BaseFragmentActivity extends FragmentActivity {
}
