/*
 * Small enemy actor built from one MakeEnemy row. setInitData must run before act or draw, because
 * it creates the PlaneData and the sprite list that both of them use. Each act walks the row's
 * move script and ends the enemy once it leaves the play area. While the game runs, it also fires
 * and checks contact with the player. Bullet and missile hits go through setHP, which on death
 * adds an effect, a sound, a drop and a kill. Once pdata.isDead is set, act does nothing more.
 */
package com.lee.planegame.actor;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.lee.planegame.ai.AI_Array;
import com.lee.planegame.data.GamePlayData;
import com.lee.planegame.game.GamePlay;
import com.lee.planegame.music.MyMusic;
import com.lee.planegame.tools.FUNC;
import com.me.gdxgame.app.Ball;

/************************************************
 * @描述 小敌机 由MyEnemy_manager按关卡文表创建 位置为图片中心
 */
public class MyEnemy_S extends Actor {

	PlaneData pdata;
	private MakeEnemy data;
	private Array<Sprite> sp;
	private int spIndex = 0;
	private int time = 0;// 帧计数
	private int step = 0;// 当前移动步
	private int stepTime = 0;// 当前步已走的帧数
	private boolean isHit = false;

	/**
	 * 设置敌机的初始数据
	 */
	public void setInitData(MakeEnemy m) {
		data = m;
		pdata = new PlaneData(0, m.ID, m.Lv);
		sp = MyEnemy_manager.atlas.createSprites("" + m.ID);
		setPosition(m.x, m.y);
	}

	@Override
	public void act(float delta) {
		if (pdata.isDead) {
			return;
		}
		time++;
		move();
		// 飞出屏幕 直接移除 没有掉落
		if (getX() < -100 || getX() > 580 || getY() < -100 || getY() > 1000) {
			pdata.isDead = true;
			return;
		}
		if (GamePlay.Game_state == GamePlay.GAME_RUN) {
			fire();
			// 碰撞掉血 撞上主角后自己也爆炸
			if (GamePlay.mActor.rect_box.contains(getX(), getY())) {
				GamePlay.mActor.setHp(-data.bulletHurt);
				setHP(-pdata.hp);
			}
		}
		if (time % 10 == 0) {
			spIndex = (spIndex + 1) % sp.size;
		}
		super.act(delta);
	}

	/** 按移动脚本走一帧 */
	private void move() {
		int[][] ai = AI_Array.moveAI[data.moveAI_ID];
		int[] s = ai[step];
		// s[0] is divided by 180/π, which turns the step's degree angle into radians, and is
		// passed with s[1] to FUNC.getX and FUNC.getY.
		translate(FUNC.getX(s[0] / 57.29577951308232, s[1]), FUNC.getY(s[0] / 57.29577951308232, s[1]));
		stepTime++;
		// A step advances after it has run for s[2] frames. A step with s[2] of 0, or the last
		// step, repeats every frame until the enemy leaves the area.
		if (s[2] != 0 && stepTime >= s[2] && step < ai.length - 1) {
			step++;
			stepTime = 0;
		}
	}

	/** 按频率发射瞄准主角的子弹和导弹 只在屏幕内发射 */
	private void fire() {
		// Enemies above y 800 hold their fire.
		if (getY() > 800) {
			return;
		}
		// A bullet_time of 0 turns the gun off. For example, a bullet_time of 30 fires when time
		// reaches 30, 60, 90 and so on, aiming at the player's position at that moment.
		if (data.bullet_time > 0 && time % data.bullet_time == 0) {
			float dir = (float) FUNC.getAngle(getX(), getY(), GamePlay.mActor.getDrawX(), GamePlay.mActor.getDrawY());
			Ball.bullet.addBullet(data.bullet_style, getX(), getY(), dir, 5, true, false, data.bulletHurt);
		}
		// Missiles follow the same timing rule and always launch at 270, which points straight
		// down.
		if (data.missile_time > 0 && time % data.missile_time == 0) {
			Ball.nMissile_manager.addMissile(NewMissile_manager.TYPE_3, getX(), getY(), 270, 4, true, false,
					data.missile_hurt, data.missile_style);
		}
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		Sprite s = sp.get(spIndex);
		s.setPosition(getX() - s.getWidth() / 2, getY() - s.getHeight() / 2);
		// 被击中时红色显示一帧
		if (isHit) {
			s.setColor(1, 0, 0, 1);
			isHit = false;
		} else {
			s.setColor(getColor());
		}
		s.draw(batch);
		super.draw(batch, parentAlpha);
	}

	private boolean isCollide(float x, float y) {
		Sprite s = sp.get(spIndex);
		// Half-size box around the enemy centre, sized by the current animation frame, with the
		// edges counted as inside.
		return Math.abs(x - getX()) <= s.getWidth() / 2 && Math.abs(y - getY()) <= s.getHeight() / 2;
	}

	// 由子弹调用，与子弹碰撞
	public void setCollideBullet(Bullet b) {
		if (!pdata.isDead && b.isVisible && isCollide(b.x, b.y)) {
			b.isVisible = false;
			isHit = true;
			setHP(-b.hit);
			Ball.mParticle.add(b.x, b.y, 0);
		}
	}

	// 由导弹调用，与导弹碰撞
	public void setCollideMissile(NewMissile nm) {
		if (!pdata.isDead && nm.isVisible && isCollide(nm.getX(), nm.getY())) {
			nm.isVisible = false;
			isHit = true;
			setHP(-nm.hit);
			Ball.mParticle.add(nm.getX(), nm.getY(), 0);
		}
	}

	/**
	 * 改变血量 负数为伤害 血量归零时爆炸 掉落 并计入击杀数
	 */
	public void setHP(int add) {
		if (GamePlay.Game_state != GamePlay.GAME_RUN || pdata.isDead) {
			return;
		}
		pdata.hp += add;
		// hp is clamped to 0 and isDead is set before the rewards, so any later hit in the same
		// frame stops at the early return.
		if (pdata.hp <= 0) {
			pdata.hp = 0;
			pdata.isDead = true;
			GamePlay.eEff.addEff(0, getX(), getY());
			MyMusic.getMusic().playSound(8);
			// Drop types outside 0-8 mean no drop.
			if (data.reward_type >= 0 && data.reward_type <= 8) {
				GamePlay.reward_Manager.addReward(data.reward_type, getX(), getY(), data.reward_num);
			}
			GamePlayData.killNum++;
		}
	}

	/** 回收自己 隐藏后锁定它的导弹放开它 */
	public void dispose() {
		clearActions();
		setVisible(false);
		sp = null;
	}
}
