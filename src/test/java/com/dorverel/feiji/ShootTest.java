/*
 * Checks on the first level that the player's own bullets are in the shared bullet list. It then
 * expects an enemy to die within 2000 frames, and enemy fire to push the plane's hp below its
 * maximum within another 2000.
 */
package com.dorverel.feiji;

import static org.junit.Assert.assertTrue;

import com.lee.planegame.actor.Bullet;
import com.lee.planegame.data.GamePlayData;
import com.lee.planegame.game.GamePlay;
import com.me.gdxgame.app.Ball;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShootTest {

	@Test
	public void gunsAndMissilesKillEnemiesThatShootBack() {
		Phone phone = Start.level();
		boolean ownBullets = false;
		// The |= keeps the flag true once any bullet not marked as an enemy's has been seen.
		for (Bullet b : Ball.bullet.vec_bullet) ownBullets |= !b.isEnemyBullet;
		assertTrue(ownBullets);
		assertTrue(phone.until(() -> GamePlayData.killNum >= 1, 2000));
		assertTrue(phone.until(() -> Start.hp(GamePlay.mActor) < GamePlay.mActor.pdata.getHpMaxForLoss(), 2000));
	}
}
