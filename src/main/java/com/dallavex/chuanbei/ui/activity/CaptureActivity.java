/*
 * Runs a camera barcode/QR scanner using the ZXing camera, decoding and viewfinder classes. The
 * camera opens only once the preview surface exists. onResume either opens it right away or waits
 * for surfaceCreated, and only after the driver opens is a CaptureActivityHandler created to run
 * decoding and call back handleDecode. A decode beeps, vibrates and returns the text under
 * "result" to the caller that used startCapture. onPause stops the handler and closes the driver,
 * and onDestroy shuts down the inactivity timer.
 */
package com.dallavex.chuanbei.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dallavex.chuanbei.R;
import com.dallavex.chuanbei.util.zxing.camera.CameraManager;
import com.dallavex.chuanbei.util.zxing.decoding.CaptureActivityHandler;
import com.dallavex.chuanbei.util.zxing.decoding.InactivityTimer;
import com.dallavex.chuanbei.util.zxing.view.ViewfinderView;

import java.io.IOException;
import java.util.Vector;

public class CaptureActivity extends AppCompatActivity implements SurfaceHolder.Callback {

    /**
     * Callers match this code in onActivityResult to recognise the scan result.
     */
    public static final int REQUEST_CODE = 9040;

    private static final float BEEP_VOLUME = 0.10f;

    /**
     * Vibration length in milliseconds, passed to Vibrator.vibrate.
     */
    private static final long VIBRATE_DURATION = 200L;

	private CaptureActivityHandler handler;

	private ViewfinderView viewfinderView;

	/**
	 * Records whether the preview surface currently exists, so the camera is never opened before
	 * there is a surface to draw on.
	 */
	private boolean hasSurface;

	/**
	 * Reset to null on every resume and handed as-is to CaptureActivityHandler.
	 */
	private Vector<com.google.zxing.BarcodeFormat> decodeFormats;

	private String characterSet;

	private InactivityTimer inactivityTimer;

    private MediaPlayer mediaPlayer;

    private boolean playBeep;

    private boolean vibrate;

    private TextView albumView;

    protected Toolbar toolbar;

    protected TextView titleTv;

    /**
     * The context must be an Activity, because the cast below fails on any other context.
     */
    public static void startCapture(Context context) {
        Intent intent = new Intent(context, CaptureActivity.class);
        ((Activity) context).startActivityForResult(intent, REQUEST_CODE);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);

        this.initToolbar();

        // Must run before the CameraManager.get() calls in initCamera and onPause.
        CameraManager.init(getApplication());

        viewfinderView = (ViewfinderView) findViewById(R.id.viewfinder_view);

         albumView = (TextView) findViewById(R.id.album);
        // The album view starts hidden. The listener set in onResume only finishes the activity.
        albumView.setVisibility(View.GONE);

        hasSurface = false;

        inactivityTimer = new InactivityTimer(this);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar's up arrow behaves like the back key.
        if (item.getItemId() == android.R.id.home)
            this.onBackPressed();

        return super.onOptionsItemSelected(item);
    }

    private void initToolbar() {

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        titleTv = (TextView) findViewById(R.id.title_tv);

        // When a toolbar is present, the layout must also contain title_tv, since titleTv is used
        // without a null check.
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            toolbar.setTitle("");
            titleTv.setText("二维码/条形码");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

    }


    @Override
    protected void onResume() {
        super.onResume();

        SurfaceView surfaceView = (SurfaceView) findViewById(R.id.preview_view);
        SurfaceHolder surfaceHolder = surfaceView.getHolder();
        // After a pause with the surface still alive, surfaceCreated will not fire again, so the
        // camera has to be reopened here.
        if (hasSurface) {
            initCamera(surfaceHolder);
        } else {
            surfaceHolder.addCallback(this);
            // Push buffers were required for camera preview surfaces on older Android versions.
            // Newer versions ignore this setting.
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }
        decodeFormats = null;
        characterSet = null;

        playBeep = true;
        AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
        // The beep plays only in normal ringer mode. Silent and vibrate modes turn it off for this
        // resume, but vibration stays on.
        if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
            playBeep = false;
        }
        initBeepSound();
        vibrate = true;
		albumView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				CaptureActivity.this.finish();
			}
		});
    }

	@Override
    protected void onPause() {
		super.onPause();
		// Stops decoding before the driver closes. Nulling the handler makes initCamera build a
		// fresh one on the next resume.
		if (handler != null) {
			handler.quitSynchronously();
			handler = null;
		}
        CameraManager.get().closeDriver();
	}

	@Override
	protected void onDestroy() {
		inactivityTimer.shutdown();
		super.onDestroy();
	}

	/**
	 * Resets the inactivity timer, then beeps and vibrates. Empty text shows a toast and finishes
	 * without setResult, so the caller gets the default cancelled result. Any other text is
	 * returned as RESULT_OK under "result". The activity always finishes after one decode.
	 */
	public void handleDecode(com.google.zxing.Result rawResult, Bitmap barcode) {
		inactivityTimer.onActivity();
        playBeepAndVibrate();
        String resultString = rawResult.getText();
        if (resultString.equals("")) {
            Toast.makeText(CaptureActivity.this, "Scan failed!", Toast.LENGTH_SHORT).show();
        } else {
            Intent resultIntent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("result", resultString);
            resultIntent.putExtras(bundle);
            this.setResult(RESULT_OK, resultIntent);
        }
        CaptureActivity.this.finish();
	}

	/**
	 * If opening the driver throws, the method returns without creating a handler, so no decoding
	 * starts and the screen stays open.
	 */
	private void initCamera(SurfaceHolder surfaceHolder) {
		try {
			CameraManager.get().openDriver(surfaceHolder);
		} catch (IOException | RuntimeException e) {
			return;
		}

		// An existing handler is reused and not replaced.
		if (handler == null) {
			handler = new CaptureActivityHandler(this, decodeFormats, characterSet);
		}
	}

	@Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

	}

	@Override
    public void surfaceCreated(SurfaceHolder holder) {
		// Opens the camera only on the first creation while hasSurface is false.
		if (!hasSurface) {
			hasSurface = true;
			initCamera(holder);
		}

	}

	@Override
    public void surfaceDestroyed(SurfaceHolder holder) {
		// Clearing the flag makes the next onResume wait for surfaceCreated before opening the
		// camera.
		hasSurface = false;

	}

	public ViewfinderView getViewfinderView() {
		return viewfinderView;
	}

	/**
	 * Returns null while paused or when the camera failed to open.
	 */
	public Handler getHandler() {
		return handler;
	}

	public void drawViewfinder() {
		viewfinderView.drawViewfinder();

	}

    private void initBeepSound() {
        // The player is created once and kept across resumes. Routing volume keys to STREAM_MUSIC
        // lets the hardware buttons adjust the beep.
        if (playBeep && mediaPlayer == null) {
            setVolumeControlStream(AudioManager.STREAM_MUSIC);
            mediaPlayer = MediaPlayer.create(this, R.raw.beep);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnCompletionListener(beepListener);
        }
    }

    private void playBeepAndVibrate() {
        if (playBeep && mediaPlayer != null) {
            mediaPlayer.start();
        }
        if (vibrate) {
            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            vibrator.vibrate(VIBRATE_DURATION);
        }
    }

	/**
	 * When the beep has finished playing, rewind to queue up another one.
	 */
    private final MediaPlayer.OnCompletionListener beepListener = new MediaPlayer.OnCompletionListener() {
		public void onCompletion(MediaPlayer mediaPlayer) {
			mediaPlayer.seekTo(0);
		}
	};

}
