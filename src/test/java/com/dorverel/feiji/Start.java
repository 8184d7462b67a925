package com.dorverel.feiji;

import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import com.badlogic.gdx.scenes.scene2d.Actor;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/** Launches the game through MainActivity and brings it to a screen the way a player does. */
final class Start {

	/** The game's save ("plane800"), to prepare a later run before the launch. */
	static SharedPreferences save() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("plane800", 0);
	}

	/** Launch and wait until the main menu's buttons have slid in. */
	static Phone menu() {
		Phone phone = new Phone();
		assertTrue(phone.until(() -> MyGdxGame.GAME_state == MyGdxGame.GAME_MENU, 3000));
		phone.frames(150);
		return phone;
	}

	/** A run after the intro: menu, then start, to the plane select screen. */
	static Phone planeSelect() {
		save().edit().putBoolean("CG", false).putBoolean("教学0", false).commit();
		Phone phone = menu();
		phone.tap(370, 50);
		assertTrue(phone.until(() -> MyGdxGame.GAME_state == MyGdxGame.GAME_RestM, 3000));
		phone.frames(30);
		return phone;
	}

	/** The panel on top of the game stage. */
	static Actor panel() {
		return MyGdxGame.getGameStage().getActors().peek();
	}

	/** The text of a view of the pay dialog, by its id name. */
	static String payText(Phone phone, String id) {
		int res = phone.activity.getResources().getIdentifier(id, "id", phone.activity.getPackageName());
		return ((android.widget.TextView) phone.payDialog().findViewById(res)).getText().toString();
	}

	static Object field(Object owner, String name) {
		try {
			Field f = owner.getClass().getDeclaredField(name);
			f.setAccessible(true);
			return f.get(owner);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}
}
