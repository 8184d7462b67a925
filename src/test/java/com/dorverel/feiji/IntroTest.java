/*
 * On a fresh save, starting from the menu plays the intro screen. Two taps on the skip corner
 * leave the intro running, and the third selects map 100 and loads the game.
 */
package com.dorverel.feiji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lee.planegame.data.GamePlayData;
import com.me.gdxgame.cg.CG_Screen;
import com.me.gdxgame.nowload.NowLoading;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IntroTest {

	@Test
	public void firstStartPlaysTheIntroAndThreeSkipsOpenTheTutorial() {
		Phone phone = Start.menu();
		phone.tap(370, 50);
		assertTrue(phone.until(() -> MyGdxGame.GAME_state == MyGdxGame.GAME_CG, 10000));
		assertTrue(MyGdxGame.MGG.getScreen() instanceof CG_Screen);
		phone.tap(430, 25);
		phone.tap(430, 25);
		assertEquals(MyGdxGame.GAME_CG, MyGdxGame.GAME_state);
		phone.tap(430, 25);
		// 100 is the tutorial map, the same level that MyEnemy clamps into the boss table.
		assertEquals(100, GamePlayData.ChooseMap_ID);
		assertTrue(phone.until(() -> MyGdxGame.GAME_state == MyGdxGame.GAME_GAME && NowLoading.getIsLoadFinish(), 10000));
	}
}
