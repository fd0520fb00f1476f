package com.dallavex.chuanbei.ui.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.dallavex.chuanbei.util.LogUtils;

public class OnePiexlActivity extends Activity {

	private BroadcastReceiver finishReceiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Window window = getWindow();
		window.setGravity(Gravity.LEFT | Gravity.TOP);
		WindowManager.LayoutParams params = window.getAttributes();
		params.x = 0;// one pixel activity will positioned at left top of the screen
		params.y = 0;
		params.height = 1;// set one pixel activity's height to 1
		params.width = 1;// set one pixel activity's width to 1
		// Shrinks the window to 1x1 at the top-left corner.
		window.setAttributes(params);
		// 注册广播用于在开屏时销毁一像素activity
		finishReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				finish();
			}
		};
		// Paired with unregisterReceiver in onDestroy. OnePixelReceiver sends "finish" when the
		// screen turns on.
		registerReceiver(finishReceiver, new IntentFilter("finish"));
		// Finishes at once if the screen was already on before the receiver was registered.
		checkScreenOn();
		LogUtils.logInfo("onCreate");
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Checked again on each resume, so the activity closes if the screen is on when it
		// returns.
		checkScreenOn();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregister the broadcast used to destroy the one pixel activity
		unregisterReceiver(finishReceiver);
		LogUtils.logInfo("onDestroy");
	}

	/**
	 * to check screen status to finish onePiexlActivity if screen ON
	 */
	private void checkScreenOn() {
		PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
		if (powerManager.isScreenOn())
			finish();
	}

}
