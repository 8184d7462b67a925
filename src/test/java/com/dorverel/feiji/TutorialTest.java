/*
 * Runs a first game on an untouched save, so start leads to the intro (GAME_CG) rather than to
 * plane select. Three taps at (430, 25) pass the intro. Taps on the tip and one drag then walk the
 * tutorial through steps 1 to 11, ending on plane select with the tutorial flag cleared in memory
 * and in the save.
 */
package com.dorverel.feiji;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lee.planegame.actor.MyEnemy_manager;
import com.lee.planegame.jiaoxue.JiaoXue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TutorialTest {

	@Test
	public void firstGameWalksThroughTheStepsAndEndsOnPlaneSelect() {
		// Start.menu, not planeSelect: planeSelect saves CG and the tutorial flags as false, which
		// skips the path this test walks.
		Phone phone = Start.menu();
		phone.tap(370, 50);
		assertTrue(phone.until(() -> MyGdxGame.GAME_state == MyGdxGame.GAME_CG, 10000));
		for (int i = 0; i < 3; i++) phone.tap(430, 25);
		assertTrue(phone.until(() -> MyGdxGame.GAME_state == MyGdxGame.GAME_GAME, 10000));
		assertTrue(phone.until(() -> JiaoXue.JiaoXue_Step == 1, 1000));
		// taps on the tip move through the explanations, up to "drag the plane"
		for (int step = 1; step <= 7; step++) {
			assertTrue(JiaoXue.JiaoXue_Step == step);
			phone.tap(240, 255);
		}
		assertTrue(JiaoXue.JiaoXue_Step == 8);
		// Step 8 waits for the drag, and no enemy may have been added yet.
		assertTrue(MyEnemy_manager.AddEnemy_Num == 0);
		// flyTo drags from (240, 400) by the plane's offset from its target, which lands it at
		// (240, 200) and must advance the tutorial to step 9.
		Start.flyTo(phone, 240, 200);
		assertTrue(JiaoXue.JiaoXue_Step == 9);
		phone.tap(240, 255);
		assertTrue(JiaoXue.JiaoXue_Step == 10);
		// enemies come now, and the plane's fire brings down all three
		assertTrue(phone.until(() -> JiaoXue.JiaoXue_Step == 11, 3000));
		// Exactly three enemies were added by step 11, no more.
		assertTrue(MyEnemy_manager.AddEnemy_Num == 3);
		phone.tap(240, 255);
		assertTrue(phone.until(() -> MyGdxGame.GAME_state == MyGdxGame.GAME_RestM, 10000));
		assertFalse(JiaoXue.isFirst_JiaoXue);
		assertFalse(Start.save().getBoolean("教学0", true));
	}
}
