package com.lee.planegame.actor;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.me.gdxgame.app.Ball;

/************************************************
 * @描述 主角机枪 按火力样式定时发射子弹
 */
public class BulletMaker {
	/** 距上次发射的帧数 发射的那一帧为0 */
	public float makeTime = 0;
	private int fireFrames = 6;
	private int type = 19;
	private int hit = 0;

	/**
	 * @param fireTime
	 *            发射间隔(秒)
	 * @param type
	 *            火力样式 19-68 每架飞机6个等级
	 * @param hit
	 *            每颗子弹的伤害
	 */
	public void SetBulletMaker(float fireTime, int type, int hit) {
		this.fireFrames = Math.max(1, Math.round(fireTime * 60));
		this.type = type;
		this.hit = hit;
	}

	/**
	 * 每帧调用一次 到时间时在(x,y)发射一组子弹
	 * 
	 * @param target
	 *            主角传入null 子弹总是向上发射
	 */
	public void updata(float x, float y, Actor target) {
		makeTime++;
		if (makeTime >= fireFrames) {
			makeTime = 0;
			// 样式19起每6个为一架飞机的6个等级 等级越高子弹越多
			int group = (type - 19) / 6;
			int count = (type - 19) % 6 + 1;
			int sprite = BulletManager.BULLET_19 + Math.min(group, 10);
			for (int i = 0; i < count; i++) {
				float off = i - (count - 1) / 2f;
				Ball.bullet.addBullet(sprite, x + off * 12, y, 90 - off * 4, 15, false, false, hit);
			}
		}
	}
}
