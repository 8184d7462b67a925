/*
 * Leaves billing at the stub's unpaid answer and confirms the upgrade badge's pay dialog, which
 * must grant nothing. The checks are the failure toast, the shop flag off, and no fire flag in
 * memory or in the save. The event recorded through SdkProxy must carry the code 100099.
 */
package com.dorverel.feiji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.myapp.sdkproxy.SdkProxy;
import com.sms.sms;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UpgradeTest {

	@Test
	public void upgradeBadgeOffersFullFireAndAnUnpaidAnswerGrantsNothing() {
		Start.save().edit().putBoolean("飞机解锁1", true).commit();
		Phone phone = Start.planeSelect();
		phone.tap(348, 226);
		assertTrue(Start.payText(phone, "tv_cp_hint").contains("如虎添翼"));
		phone.confirm();
		assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
		assertFalse(sms.IS_OpenShop);
		assertFalse(sms.is_AllFire[1]);
		// Uses contains, not getBoolean, so writing the key at all, even as false, fails the test.
		assertFalse(Start.save().contains("火力1"));
		assertTrue(SdkProxy.events.get(0).contains("100099"));
	}
}
