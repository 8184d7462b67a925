/*
 * Pins down three rules directly: StringTools splitting and file loading, the loss-time cooldown
 * getters of PlaneData, and the edge-inclusive bounds of Tools.collisionRect.
 */
package com.dorverel.feiji;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lee.planegame.actor.PlaneData;
import com.lee.planegame.tools.StringTools;
import com.lee.planegame.tools.Tools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Rules the level loading and the escort planes rest on. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

	@Test
	public void levelTextSplitsOnLiteralTextAndAMissingFileReadsAsNull() {
		Start.menu();
		// A trailing separator yields a final empty element, so the first input gives 3 parts. A
		// separator that never occurs gives the whole input back as a single element.
		assertArrayEquals(new String[] {"a", "b.c", ""}, StringTools.split("a\r\nb.c\r\n", "\r\n"));
		assertArrayEquals(new String[] {"x|y"}, StringTools.split("x|y", "#"));
		assertTrue(StringTools.loadText("npcmaker/make_100.txt").contains("#"));
		// No make_99 level file exists, and loadText answers null for it rather than throwing.
		assertNull(StringTools.loadText("npcmaker/make_99.txt"));
	}

	@Test
	public void aLossLengthensTheSkillCooldownAsItDoesTheOtherOne() {
		PlaneData plane = new PlaneData(0, 0, 0, 0, 0, 0, 0);
		plane.setPlaneData(100, 100, 100, 100, 60, 60);
		// Strictly greater, so a loss that leaves either cooldown unchanged fails the test.
		assertTrue(plane.getSkillCDMaxForLoss() > plane.getSkillCDMax());
		assertTrue(plane.getOnlyCdMaxForLoss() > plane.getOnlyCdMax());
	}

	@Test
	public void collisionRectIncludesItsEdgesOnly() {
		// Read as a point against a 20-wide square from (10, 10): the corners (10, 10) and (30,
		// 30) are hits, while 30.5 past the right edge and 9.5 below the bottom are misses.
		assertTrue(Tools.collisionRect(10, 10, 10, 10, 20, 20));
		assertTrue(Tools.collisionRect(30, 30, 10, 10, 20, 20));
		assertFalse(Tools.collisionRect(30.5f, 20, 10, 10, 20, 20));
		assertFalse(Tools.collisionRect(20, 9.5f, 10, 10, 20, 20));
	}
}
