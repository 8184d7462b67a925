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
		int full = parts[0] + parts[1] + parts[2];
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
		int medals = 0;
		for (Reward r : GamePlay.reward_Manager.vec_reward) if (r.type == 7) medals++;
		assertTrue(medals >= 10);
		assertTrue(phone.until(() -> GamePlay.Game_state == GamePlay.GAME_WINLOSE, 3000));
		assertTrue(MyEnemy_manager.AddEnemy_Num > spawned);
		assertEquals(0, Start.field(GamePlay.winLose, "WIN_LOSE_State"));
	}
}
