/*
 * Starting from plane select with RMB_J at 3, the first back press shows a record prompt window.
 * Answering that prompt sets RMB_J to 0, and a second back press then reaches the main menu.
 */
package com.dorverel.feiji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.lee.planegame.data.GamePlayData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BackToMenuTest {

	@Test
	public void backFromPlaneSelectAsksForTheRecordFirstThenGoesToTheMenu() {
		Phone phone = Start.planeSelect();
		GamePlayData.RMB_J = 3;
		phone.tap(440, 770);
		Window prompt = (Window) Start.panel();
		assertEquals(MyGdxGame.GAME_RestM, MyGdxGame.GAME_state);
		// The tap lands 30 pixels inside the prompt's right edge and 20 pixels above its bottom.
		phone.tap(prompt.getX() + prompt.getWidth() - 30, prompt.getY() + 20);
		assertEquals(0, GamePlayData.RMB_J);
		phone.tap(440, 770);
		assertTrue(phone.until(() -> MyGdxGame.GAME_state == MyGdxGame.GAME_MENU, 10000));
	}
}
