/*
 * Starts the app cold and waits for the main menu with loading finished, then lets 150 more frames
 * pass. It then checks with hit tests that six points each land inside an ImageButton and (20,20)
 * lands on the music button, and that the stage holds one root actor.
 */
package com.dorverel.feiji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.lee.planegame.music.MusicButtom;
import com.me.gdxgame.menu.Menu;
import com.me.gdxgame.nowload.NowLoading;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	@Test
	public void launchLoadsAndOpensTheMainMenu() {
		Phone phone = new Phone();
		assertTrue(phone.until(() -> MyGdxGame.GAME_state == MyGdxGame.GAME_MENU, 10000));
		assertTrue(NowLoading.getIsLoadFinish());
		assertTrue(MyGdxGame.MGG.getScreen() instanceof Menu);
		phone.frames(150);
		Stage stage = MyGdxGame.getGameStage();
		// the six menu buttons where they land, and the music button at the bottom left
		float[][] buttons = {{370, 50}, {380, 345}, {380, 290}, {380, 235}, {380, 180}, {380, 125}};
		for (float[] b : buttons) {
			Actor hit = stage.hit(b[0], b[1], true);
			// Stage.hit returns the deepest touchable actor, which is a child of the button, so
			// its parent is what gets checked.
			assertTrue("button at " + b[0] + "," + b[1], hit != null && hit.getParent() instanceof ImageButton);
		}
		assertTrue(stage.hit(20, 20, true) instanceof MusicButtom);
		assertEquals(1, stage.getActors().size);
	}
}
