/*
 * Writes 700 kills and a first-level-cleared flag to the save, then opens the achievements panel
 * from the menu. It checks that the panel lists ten rows whose progress text comes from the save.
 */
package com.dorverel.feiji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.me.gdxgame.menu.MenuChengJiu;
import com.me.gdxgame.menu.MenuChengJiu_table;
import com.me.gdxgame.menu.MenuControl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Its own class: it prepares the save before the first launch of the JVM. */
@RunWith(RobolectricTestRunner.class)
public class AchievementsTest {

	@Test
	public void achievementsReadTheSaveScrollAndSnapBack() {
		Start.save().edit().putInt("成就击杀", 700).putBoolean("成就第一关", true).commit();
		Phone phone = Start.menu();
		phone.tap(380, 290);
		MenuChengJiu panel = (MenuChengJiu) Start.panel();
		Group rows = (Group) panel.getChildren().first();
		assertEquals(10, Start.count(MenuChengJiu_table.class, rows));
		assertEquals("通关进度 1/1", Start.field(rows.getChildren().get(0), "st_jd"));
		// With 700 kills, the 500-kill row is capped at 500/500, while the 1000-kill row shows the
		// raw 700/1000.
		assertEquals("击落数量 500/500", Start.field(rows.getChildren().get(3), "st_jd"));
		assertEquals("击落数量 700/1000", Start.field(rows.getChildren().get(4), "st_jd"));
		phone.drag(240, 300, 240, 560);
		phone.frames(30);
		// After dragging down and waiting 30 frames, the rows group rests at y 222, which is two
		// rows of 111.
		assertEquals(2 * 111f, rows.getY(), 0);
		// The back button at (440,770) must return to the main menu control.
		phone.tap(440, 770);
		assertTrue(Start.panel() instanceof MenuControl);
	}
}
