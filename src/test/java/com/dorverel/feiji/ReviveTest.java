package com.dorverel.feiji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.lee.planegame.game.GamePlay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** This test alone sets billing to paid, to show the revive. */
@RunWith(RobolectricTestRunner.class)
public class ReviveTest {

	@Test
	public void paidReviveRestoresHpAndFiveNukes() {
		Start.paid();
		Phone phone = Start.level();
		assertTrue(phone.until(() -> GamePlay.Game_state == GamePlay.GAME_WINLOSE, 20000));
		phone.confirm();
		assertEquals(GamePlay.GAME_RUN, GamePlay.Game_state);
		assertEquals(GamePlay.mActor.pdata.getHpMaxForLoss(), Start.hp(GamePlay.mActor));
		assertEquals(5, GamePlay.mActor.MaxNum);
		// a second fall brings the result screen back with one handler a button
		assertTrue(phone.until(() -> GamePlay.Game_state == GamePlay.GAME_WINLOSE, 20000));
		assertEquals(1, ((Actor) Start.field(GamePlay.winLose, "im_fanhui")).getListeners().size);
		assertEquals(1, ((Actor) Start.field(GamePlay.winLose, "im_chonglai")).getListeners().size);
	}
}
