/*
 * From plane select, the battle button opens a paged level map where only the first play button is
 * shown. The test turns the music off from the map, swipes a page left and back right, backs out,
 * reopens the map and plays level 0.
 */
package com.dorverel.feiji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.lee.planegame.data.GamePlayData;
import com.lee.planegame.music.MyMusic;
import com.me.gdxgame.restmenu.RestMenuControl;
import com.me.gdxgame.restmenu.RestMenuMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LevelMapTest {

	@Test
	public void battleOpensThePagesThatPageAndPlayTheUnlockedLevel() {
		Phone phone = Start.planeSelect();
		phone.tap(240, 290);
		RestMenuMap map = (RestMenuMap) Start.panel();
		Group pages = (Group) Start.field(map, "rM_G");
		ImageButton[] play = (ImageButton[]) Start.field(pages, "im_play");
		assertTrue(play[0].isVisible());
		for (int i = 1; i < 15; i++) assertFalse(play[i].isVisible());
		phone.tap(310, 770);
		assertFalse(MyMusic.isOpen);
		phone.drag(400, 400, 150, 400);
		phone.frames(60);
		// A left swipe settles exactly one page of 480 pixels to the left, and the right swipe
		// brings it back to 0.
		assertEquals(-480, pages.getX(), 0);
		phone.drag(100, 400, 350, 400);
		phone.frames(60);
		assertEquals(0, pages.getX(), 0);
		phone.tap(440, 770);
		assertTrue(Start.panel() instanceof RestMenuControl);
		phone.tap(240, 290);
		// The tap at (380,530) must select map 0 and start the game.
		phone.tap(380, 530);
		assertEquals(0, GamePlayData.ChooseMap_ID);
		assertTrue(phone.until(() -> MyGdxGame.GAME_state == MyGdxGame.GAME_GAME, 10000));
	}
}
