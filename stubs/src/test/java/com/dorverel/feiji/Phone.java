/*
 * Stand-in for the phone's GL device and touch screen, with Robolectric as the Android host.
 * It starts MainActivity, plays the phone's GL thread (surface created, surface changed to
 * 480x800, then one onDrawFrame per frame against a GL10 that draws nothing but names textures as
 * a device does, so that disposing one releases it), advances the clock 16 ms a frame, and
 * reaches the game the way a finger does: MotionEvents and KeyEvents sent to libGDX's view.
 * confirm/cancel press the buttons of the Android pay dialog.
 */
package com.dorverel.feiji;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.backends.android.AndroidGraphics;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import javax.microedition.khronos.opengles.GL10;

public class Phone {
	public static final int WIDTH = 480;
	public static final int HEIGHT = 800;

	public final MainActivity activity;
	public final AndroidGraphics graphics;
	private final GL10 gl;
	private long downTime;
	private int textureNames;
	/** Run after every frame, if set (the start prints screen changes with it). */
	public Runnable afterFrame;

	public Phone() {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		graphics = (AndroidGraphics) activity.getGraphics();
		gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class},
				(proxy, method, args) -> {
					if (method.getName().equals("glGenTextures") && args[1] instanceof IntBuffer) {
						IntBuffer names = (IntBuffer) args[1];
						for (int i = 0; i < (Integer) args[0]; i++) names.put(names.position() + i, ++textureNames);
					}
					Class<?> type = method.getReturnType();
					if (type == String.class) return "GL stand-in";
					if (type == boolean.class) return false;
					if (type == int.class) return 0;
					if (type == float.class) return 0f;
					if (type == long.class) return 0L;
					return null;
				});
		graphics.onSurfaceCreated(gl, null);
		graphics.onSurfaceChanged(gl, WIDTH, HEIGHT);
	}

	/** One frame of the GL thread, then 16 ms of the main looper. */
	public void frame() {
		graphics.onDrawFrame(gl);
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(16));
		if (afterFrame != null) afterFrame.run();
	}

	public void frames(int n) {
		for (int i = 0; i < n; i++) frame();
	}

	/**
	 * Runs frames until the condition holds; false if it did not within maxFrames. Each frame
	 * here also takes a millisecond of real time, as libGDX loads assets on a thread of its own.
	 */
	public boolean until(BooleanSupplier condition, int maxFrames) {
		for (int i = 0; i < maxFrames; i++) {
			if (condition.getAsBoolean()) return true;
			frame();
			try {
				Thread.sleep(1);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
		return condition.getAsBoolean();
	}

	/** A finger down and up at (x, y) of the game's 480x800 layout, origin bottom left. */
	public void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		frame();
		touch(MotionEvent.ACTION_UP, x, y);
		frame();
	}

	/** A finger pressed at (x1, y1), moved to (x2, y2) over ten frames, and lifted. */
	public void drag(float x1, float y1, float x2, float y2) {
		touch(MotionEvent.ACTION_DOWN, x1, y1);
		frame();
		for (int i = 1; i <= 10; i++) {
			touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10);
			frame();
		}
		touch(MotionEvent.ACTION_UP, x2, y2);
		frame();
	}

	public void back() {
		View view = graphics.getView();
		view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		frame();
	}

	/** The pay dialog on screen, or null. */
	public Dialog payDialog() {
		return MainActivity.dialog != null && MainActivity.dialog.isShowing() ? MainActivity.dialog : null;
	}

	public void confirm() {
		press("comfirm_btn");
	}

	public void cancel() {
		press("cancel_btn");
	}

	private void press(String button) {
		int id = activity.getResources().getIdentifier(button, "id", activity.getPackageName());
		payDialog().findViewById(id).performClick();
		frame();
	}

	private void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		if (action == MotionEvent.ACTION_DOWN) downTime = now;
		float px = x * graphics.getWidth() / WIDTH;
		float py = (HEIGHT - y) * graphics.getHeight() / HEIGHT;
		MotionEvent event = MotionEvent.obtain(downTime, now, action, px, py, 0);
		graphics.getView().dispatchTouchEvent(event);
		event.recycle();
	}
}
