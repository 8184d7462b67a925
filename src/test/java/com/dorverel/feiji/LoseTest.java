/*
 * Lets a level run with no input until the result screen appears, which must show the lose image,
 * the return and retry buttons, and a revive pay prompt. Confirming that prompt leaves hp at 0 and
 * the state unchanged, so no revive happens. A record prompt, if one shows, is dismissed, and
 * return then leads to plane select.
 */
package com.dorverel.feiji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.lee.planegame.game.GamePlay;
import com.sms.sms;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoseTest {

	@Test
	public void atZeroHpTheReviveOfferIsUnpaidAndReturnLoadsPlaneSelect() {
		Phone phone = Start.level();
		assertTrue(phone.until(() -> GamePlay.Game_state == GamePlay.GAME_WINLOSE, 20000));
		Group result = GamePlay.winLose;
		assertTrue(Start.shows(result, "im_Lose"));
		assertTrue(Start.shows(result, "im_fanhui"));
		assertTrue(Start.shows(result, "im_chonglai"));
		assertTrue(Start.payText(phone, "tv_cp_hint").contains("复活"));
		phone.confirm();
		assertFalse(sms.IS_OpenShop);
		assertEquals(0, Start.hp(GamePlay.mActor));
		assertEquals(GamePlay.GAME_WINLOSE, GamePlay.Game_state);
		// with medals won, the record prompt comes first: NO
		if (Start.panel() instanceof Window) {
			Window prompt = (Window) Start.panel();
			phone.tap(prompt.getX() + prompt.getWidth() - 30, prompt.getY() + 20);
		}
		phone.frames(60);
		// After 60 frames, the return button at (400,40) is tapped.
		phone.tap(400, 40);
		assertTrue(phone.until(() -> MyGdxGame.GAME_state == MyGdxGame.GAME_RestM, 10000));
	}
}
