package com.dorverel.feiji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.me.gdxgame.app.Ball;
import com.lee.planegame.actor.MyEnemy_manager;
import com.lee.planegame.actor.Reward;
import com.lee.planegame.game.GamePlay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The first boss outlasts one life: this test alone sets billing to paid, so revives keep the fight going. */
@RunWith(RobolectricTestRunner.class)
public class BossTest {

	/** A player's missile holding a lock on the target, or null. */
	private static Object lockedOn(Actor target) {
		for (Object m : (Array<?>) Start.field(Ball.nMissile_manager, "missiles")) {
			if (Start.field(m, "actor") == target) return m;
		}
		return null;
	}

	@Test
	public void bossWarnsEntersFightsDiesIntoMedalsAndTheLevelIsWon() {
		Start.paid();
		Phone phone = Start.level();
		assertTrue(phone.until(() -> (Boolean) Start.field(GamePlay.bUi, "isWarningVisible"), 3000));
		assertTrue(phone.until(() -> !GamePlay.mEmeny.getIsBossDead(), 1000));
		assertTrue((Boolean) Start.field(GamePlay.bUi, "isHp_Visible"));
		float spawned = MyEnemy_manager.AddEnemy_Num;
		Actor boss = GamePlay.mEmeny.getNearEnemy(240, 200);
		int[] parts = (int[]) Start.field(boss, "life_hp");
		int full = parts[0] + parts[1] + parts[2];
		// while the wings stand, a lock goes to a wing: the body takes no hits yet
		for (int i = 0; i < 30; i++) assertNotEquals(2, GamePlay.mEmeny.getBox_index(boss));
		// a rocket item makes the missiles home, and a missile keeps its lock
		GamePlay.reward_Manager.addReward(1, GamePlay.mActor.getDrawX(), GamePlay.mActor.getDrawY(), 1);
		assertTrue(phone.until(() -> lockedOn(boss) != null, 600));
		int locked = (Integer) Start.field(lockedOn(boss), "boss_box_index");
		assertTrue(locked == 0 || locked == 1);
		TextureAtlas atlas = (TextureAtlas) Start.field(boss, "talas");
		for (Texture t : atlas.getTextures()) assertNotEquals(0, t.getTextureObjectHandle());
		phone.tap(427, 53);
		phone.frames(400);
		assertTrue(parts[0] + parts[1] + parts[2] < full);
		// the last small enemy waits while the boss lives
		assertEquals(spawned, MyEnemy_manager.AddEnemy_Num, 0);
		// with both wings down, a homing missile's lock goes to the body
		Start.fightBoss(phone, () -> parts[0] == 0 && parts[1] == 0);
		int box = GamePlay.mEmeny.getBox_index(boss);
		assertEquals(2, box);
		assertEquals(boss.getY() + 60, GamePlay.mEmeny.getBox_y(box), 0);
		Start.killBoss(phone);
		// its atlas is released with it
		for (Texture t : atlas.getTextures()) assertEquals(0, t.getTextureObjectHandle());
		int medals = 0;
		for (Reward r : GamePlay.reward_Manager.vec_reward) if (r.type == 7) medals++;
		assertTrue(medals >= 10);
		assertTrue(phone.until(() -> GamePlay.Game_state == GamePlay.GAME_WINLOSE, 3000));
		assertTrue(MyEnemy_manager.AddEnemy_Num > spawned);
		assertEquals(0, Start.field(GamePlay.winLose, "WIN_LOSE_State"));
	}
}
