package com.lee.planegame.actor;

import com.badlogic.gdx.scenes.scene2d.Actor;

public class BulletMaker {
	public float makeTime;

	public void SetBulletMaker(float fireTime, int type, int hit) {
	}

	public void updata(float x, float y, Actor target) {
	}
}
