/*
 * Checks pause on the first level: the pause tap stops bullets and the continue tap moves them
 * again. A second pause followed by the return tap leads back to the Menu screen.
 */
package com.dorverel.feiji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.lee.planegame.actor.Bullet;
import com.me.gdxgame.app.Ball;
import com.lee.planegame.game.ui.GameUI;
import com.me.gdxgame.menu.Menu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PauseTest {

	@Test
	public void pauseFreezesTheWorldContinueResumesReturnGoesToTheMenu() {
		Phone phone = Start.level();
		phone.tap(443, 763);
		assertTrue(GameUI.isGmaeui);
		phone.frames(70);
		Bullet b = Ball.bullet.vec_bullet.get(0);
		float y = b.y;
		phone.frames(30);
		// Delta 0, so any movement at all during the 30 paused frames fails.
		assertEquals(y, b.y, 0);
		phone.tap(240, 550);
		assertFalse(GameUI.isGmaeui);
		phone.frames(30);
		// The same bullet must have moved after continue, which tells a resumed world from one
		// that never ran.
		assertNotEquals(y, b.y, 0);
		phone.tap(443, 763);
		phone.frames(70);
		phone.tap(240, 450);
		assertTrue(phone.until(() -> MyGdxGame.MGG.getScreen() instanceof Menu, 10000));
	}
}
