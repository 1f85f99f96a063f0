/*
 * A text view that counts down from the given time, showing the whole seconds left on each tick
 * and 0秒 at the end, then calls the end listener if one is set.
 */
package com.velrero.weight;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 
 * <b>功能描述：</b>倒计时 View，显示剩余秒数，到零时通知监听
 */
public class CountdownView extends TextView {

	private CountDownTimer timer;
	private OnCountdownEndListener onCountdownEndListener;

	public CountdownView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnCountdownEndListener(OnCountdownEndListener listener) {
		this.onCountdownEndListener = listener;
	}

	public void start(long millis) {
		// A restart cancels the running timer, so two timers never write the text at once.
		if (timer != null) {
			timer.cancel();
		}
		timer = new CountDownTimer(millis, 1000) {

			@Override
			public void onTick(long millisUntilFinished) {
				// Rounds up: 59001 ms left shows 60秒, and 1 ms shows 1秒.
				setText((millisUntilFinished + 999) / 1000 + "秒");
			}

			@Override
			public void onFinish() {
				setText("0秒");
				if (onCountdownEndListener != null) {
					onCountdownEndListener.onEnd(CountdownView.this);
				}
			}
		}.start();
	}

	public interface OnCountdownEndListener {
		void onEnd(CountdownView cv);
	}
}
