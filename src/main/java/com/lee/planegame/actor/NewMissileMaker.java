/*
 * Player missile launcher, called once per frame. SetMissileMaker turns the interval from seconds
 * into frames, with a minimum of 1, and updata fires a volley when the frame counter reaches it.
 * type-10 selects a row of missileLMR. Each entry in that row adds one missile going up at speed
 * 8, with the entry as its offset parameter.
 */
package com.lee.planegame.actor;

import com.me.gdxgame.app.Ball;

/************************************************
 * @描述 主角导弹 按导弹样式定时发射导弹
 */
public class NewMissileMaker {
	/** 距上次发射的帧数 发射的那一帧为0 */
	public float makeTime = 0;
	private int fireFrames = 48;
	private int type = 10;
	private int hit = 0;
	private boolean isEnemyMissile = false;

	/**
	 * 导弹样式的偏移参数(LMR) 10-12普通 13-15加强并追踪 16弹幕 17追踪
	 */
	private static final int[][] missileLMR = {
		{ -1, 1 }, { -2, -1, 1, 2 }, { -3, -2, -1, 1, 2, 3 },
		{ -1, 1 }, { -2, -1, 1, 2 }, { -3, -2, -1, 1, 2, 3 },
		{ -4, -3, -2, -1, 0, 1, 2, 3, 4 }, { -2, 2 } };

	public void SetMissileMaker(float fireTime, int type, int hit, boolean isEnemyMissile) {
		this.fireFrames = Math.max(1, Math.round(fireTime * 60));
		this.type = type;
		this.hit = hit;
		this.isEnemyMissile = isEnemyMissile;
	}

	/** 每帧调用一次 到时间时在(x,y)发射一组导弹 */
	public void updata(float x, float y) {
		makeTime++;
		if (makeTime >= fireFrames) {
			makeTime = 0;
			int style = type - 10;
			boolean isRotate = style >= 3 && style != 6;
			// For example, type 14 gives style 4, which selects the TYPE_1 sprite, rotation, and
			// four missiles with offsets -2, -1, 1 and 2.
			int sprite = style < 3 ? NewMissile_manager.TYPE_0 : style < 6 ? NewMissile_manager.TYPE_1 : NewMissile_manager.TYPE_2;
			for (int lmr : missileLMR[style]) {
				Ball.nMissile_manager.addMissile(sprite, x, y, 90, 8, isEnemyMissile, isRotate, hit, lmr);
			}
		}
	}
}
