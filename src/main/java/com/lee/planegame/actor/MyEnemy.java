/*
 * Holds at most one boss and passes act, draw, bullet and missile hits, and the nuke on to it
 * while it exists. addBoss picks one of five classes by ID % 5 and clamps the level to the boss
 * data table. Locking on takes two steps: getBox_index picks a box and remembers the boss in
 * locked. After that, getBox_x and getBox_y read from locked, which keeps answering after
 * removeBoss.
 */
package com.lee.planegame.actor;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.lee.planegame.data.EnemyData;
import com.me.gdxgame.app.LoadState;

/************************************************
 * @描述 boss管理者 同一时间只有一个boss
 */
public class MyEnemy extends Actor implements LoadState {

	private MyBoss boss;
	/** 导弹最后锁定的boss 它被移除后 锁定它的导弹仍读它的锁定框 直到放开它 */
	private MyBoss locked;

	@Override
	public void load() {
		// 实例每关复用 清掉上一关留下的boss
		boss = null;
	}

	@Override
	public void loadFinish() {
	}

	/**
	 * 添加boss
	 * 
	 * @param ID
	 *            boss编号 0-7 只有5种boss类 5-7复用前面的类
	 * @param mapID
	 *            关卡 即boss的等级
	 */
	public void addBoss(int ID, int mapID) {
		// For example, ID 5 maps to case 0 and ID 7 maps to case 2, while ID 4 falls to default.
		switch (ID % 5) {
		case 0:
			boss = new MyBoss_0();
			break;
		case 1:
			boss = new MyBoss_1();
			break;
		case 2:
			boss = new MyBoss_2();
			break;
		case 3:
			boss = new MyBoss_3();
			break;
		default:
			boss = new MyBoss_4();
			break;
		}
		boss.init();
		// 教学关(100)超出等级表 取最后一级
		boss.initData(ID, Math.min(mapID, EnemyData.bossPlaneData[ID].length - 1));
	}

	/** 没有boss时为真 boss死亡动画结束并移除后才为真 */
	public boolean getIsBossDead() {
		return boss == null;
	}

	/** 由boss在死亡动画结束时调用 之后不再更新它 隐藏后锁定它的导弹放开它 */
	public void removeBoss(Actor b) {
		if (b == boss) {
			boss = null;
			b.setVisible(false);
		}
	}

	@Override
	public void act(float delta) {
		if (boss != null) {
			boss.act(delta);
		}
		super.act(delta);
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		if (boss != null) {
			boss.draw(batch, parentAlpha);
		}
		super.draw(batch, parentAlpha);
	}

	public void setCollideBullet(Bullet b) {
		// Bullets already used up by an earlier target are skipped.
		if (boss != null && b.isVisible) {
			boss.setCollideBullet(b);
		}
	}

	public void setCollideMissile(NewMissile nm) {
		if (boss != null && nm.isVisible) {
			boss.setCollideMissile(nm);
		}
	}

	/** 核弹 */
	public void setEnemy_Skill() {
		if (boss != null) {
			boss.setMaxSkill();
		}
	}

	public Actor getNearEnemy(int x, int y) {
		// The coordinates are ignored. A boss that reports isDead but has not been removed yet
		// gives null.
		return boss != null && !boss.isDead() ? (Actor) boss : null;
	}

	public int getBox_index(Actor a) {
		if (a != boss) {
			return -1;
		}
		locked = boss;
		return boss.GetRandom_box_index();
	}

	public float getBox_x(int index) {
		return locked.getIndex_x(index);
	}

	public float getBox_y(int index) {
		return locked.getIndex_y(index);
	}
}
