package com.lantario.wfl.utils;

import android.os.CountDownTimer;
import android.widget.Button;

/**
 * A 60-second countdown shown on the button, which stays disabled while it runs and gets its own
 * text back at the end.
 */
public class MyCountTimer extends CountDownTimer {
    private final Button button;
    private final CharSequence text;

    public MyCountTimer(Button button) {
        super(60000, 1000);
        this.button = button;
        this.text = button.getText();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        button.setEnabled(false);
        button.setText(millisUntilFinished / 1000 + "秒后重发");
    }

    @Override
    public void onFinish() {
        button.setEnabled(true);
        button.setText(text);
    }
}
