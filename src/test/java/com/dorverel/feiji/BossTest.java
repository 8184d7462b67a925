package com.dorverel.feiji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.lee.planegame.actor.MyEnemy_manager;
import com.lee.planegame.actor.Reward;
import com.lee.planegame.game.GamePlay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The first boss outlasts one life: this test alone sets billing to paid, so revives keep the fight going. */
@RunWith(RobolectricTestRunner.class)
public class BossTest {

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
		int start = parts[0] + parts[1] + parts[2];
		for (int i = 0; i < 400 && !GamePlay.mEmeny.getIsBossDead(); i++) {
			if (phone.payDialog() != null) phone.confirm();
			if (GamePlay.mActor.MaxNum > 0) phone.tap(427, 53);
			int part = parts[0] > 0 ? 0 : parts[1] > 0 ? 1 : 2;
			Start.flyTo(phone, boss.getX() + (part == 0 ? -153 : part == 1 ? 154 : 0), 150);
			phone.frames(40);
			// small enemies wait while the boss lives
			assertEquals(spawned, MyEnemy_manager.AddEnemy_Num, 0);
			if (i == 0) assertTrue(parts[0] + parts[1] + parts[2] < start);
		}
		assertTrue(GamePlay.mEmeny.getIsBossDead());
		boolean medals = false;
		for (Reward r : GamePlay.reward_Manager.vec_reward) medals |= r.type == 7;
		assertTrue(medals);
		assertTrue(phone.until(() -> MyEnemy_manager.AddEnemy_Num > spawned, 600));
		assertTrue(phone.until(() -> GamePlay.Game_state == GamePlay.GAME_WINLOSE, 3000));
		assertEquals(0, Start.field(GamePlay.winLose, "WIN_LOSE_State"));
	}
}
