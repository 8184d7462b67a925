/*
 * Tapping a locked plane card opens the shop with a pay prompt that names LA-7 at 4 yuan.
 * Cancelling closes both the dialog and the shop, leaves plane 2 locked and keeps plane 0
 * selected.
 */
package com.dorverel.feiji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lee.planegame.data.GamePlayData;
import com.sms.sms;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LockedPlaneTest {

	@Test
	public void lockedCardOffersThePlaneAndCancelGrantsNothing() {
		Phone phone = Start.planeSelect();
		phone.tap(60, 90);
		assertTrue(sms.IS_OpenShop);
		assertTrue(Start.payText(phone, "tv_cp_hint").contains("LA-7"));
		assertTrue(Start.payText(phone, "tv_cp_hint").contains("仅需4元"));
		phone.cancel();
		assertNull(phone.payDialog());
		assertFalse(sms.IS_OpenShop);
		assertFalse(GamePlayData.isPlaneUnLock[2]);
		assertEquals(0, GamePlayData.ChoosePlane_ID);
	}
}
