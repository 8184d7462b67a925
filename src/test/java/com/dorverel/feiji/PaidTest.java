/*
 * Drives the plane select screen with billing set to paid. A tap on the second card opens the pay
 * dialog, and confirming it unlocks plane 1. A tap on the upgrade badge then buys full fire, and
 * each grant is checked in memory and in the "plane800" save.
 */
package com.dorverel.feiji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lee.planegame.data.GamePlayData;
import com.sms.sms;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The billing stand-in answers unpaid; this test alone sets it to paid to show the granting path. */
@RunWith(RobolectricTestRunner.class)
public class PaidTest {

	@Test
	public void paidPlaneAndUpgradeAreGrantedAndSaved() {
		// Sets payAnswer, which the billing stub passes to finishPayProcess, to 0; left at -18003,
		// both purchases would fail.
		Start.paid();
		Phone phone = Start.planeSelect();
		phone.tap(300, 180);
		phone.confirm();
		assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
		assertTrue(GamePlayData.isPlaneUnLock[1]);
		assertTrue(Start.save().getBoolean("飞机解锁1", false));
		phone.tap(348, 226);
		phone.confirm();
		assertTrue(sms.is_AllFire[1]);
		assertTrue(Start.save().getBoolean("火力1", false));
	}
}
