/*
 * Holds the bullet, missile and particle managers in static fields shared across the game. Each
 * manager is created on the first load only and reused afterward. load and loadFinish forward to
 * the three managers in the same order.
 */
package com.me.gdxgame.app;

import com.lee.planegame.actor.BulletManager;
import com.lee.planegame.actor.MyParticle;
import com.lee.planegame.actor.NewMissile_manager;

public class Ball implements LoadState {
	public static BulletManager bullet;
	public static NewMissile_manager nMissile_manager;
	public static MyParticle mParticle;

	@Override
	public void load() {
		if (bullet == null) {
			bullet = new BulletManager();
		}
		bullet.load();
		if (nMissile_manager == null) {
			nMissile_manager = new NewMissile_manager();
		}
		nMissile_manager.load();
		if (mParticle == null) {
			mParticle = new MyParticle();
		}
		mParticle.load();
	}

	@Override
	public void loadFinish() {
		// These null checks let loadFinish run before load without failing; it then skips any
		// manager not yet created.
		if (bullet != null) {
			bullet.loadFinish();
		}
		if (nMissile_manager != null) {
			nMissile_manager.loadFinish();
		}
		if (mParticle != null) {
			mParticle.loadFinish();
		}
	}
}
