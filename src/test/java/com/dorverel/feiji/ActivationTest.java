/*
 * With the second map marked in the save, starting from the menu must set the activation flag,
 * store it and move on to the intro. After the flag is cleared in memory, a new menu launch must
 * read it back from the save.
 */
package com.dorverel.feiji;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sms.sms;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivationTest {

	@Test
	public void startWithTheSecondMapOpenActivatesSavesAndTheNextLaunchReadsIt() {
		Start.save().edit().putInt("地图1", 0).commit();
		Phone phone = Start.menu();
		assertFalse(sms.is_jihuo);
		phone.tap(370, 50);
		assertTrue(sms.is_jihuo);
		assertTrue(Start.save().getBoolean("游戏激活", false));
		assertTrue(phone.until(() -> MyGdxGame.GAME_state == MyGdxGame.GAME_CG, 10000));
		sms.is_jihuo = false;
		Start.menu();
		assertTrue(sms.is_jihuo);
	}
}
