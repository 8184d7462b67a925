package com.dorverel.feiji;

import android.widget.Toast;

import com.badlogic.gdx.Screen;
import com.me.gdxgame.nowload.NowLoading;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: launches MainActivity on the phone stand-in, runs until the main menu is up, then
 * plays the script given as -Dplay="step; step; ...": wait N, tap X Y, drag X1 Y1 X2 Y2, back,
 * confirm, cancel (game layout 480x800, origin bottom left). Prints each screen change and toast.
 */
@RunWith(RobolectricTestRunner.class)
public class Play {
	private int state = -2;
	private Screen screen;
	private Toast toast;

	@Test
	public void play() {
		ShadowLog.stream = System.out;
		Phone phone = new Phone();
		phone.afterFrame = this::report;
		phone.until(() -> MyGdxGame.GAME_state == MyGdxGame.GAME_MENU && NowLoading.getIsLoadFinish(), 10000);
		String script = System.getProperty("play", "");
		for (String step : script.split(";")) {
			String[] w = step.trim().split("\\s+");
			switch (w[0]) {
			case "":
				break;
			case "wait":
				phone.frames(Integer.parseInt(w[1]));
				break;
			case "tap":
				phone.tap(Float.parseFloat(w[1]), Float.parseFloat(w[2]));
				break;
			case "drag":
				phone.drag(Float.parseFloat(w[1]), Float.parseFloat(w[2]), Float.parseFloat(w[3]), Float.parseFloat(w[4]));
				break;
			case "back":
				phone.back();
				break;
			case "confirm":
				if (phone.payDialog() != null) phone.confirm();
				break;
			case "cancel":
				if (phone.payDialog() != null) phone.cancel();
				break;
			default:
				throw new IllegalArgumentException("unknown step: " + step);
			}
			System.out.println("[play] done: " + step.trim());
		}
		System.out.println("[play] finishing: " + phone.activity.isFinishing());
	}

	private void report() {
		Screen now = MyGdxGame.MGG.getScreen();
		if (MyGdxGame.GAME_state != state || now != screen) {
			state = MyGdxGame.GAME_state;
			screen = now;
			System.out.println("[play] screen: GAME_state=" + state + " " + (now == null ? "none" : now.getClass().getSimpleName()));
		}
		if (ShadowToast.getLatestToast() != toast) {
			toast = ShadowToast.getLatestToast();
			System.out.println("[play] toast: " + ShadowToast.getTextOfLatestToast());
		}
		if (MainActivity.dialog != null && MainActivity.dialog.isShowing() && !dialogShown) {
			System.out.println("[play] pay dialog shown");
		}
		dialogShown = MainActivity.dialog != null && MainActivity.dialog.isShowing();
	}

	private boolean dialogShown;
}
