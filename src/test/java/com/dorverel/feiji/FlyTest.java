/*
 * Dragging moves the plane to the target point. A target off the screen is clamped to x 460 and y
 * 10.
 */
package com.dorverel.feiji;

import static org.junit.Assert.assertEquals;

import com.lee.planegame.game.GamePlay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FlyTest {

	@Test
	public void dragMovesThePlaneWithinItsBounds() {
		Phone phone = Start.level();
		Start.flyTo(phone, 340, 300);
		assertEquals(340, GamePlay.mActor.getDrawX(), 0.5);
		// The vertical tolerance is 2 pixels, looser than the horizontal 0.5.
		assertEquals(300, GamePlay.mActor.getDrawY(), 2);
		Start.flyTo(phone, 700, -100);
		assertEquals(460, GamePlay.mActor.getDrawX(), 0.5);
		assertEquals(10, GamePlay.mActor.getDrawY(), 0.5);
	}
}
