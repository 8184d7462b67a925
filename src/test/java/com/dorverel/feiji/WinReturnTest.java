/*
 * Wins the first level with billing paid, so falls during the boss fight are revived, then taps
 * return on the win banner. Map 0 must be saved as 1 and map 1 as 0, and the game must go to plane
 * select.
 */
package com.dorverel.feiji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WinReturnTest {

	@Test
	public void returnFromTheWinBannerSavesAndLoadsPlaneSelect() {
		Start.paid();
		Phone phone = Start.level();
		Start.win(phone);
		phone.tap(80, 40);
		assertEquals(1, Start.save().getInt("地图0", -1));
		assertEquals(0, Start.save().getInt("地图1", -1));
		assertTrue(phone.until(() -> MyGdxGame.GAME_state == MyGdxGame.GAME_RestM, 10000));
	}
}
