/*
 * Starts a later run with plane 1 already marked unlocked and checks the plane select screen. Only
 * the screen's own music track should be loaded. A tap on the unlocked card selects plane 1 and
 * shows its large sprite, and the tap at (310, 770) leaves MyMusic.isOpen false.
 */
package com.dorverel.feiji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.utils.Array;
import com.lee.planegame.data.GamePlayData;
import com.lee.planegame.music.MyMusic;
import com.me.gdxgame.restmenu.RestMenu;
import com.me.gdxgame.restmenu.RestMenuControl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlaneSelectTest {

	@Test
	public void laterStartOpensPlaneSelectAndAnUnlockedCardChoosesItsPlane() {
		// Written before Start.planeSelect launches the game. Without it, the tap at (300, 180)
		// opens the pay dialog, as in PaidTest, instead of choosing the plane.
		Start.save().edit().putBoolean("飞机解锁1", true).commit();
		Phone phone = Start.planeSelect();
		assertTrue(MyGdxGame.MGG.getScreen() instanceof RestMenu);
		// the menu's track went when this screen's replaced it
		assertEquals(1, ((java.util.List<?>) Start.field(Gdx.audio, "musics")).size());
		RestMenuControl control = (RestMenuControl) Start.panel();
		assertEquals(0, GamePlayData.ChoosePlane_ID);
		phone.tap(300, 180);
		assertEquals(1, GamePlayData.ChoosePlane_ID);
		@SuppressWarnings("unchecked")
		Array<Sprite> big = (Array<Sprite>) Start.field(control, "sp_LPlanes");
		// assertSame checks identity: the shown sprite must be the element at index 1 of
		// sp_LPlanes itself.
		assertSame(big.get(1), Start.field(control, "sp_firstPlane"));
		phone.tap(310, 770);
		assertFalse(MyMusic.isOpen);
	}
}
