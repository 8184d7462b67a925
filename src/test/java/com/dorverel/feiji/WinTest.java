/*
 * Wins the first level with the activation flag saved and billing paid, then checks the win image
 * and the map and achievement flags. It then taps continue at (400, 40) and expects map 1 to be
 * chosen and a new game to start.
 */
package com.dorverel.feiji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lee.planegame.data.GamePlayData;
import com.lee.planegame.game.GamePlay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WinTest {

	@Test
	public void winMarksTheMapClearedAndContinueLoadsTheNextLevel() {
		// Committed before Start.level launches the game.
		Start.save().edit().putBoolean("游戏激活", true).commit();
		Start.paid();
		Phone phone = Start.level();
		Start.win(phone);
		assertTrue(Start.shows(GamePlay.winLose, "im_win"));
		assertEquals(1, GamePlayData.MapUnLock[0]);
		assertEquals(0, GamePlayData.MapUnLock[1]);
		assertTrue(GamePlayData.isCJUnLock[0]);
		phone.tap(400, 40);
		assertEquals(1, Start.save().getInt("地图0", -1));
		assertEquals(1, GamePlayData.ChooseMap_ID);
		assertTrue(phone.until(() -> MyGdxGame.GAME_state == MyGdxGame.GAME_GAME, 10000));
	}
}
