/*
 * Waits for enemy bullets, then uses the nuke button at (427,53). The first press drops MaxNum to
 * 1 and raises the kill count, and the second drops it to 0. A third press opens a nuke pay
 * prompt, and confirming it closes the shop with MaxNum still 0.
 */
package com.dorverel.feiji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lee.planegame.actor.Bullet;
import com.lee.planegame.data.GamePlayData;
import com.lee.planegame.game.GamePlay;
import com.me.gdxgame.app.Ball;
import com.sms.sms;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NukeTest {

	/**
	 * Counts only the enemy-owned bullets in the shared bullet list.
	 */
	private static int enemyBullets() {
		int n = 0;
		for (Bullet b : Ball.bullet.vec_bullet) if (b.isEnemyBullet) n++;
		return n;
	}

	@Test
	public void nukeClearsTheScreenAndWithoutChargesOffersMore() {
		Phone phone = Start.level();
		assertTrue(phone.until(() -> enemyBullets() > 0, 2000));
		int kills = GamePlayData.killNum;
		phone.tap(427, 53);
		assertEquals(1, GamePlay.mActor.MaxNum);
		phone.frames(200);
		assertTrue(GamePlayData.killNum > kills);
		phone.tap(427, 53);
		phone.frames(200);
		assertEquals(0, GamePlay.mActor.MaxNum);
		phone.tap(427, 53);
		assertTrue(Start.payText(phone, "tv_cp_hint").contains("核弹"));
		phone.confirm();
		assertFalse(sms.IS_OpenShop);
		assertEquals(0, GamePlay.mActor.MaxNum);
	}
}
