/*
 * Keeps one static CountDownTimer and the button's original label. Each startTimer call cancels a
 * running window and starts a fresh one, so a second call restarts the countdown.
 */
package com.calmevik.common.aiuikugou.utils;

import android.os.CountDownTimer;
import android.widget.Button;

import com.calmevik.common.aiuikugou.engine.AiuiEngine;

/**
 * 唤醒后的交互时间窗：倒计时期间按钮上显示剩余秒数，结束后让 AIUI 回到待唤醒状态。
 * 再次唤醒会重新开始计时。
 */
public class InteractUtil {
    /** 交互时间窗长度（毫秒） */
    public static final long INTERACT_TIME_MS = 15 * 1000;

    private static CountDownTimer timer;
    private static CharSequence buttonText;

    public static void startTimer(Button button) {
        // The label is captured only when no timer runs, so a restart doesn't store text that
        // already carries a "(12s)" suffix.
        if (timer != null) {
            timer.cancel();
        } else {
            buttonText = button.getText();
        }
        timer = new CountDownTimer(INTERACT_TIME_MS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Adding 999 rounds up: 14001 ms left shows 15s, and 1 ms shows 1s.
                button.setText(buttonText + "(" + (millisUntilFinished + 999) / 1000 + "s)");
            }

            @Override
            public void onFinish() {
                button.setText(buttonText);
                // Clearing the timer makes the next start capture the label again.
                timer = null;
                AiuiEngine.MSG_reset_wakeup();
            }
        };
        timer.start();
    }
}
