/*
 * Contract for every boss type: setup, per-frame act and draw, hit tests against bullets and
 * missiles, the nuke hook, and lock-on boxes chosen by index.
 */
package com.lee.planegame.actor;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * MyBoss_0..4 的共同接口 由MyEnemy调用
 */
public interface MyBoss {
	void init();

	void initData(int ID, int Lv);

	void act(float delta);

	void draw(SpriteBatch batch, float parentAlpha);

	void setCollideBullet(Bullet b);

	void setCollideMissile(NewMissile nm);

	boolean isDead();

	void setMaxSkill();

	int GetRandom_box_index();

	float getIndex_x(int index);

	float getIndex_y(int index);
}
