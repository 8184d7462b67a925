package com.lee.planegame.actor;

import com.badlogic.gdx.scenes.scene2d.Actor;

public class MyEnemy_S extends Actor {
	PlaneData pdata;

	public void setInitData(MakeEnemy m) {
	}

	public void setHP(int add) {
	}

	public void dispose() {
	}

	public void setCollideBullet(Bullet b) {
	}

	public void setCollideMissile(NewMissile nm) {
	}
}
