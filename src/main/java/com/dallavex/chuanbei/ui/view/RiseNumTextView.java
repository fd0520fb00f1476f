/*
 * A TextView that counts up from 0 to a target in about 20 steps, 30 ms apart, driven by a Handler
 * on the thread that created it. setValue picks the target, the step and the format: two decimals
 * for a double, none for an int. startRise begins the loop, and the last frame shows the exact
 * target.
 */
package com.dallavex.chuanbei.ui.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.TextView;

import java.text.DecimalFormat;

public class RiseNumTextView extends TextView {
    private final static int MSG_RISE = 1;
    private int stepMultiplier = 1;
    private double currentValue, step, totalValue, endValue;
    private int frameCount = 0;
    private boolean running;
    DecimalFormat formatter = new DecimalFormat("0.00");
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_RISE:
                    // Each message shows currentValue, adds one step and schedules the next; for
                    // 100.0 it shows 0.00, 5.00 … 95.00, then 100.00. A target of 0 or less goes
                    // straight to the final text.
                    if (currentValue * stepMultiplier < endValue) {
                        running = true;
                        setText(formatter.format(currentValue));
                        currentValue += step * stepMultiplier;
                        handler.sendEmptyMessageDelayed(MSG_RISE, 30);
                    } else {
                        setText(formatter.format(endValue));
                    }
                    break;
            }
        }
    };

    public RiseNumTextView(Context context) {
        super(context);
    }

    public RiseNumTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RiseNumTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setValue(double value) {
        currentValue = 0;
        endValue = value;
        totalValue = value;
        step = totalValue / 20;
        formatter = new DecimalFormat("0.00");
    }
    public void setValue(int value) {
        currentValue = 0;
        endValue = value;
        totalValue = value;
        step = totalValue * 1d/ 20;
        formatter = new DecimalFormat("0");
    }
    public void startRise() {
        handler.sendEmptyMessage(MSG_RISE);
    }
}
