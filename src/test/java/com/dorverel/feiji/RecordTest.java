/*
 * Lets the first level run until the plane falls and declines the dialog offered on the result
 * screen. It then taps the record prompt and checks that the gold earned fills row 0 of the board,
 * is reset to 0, and is written to the save.
 */
package com.dorverel.feiji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.lee.planegame.data.GamePlayData;
import com.lee.planegame.game.GamePlay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RecordTest {

	@Test
	public void aRecordScoreIsEnteredOnTheBoardAndSaved() {
		Phone phone = Start.level();
		// At 16 ms of game clock per frame, 20000 frames allow about 320 s of play for enemies to
		// bring down a plane the test never moves.
		assertTrue(phone.until(() -> GamePlay.Game_state == GamePlay.GAME_WINLOSE, 20000));
		int gold = GamePlayData.RMB_J;
		assertTrue(gold > 0);
		// Cancels the dialog that ReviveTest confirms to buy a revive.
		phone.cancel();
		Window prompt = (Window) Start.panel();
		phone.tap(prompt.getX() + 30, prompt.getY() + 20);
		int[] row = GamePlayData.data_PaiHang[0];
		assertEquals(0, row[1]);
		assertEquals(gold, row[5]);
		assertEquals(0, GamePlayData.RMB_J);
		assertEquals(gold, Start.save().getInt("排行05", 0));
		assertEquals(row[2], Start.save().getInt("排行02", -1));
	}
}
