package com.dorverel.feiji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lee.planegame.actor.Reward;
import com.lee.planegame.data.GamePlayData;
import com.lee.planegame.game.GamePlay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ItemsTest {

	private static Reward drop(int type) {
		for (Reward r : GamePlay.reward_Manager.vec_reward) if (r.type == type) return r;
		return null;
	}

	@Test
	public void flyingOverDropsAppliesThem() {
		Phone phone = Start.level();
		// the first enemies drop a gold medal, which flies to the plane
		assertTrue(phone.until(() -> GamePlayData.RMB_J >= 1, 3000));
		// the third drops a bullet power item; the plane flies over it
		assertTrue(phone.until(() -> drop(0) != null, 3000));
		for (int i = 0; i < 20 && drop(0) != null; i++) {
			Reward item = drop(0);
			Start.flyTo(phone, item.x, item.y + 20);
		}
		assertEquals(1, Start.field(GamePlay.mActor, "bulletLv"));
	}
}
