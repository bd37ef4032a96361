package com.lantario.wfl.ui.swipebacklayout;

import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;

/**
 * An activity that a swipe to the right, begun at the left edge, finishes.
 */
public class SwipeBackActivity extends FragmentActivity {

    // x where a touch began at the left edge, or -1
    private float startX = -1;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        float density = getResources().getDisplayMetrics().density;
        switch (ev.getActionMasked()) {
        case MotionEvent.ACTION_DOWN:
            startX = ev.getX() < 20 * density ? ev.getX() : -1;
            break;
        case MotionEvent.ACTION_UP:
            // far enough: a third of the screen width
            if (startX >= 0 && ev.getX() - startX > getResources().getDisplayMetrics().widthPixels / 3) {
                startX = -1;
                finish();
                return true;
            }
            startX = -1;
            break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
