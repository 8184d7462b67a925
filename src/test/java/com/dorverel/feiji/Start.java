package com.dorverel.feiji;

import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.lee.planegame.game.GamePlay;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/** Launches the game through MainActivity and brings it to a screen the way a player does. */
final class Start {

	/** The game's save ("plane800"), to prepare a later run before the launch. */
	static SharedPreferences save() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("plane800", 0);
	}

	/** Launch and wait until the main menu's buttons have slid in. */
	static Phone menu() {
		Phone phone = new Phone();
		assertTrue(phone.until(() -> MyGdxGame.GAME_state == MyGdxGame.GAME_MENU, 10000));
		phone.frames(150);
		return phone;
	}

	/** A run after the intro: menu, then start, to the plane select screen. */
	static Phone planeSelect() {
		SharedPreferences.Editor done = save().edit().putBoolean("CG", false);
		for (int i = 0; i < 8; i++) done.putBoolean("教学" + i, false);
		done.commit();
		Phone phone = menu();
		phone.tap(370, 50);
		assertTrue(phone.until(() -> MyGdxGame.GAME_state == MyGdxGame.GAME_RestM, 10000));
		phone.frames(30);
		return phone;
	}

	/** Plane select, battle, then the first level, past the plane's fly-in. */
	static Phone level() {
		Phone phone = planeSelect();
		phone.tap(240, 290);
		phone.tap(380, 530);
		assertTrue(phone.until(() -> MyGdxGame.GAME_state == MyGdxGame.GAME_GAME && GamePlay.Game_state == 0, 10000));
		phone.frames(120);
		return phone;
	}

	/** Sets the billing stand-in to paid: only tests may. */
	static void paid() {
		try {
			Field answer = com.xiaomi.gamecenter.sdk.MiCommplatform.class.getDeclaredField("payAnswer");
			answer.setAccessible(true);
			answer.setInt(null, 0);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/**
	 * Fights the first level's boss until done holds: guns on its parts, nukes, and (billing set
	 * paid by the caller) revives when the plane falls.
	 */
	static void fightBoss(Phone phone, BooleanSupplier done) {
		assertTrue(phone.until(() -> !GamePlay.mEmeny.getIsBossDead(), 4000));
		Actor boss = GamePlay.mEmeny.getNearEnemy(240, 200);
		int[] parts = (int[]) field(boss, "life_hp");
		for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
			if (phone.payDialog() != null) phone.confirm();
			if (GamePlay.mActor.MaxNum > 0) phone.tap(427, 53);
			int part = parts[0] > 0 ? 0 : parts[1] > 0 ? 1 : 2;
			flyTo(phone, boss.getX() + (part == 0 ? -153 : part == 1 ? 154 : 0), 150);
			phone.frames(40);
		}
		assertTrue(done.getAsBoolean());
	}

	static void killBoss(Phone phone) {
		fightBoss(phone, GamePlay.mEmeny::getIsBossDead);
	}

	/** Plays the first level to its end; returns once the win banner is up. */
	static void win(Phone phone) {
		killBoss(phone);
		assertTrue(phone.until(() -> GamePlay.Game_state == GamePlay.GAME_WINLOSE, 3000));
		phone.frames(120);
	}

	/** A drag that brings the plane to (x, y). */
	static void flyTo(Phone phone, float x, float y) {
		phone.drag(240, 400, 240 + x - GamePlay.mActor.getDrawX(), 400 + y - GamePlay.mActor.getDrawY());
	}

	static int hp(Object plane) {
		return (Integer) field(field(plane, "pdata"), "hp");
	}

	static int count(Class<?> type, com.badlogic.gdx.scenes.scene2d.Group group) {
		int n = 0;
		for (Actor a : group.getChildren()) if (type.isInstance(a)) n++;
		return n;
	}

	/** Whether the group shows the actor held in its field of that name. */
	static boolean shows(com.badlogic.gdx.scenes.scene2d.Group group, String name) {
		return group.getChildren().contains((Actor) field(group, name), true);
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

	private static boolean hasField(Class<?> type, String name) {
		for (Field f : type.getDeclaredFields()) if (f.getName().equals(name)) return true;
		return false;
	}

	static Object field(Object owner, String name) {
		try {
			Class<?> type = owner.getClass();
			while (!hasField(type, name)) type = type.getSuperclass();
			Field f = type.getDeclaredField(name);
			f.setAccessible(true);
			return f.get(owner);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}
}
