/*
 * Seeds four leaderboard keys in the save, then opens the leaderboard. It expects ten rows, with
 * the first row's date built from the 5, 10 and 30 stored under 排行02-04, and the second row's date
 * empty. Back then returns to the menu control.
 */
package com.dorverel.feiji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.me.gdxgame.menu.MenuControl;
import com.me.gdxgame.menu.MenuPaiHang;
import com.me.gdxgame.menu.MenuPaiHang_table;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Its own class: it prepares the save before the first launch of the JVM. */
@RunWith(RobolectricTestRunner.class)
public class LeaderboardTest {

	@Test
	public void leaderboardShowsTenRowsFromTheSaveAndBackReturns() {
		Start.save().edit().putInt("排行01", 1).putInt("排行02", 5).putInt("排行03", 10).putInt("排行04", 30).commit();
		Phone phone = Start.menu();
		phone.tap(380, 345);
		Group board = (Group) Start.panel();
		assertTrue(board instanceof MenuPaiHang);
		assertEquals(10, Start.count(MenuPaiHang_table.class, board));
		assertEquals("5日10时30分", Start.field(board.getChildren().first(), "str_date"));
		// Rows with no saved values show an empty date.
		assertEquals("", Start.field(board.getChildren().get(1), "str_date"));
		phone.frames(240);
		phone.tap(440, 770);
		assertTrue(Start.panel() instanceof MenuControl);
	}
}
